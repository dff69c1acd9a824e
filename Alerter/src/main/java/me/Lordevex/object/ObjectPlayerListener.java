/*
 * Passes each player interaction on to protect_object.player_interact_object, but only while
 * protect_object.protect_object_2 and Globali.activate_alerter are both true; otherwise the event
 * is left untouched.
 */
package me.Lordevex.object;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;

import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;

public class ObjectPlayerListener extends PlayerListener  {

	
	 /**
	  * Static, so each new listener overwrites the instance that every listener of this class
	  * shares.
	  */
	 public static Alerter plugin;
	
	 public ObjectPlayerListener(Alerter instance){
		 plugin = instance;
	 }
	 
    
    @Override
    public void onPlayerInteract(PlayerInteractEvent event){
    	  
    	if(protect_object.protect_object_2 && Globali.activate_alerter){
    		 
    		protect_object.player_interact_object(event);
    	}
        
    }
    
}
