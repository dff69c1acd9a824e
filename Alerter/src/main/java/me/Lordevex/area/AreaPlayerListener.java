/*
 * Bukkit player listener for area events. Clicks by a player who is selecting a region go to
 * Poligonal or Area, and clicks on signs made by AreaBlockListener show area info or start a
 * purchase. Moving, emptying a bucket and joining are passed to Area's checks while zones and the
 * alerter are on. On quitting, the player is dropped from Area's per-player maps.
 */
package me.Lordevex.area;

import java.util.logging.Logger;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class AreaPlayerListener extends PlayerListener {
	
	public static Alerter plugin;
	public AreaPlayerListener(final Alerter instance) {
       
		plugin = instance;
    }
    
    public void onPlayerInteract(PlayerInteractEvent event) {
    	if(Area.attiva_zone) {
    	if(Globali.activate_alerter) {
    	// Only players found in one of the three selection maps have their clicks treated as
    	// region corners.
    	if(Area.settingRegion.containsKey(event.getPlayer())||Area.settingRegion_id.containsKey(event.getPlayer())||Area.modifysettingRegion.containsKey(event.getPlayer())) {
    		
    		// Region selection clicks go to Poligonal while a polygon selection is in progress
    		// and to Area otherwise.
    		if(Area.settingRegion_id.containsKey(event.getPlayer()))Poligonal.onPlayerInteract(event);
    		else Area.onPlayerInteract(event);
    		
    	}
    }
    }
    
    	// Sign clicks are handled whatever the zone and alerter flags are.
    	if(event.getClickedBlock() != null) {
    		if(event.getClickedBlock().getTypeId()==63||event.getClickedBlock().getTypeId()==68) {
    		
    		Sign signBlock1 = (Sign) event.getClickedBlock().getState();
    		// contains is used because the header was stored with a colour prefix by onSignChange.
    		if(signBlock1.getLine(0).contains("[AREA]")) {
    			Area.info(event.getPlayer(), signBlock1.getLine(1).replace("\u00a71", ""));
    		}else if(signBlock1.getLine(0).contains("[AREA_BUY]")) {
    			Area_function.compra(event.getPlayer(), signBlock1.getLine(2).replace("\u00a71", ""), signBlock1.getLine(1), signBlock1);
    		}
    		
    		}
    	    }
    }
    Logger log = Logger.getLogger("Minecraft");
   
	

	
    public void onPlayerMove(PlayerMoveEvent event) {
    	if(Area.attiva_zone) {
    	if(Globali.activate_alerter) {
    		if(Area.attiva_zone)Area.controlla_posizione(event);
    		
    	}
    	}
    }

    

    public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event) {
    	if(Area.attiva_zone) {
    	if(Globali.activate_alerter) {
    		 Area.blocca_place_secchio(event);
    		}
    		}
    }
    
public void onPlayerJoin(PlayerJoinEvent event) {
    	
    	if(Area.attiva_zone) {
    	if(Globali.activate_alerter) {
    		
    		
    	// The player is recorded in Area.player_time, and then their position is checked at once,
    	// without waiting for a move.
    	Area.player_time.put(event.getPlayer(), true);
    	Area_function.aggiorna_posizione(event.getPlayer());
        	
    	}
    	}
    }

public void onPlayerQuit(PlayerQuitEvent event) {
	
	// Cleanup runs even with zones off, so these maps do not keep players who have left.
	Player player = event.getPlayer();
	if(Area.playerInsideRegion.containsKey(event.getPlayer()))Area.playerInsideRegion.remove(player);
	if(Area.playerInsideRegionName.containsKey(event.getPlayer()))Area.playerInsideRegionName.remove(player);
	if(Area.playerInsideRegionName.containsKey(event.getPlayer()))Area.playerInsideRegionName.remove(player);
	if(Area.playerLeaveRegionName.containsKey(event.getPlayer()))Area.playerLeaveRegionName.remove(player);
	if(Area.playerLeaveRegionNameview.containsKey(event.getPlayer()))Area.playerLeaveRegionNameview.remove(player);
	
    
}
}
