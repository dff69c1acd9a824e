/*
 * Bukkit block listener that sends block placing and breaking to Area's checks while both
 * Area.attiva_zone and Globali.activate_alerter are on, and turns player-written signs into area
 * signs. When a sign's text is set, its first-line tag picks the kind: [AREA] shows the area
 * holding the sign, [OWNER] adds the listed names as members and protects the area, and the buy
 * tags lay out a price sign. controlla_cartello_owner undoes an owner sign when it is broken: it
 * removes its members, unprotects the area and hands ownership to the breaker. Each handler finds
 * its area with Area.controlla_cordinate at the sign's location and acts only when the result's n
 * is above 0.
 */
package me.Lordevex.area;

import java.util.logging.Logger;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.language.Frasi;
import me.Lordevex.permissions.Permissions_main;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;

public class AreaBlockListener extends BlockListener {
   
	public static Alerter plugin;
    /**
     * The instance goes into a static field, so every listener of this class shares the plugin
     * given to the latest constructor call.
     */
    public AreaBlockListener(final Alerter instance) {
       
		plugin = instance;
    }
    
    Logger log = Logger.getLogger("Minecraft");
    

    public void onBlockPlace(BlockPlaceEvent event) {
    	if(Area.attiva_zone) {
    	if(Globali.activate_alerter) {
    	  Area.blocca_place(event);
    	}
    }
    }

    public void onBlockBreak(BlockBreakEvent event) {
    	if(Area.attiva_zone) {
    	if(Globali.activate_alerter) {
    		  Area.blocca_break(event);
    		}
    		}

    }
    /**
     * Acts only for a sign whose first line holds [OWNER], inside an area, while zones are on and
     * the breaker passes the owner check; otherwise it returns or, with zones off, only sends the
     * disabled message.
     */
    public static void controlla_cartello_owner(BlockBreakEvent event) {
    	Player player_command = event.getPlayer();
    	// The type id is checked first because casting getState() to Sign fails for any block that
    	// is not a sign.
    	if(event.getBlock().getTypeId()==63||event.getBlock().getTypeId()==68) {
		    Sign signBlock1 = (Sign) event.getBlock().getState();
		   
		    
		    if(signBlock1.getLine(0).toUpperCase().contains("[OWNER]")) {
		
		    
        Database_zone1 zone = Area.controlla_cordinate(event.getBlock().getLocation());
        if(zone.n>0) {
    		
		    	if(Area.attiva_zone) {
		    	// A breaker who fails the owner check gets no change, and the loop below never
		    	// runs.
		    	if(!Area.controlla_owner_only(player_command,zone.AreaName,Permissions_main.alerter_area_settings_op)) {
		    		return;
		    	}
			    
		// breaking the owner sign removes every member listed on it
		for(int i=1;i<4;i++) {
			String linea_attuale = signBlock1.getLine(i);
    		if(linea_attuale.length()>0) {
			
			Area.remex(player_command,new String[] {"remove",zone.AreaName,linea_attuale});
			
		}
			
	
    		}
		
		// The members are removed first, then protection is lifted, and last the breaker's name
		// becomes the owner.
		Area.unprotect(player_command, new String[] {"unprotect",zone.AreaName});
		Area.owner_change(player_command, new String[] {"owner",zone.AreaName,event.getPlayer().getName()});
		
		
		
		}
    	else {player_command.sendMessage(Frasi.frase_zone_disable);}
		    }
    }
		    }
		    }
    
    public void onSignChange(SignChangeEvent event) {
    	Player player_command = event.getPlayer();
    	// The tag is upper-cased and searched anywhere in the line, so "[area]" or "x[Area]" also
    	// match.
    	if(event.getLine(0).toUpperCase().contains("[AREA]")) {
    		Database_zone1 zone = Area.controlla_cordinate(event.getBlock().getLocation());
    		 if(zone.n>0) {
    			 event.setLine(0,ChatColor.GOLD+"[AREA]");
    			 event.setLine(1,ChatColor.DARK_BLUE+zone.AreaName);
    			 event.setLine(3,"click for info");
    			 
    	     }
    		 else {
    			 // A sign outside every area is marked with an error text instead of being left as
    			 // typed.
    			 event.setLine(0,ChatColor.RED+"[?]");
    			 event.setLine(1," ");
    			 event.setLine(2,"Error #3");
    			 event.setLine(3,"NO Area Found");
    		 
    		 }
    		
    		
    		
    	}
    	
    	else if(event.getLine(0).toUpperCase().contains("[OWNER]")) {
    		
    		Database_zone1 zone = Area.controlla_cordinate(event.getBlock().getLocation());
   		 if(zone.n>0) {
   			 
   			// A placer who is not the owner gets an error sign through Globali.errore_cartello,
   			// and no member is added.
   			if(!Area.controlla_owner_only(event.getPlayer(),zone.AreaName,Permissions_main.alerter_area_settings_op)) {
   				event.setLine(0,ChatColor.RED+"[?]");
   				event.setLine(0,ChatColor.RED+"[?]");
   				Globali.errore_cartello(event,Frasi.sign_owner_no,(Sign)event.getBlock().getState());
   				return;
   				}
   			event.setLine(0,ChatColor.GREEN+"[OWNER]");
   			
   		if(Area.attiva_zone) {
   		 if(event.getLine(1).length()<=0)event.setLine(1, event.getPlayer().getName());
   		// every non-empty line below the header is added as a member of the area
   		for(int i=1;i<event.getLines().length;i++) {
   			String linea_attuale = event.getLine(i);
    		if(linea_attuale.length()>0) {
   			
   			Area.addex(player_command,new String[] {"add",zone.AreaName,linea_attuale});
   			
   		}
    		
   	}
   		
   		// Protection is turned on only after all the members have been added.
   		Area.protect(player_command, new String[] {"protect",zone.AreaName,null});
   		}
   		else {player_command.sendMessage(Frasi.frase_zone_disable);}
   		 }
   		 else {
   			 event.setLine(0,ChatColor.RED+"[?]");
   			Globali.errore_cartello(event,Frasi.sign_area_no,(Sign)event.getBlock().getState());
   			 
   			 
   		 }
    }
    else if(event.getLine(0).toUpperCase().contains("[AREA_BUY]")||event.getLine(0).toUpperCase().contains("[A_BUY]")||event.getLine(0).toUpperCase().contains("[BUY_AREA]")) {
 		
 		Database_zone1 zone = Area.controlla_cordinate(event.getBlock().getLocation());
		 if(zone.n>0) {
			 
			if(!Area.controlla_owner_only(event.getPlayer(),zone.AreaName,Permissions_main.alerter_area_settings_op)) {
			
				event.setLine(0,ChatColor.RED+"[?]");
				Globali.errore_cartello(event,Frasi.sign_owner_no,(Sign)event.getBlock().getState());
				return;
				}
				event.setLine(0,ChatColor.GOLD+"[AREA_BUY]");
				event.setLine(2,ChatColor.DARK_BLUE+zone.AreaName);
				if(event.getLine(3).length()<=0)event.setLine(3, event.getPlayer().getName());
				if(Globali.controlla_se_numero(event.getLine(1))==false)event.setLine(1,"$ 0");
				if(event.getLine(1).length()<=0)event.setLine(1,"$ 0");
				
				else if(event.getLine(1).contains("$")==false)event.setLine(1, "$ "+event.getLine(1));
   	
		 }
		 else {
			 event.setLine(0,ChatColor.RED+"[?]");
			Globali.errore_cartello(event,Frasi.sign_area_no,(Sign)event.getBlock().getState());
			 
			 
		 }
    }
}
}
