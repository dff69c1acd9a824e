/*
 * Bukkit entity listener that applies each area's settings to entities. Damage to a player
 * standing in an area is cancelled when the area's pvp value is 0, and when its healthregen value
 * is 1 a healing task is scheduled. Explosions and TNT priming are cancelled inside protected
 * areas found by controlla_cordinate_monster, whose bounds are widened by a margin. Creature
 * spawns are cancelled where the area's prohibitedmobs value is 0. Every check reads the parallel
 * arrays in Area.database, indexed by the zone's n.
 */
package me.Lordevex.area;


import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class AreaEntityListener extends EntityListener {
  
	/**
	 * Static so that the scheduled task in onEntityDamage can pass it to the scheduler.
	 */
	public static Alerter plugin;
    public AreaEntityListener(final Alerter instance) {
       
		plugin = instance;
    }

   
    public void onEntityDamage(EntityDamageEvent event) {
    
    if(Area.attiva_zone) {
	if(Globali.activate_alerter) {
	 // Only entities whose string form starts like a player's are handled, and the name is cut out
	 // of that string to look the player up.
	 if(event.getEntity().toString().contains("CraftPlayer{name=")) {
		// the player name is taken from the entity's string form
	 	String player_name = event.getEntity().toString().replace("CraftPlayer{name=", "").replace("}", "");
	      Player player = event.getEntity().getServer().getPlayer(player_name);
	      // A name that matches no online player ends the handler.
	      if(player==null)return;
		  Database_zone1 zone = Area.controlla_cordinate(player.getLocation());
		  if(zone==null)return;
		  int g = zone.n;
		if(zone.n>0) {
			if(g!=-1) {
				// An area with a pvp value of 0 cancels any damage to a player inside it.
				if(Area.database.pvp[g] == 0) event.setCancelled(true);
			}
			if(g!=-1) {
				
		if(Area.database.healthregen[g] == 1) {
			
			// Each damage event schedules a task that runs one second later on the server thread.
		    long delay = 20L;
		    player.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
		      public void run() {
		    	  // The player is marked in Area.player_health before Area_function.vita_aumenta
		    	  // runs.
		    	  Area.player_health.put(player, (byte) 1);				
					  Area_function.vita_aumenta(player);
		    	  
		      }
		    },delay);
		}
			} 
		}
		
		}
	 }
	}
    }
    

    public void onEntityExplode(EntityExplodeEvent event) {
    if(Area.attiva_zone) {
	if(Globali.activate_alerter) {
    	
    	Entity entity = event.getEntity();
    	if( entity != null){
    		Location loc = event.getEntity().getLocation();
    		Database_zone1 zone = controlla_cordinate_monster(loc);
    		if(entity instanceof LivingEntity) {
    			// For an exploding living entity inside a protected area, the explosion is
    			// cancelled and the entity removed; a non-living entity is left alone.
    			if(zone.id != -1 && zone.protect == 1) {
    				event.setCancelled(true);
    				entity.remove();
    				
    			}
    		}
    	}
    	else  {
    		// With no entity, the explosion's own location is used to find the area.
    		Location loc = event.getLocation();
    		Database_zone1 zone = controlla_cordinate_monster(loc);
    		if(zone.id != -1 && zone.protect == 1) event.setCancelled(true);
    	}
    }
    }

    }
    
    public void onCreatureSpawn(CreatureSpawnEvent event) {
    	
    if(Area.attiva_zone) {
	if(Globali.activate_alerter) {
    	
    	
    	Location loc = event.getEntity().getLocation();
    		Database_zone1 zone = Area.controlla_cordinate(loc);
    		// Spawns use the unwidened Area.controlla_cordinate, and an area whose prohibitedmobs
    		// value is 0 stops every creature spawn in it.
    		if(zone.id != -1 && zone.prohibitedmobs == 0) event.setCancelled(true);
    	
	}
    }

    }
    public void onExplosionPrime(ExplosionPrimeEvent event) {
    	
    	if(event.getEntity() instanceof TNTPrimed ) {
    		Location loc = event.getEntity().getLocation();
    		Database_zone1 zone = controlla_cordinate_monster(loc);
    		// Primed TNT inside a protected area is removed as well as its event cancelled.
    		if(zone.id != -1 && zone.protect == 1) {
    			TNTPrimed primed = (TNTPrimed)event.getEntity();
                primed.remove();
    			event.setCancelled(true);
    		}
    } 
    	
    }
    
    // looks up the protected area around a location, with the bounds widened by a margin
    static Database_zone1 controlla_cordinate_monster(Location locc) { 
		
		// zone collects the match; nul is returned with id -1 when no area qualifies.
		Database_zone1 zone = new Database_zone1();
		Database_zone1 nul = new Database_zone1();
		
		
		for(int i=0;i<Area.pos_database;i++){
			// The margin widens each axis by 6 on both sides.
			float margin = 6;
			double x1 = 0;
			double x2 = 0;
			double y1 = 0;
			double y2 = 0;
			double z1 = 0;
			double z2 = 0;
			
			// The corners can be stored in either order, so the widening follows which one is
			// larger. Example: x of {10, 20} gives x1 = 4 and x2 = 26, and a location at x = 25
			// falls between them.
			if(Area.database.x[i][0]>=Area.database.x[i][1]){
				x1 = Area.database.x[i][0]+margin;
				x2 = Area.database.x[i][1]-margin;
			}
			else {
				x1 = Area.database.x[i][0]-margin;
				x2 = Area.database.x[i][1]+margin;
			}
            
			if(Area.database.y1[i]>=Area.database.y2[i]){
				y1 = Area.database.y1[i]+margin;
				y2 = Area.database.y2[i]-margin;
			}
			else {
				y1 = Area.database.y1[i]-margin;
				y2 = Area.database.y2[i]+margin;
			}
            
			if(Area.database.z[i][0]>=Area.database.z[i][1]){
				z1 = Area.database.z[i][0]+margin;
				z2 = Area.database.z[i][1]-margin;
			}
			else {
				z1 = Area.database.z[i][0]-margin;
				z2 = Area.database.z[i][1]+margin;
			}

		

			// The polygon test uses the stored corner arrays, not the widened ones.
			Point_array poligonale = new Point_array();
			poligonale.x = Area.database.x[i];
			poligonale.z = Area.database.z[i];
						
			Point p = new Point();
			boolean dentro = false;
			p.x = locc.getX();
			p.z = locc.getZ();
		
			// Areas with more than 2 coordinates are tested as polygons, the rest as rectangles;
			// either test runs only in the same world, for names without "default", and within the
			// unwidened height.
			if(Area.database.N_cordinate[i] > 2){
				
				if(Area_function.ritorna_mondo_numero(locc.getWorld().getName()) == Area.database.worldID[i] && !Area.database.AreaName[i].contains("default"))
				if(Area.database.y1[i]>= locc.getY() && Area.database.y2[i]<= locc.getY() || Area.database.y1[i]<= locc.getY() && Area.database.y2[i]>= locc.getY())
				dentro = Poligonal.InsidePolygon(poligonale, Area.database.N_cordinate[i], p);
				
			}
			else {
				
				if(Area_function.ritorna_mondo_numero(locc.getWorld().getName()) == Area.database.worldID[i] && !Area.database.AreaName[i].contains("default"))
				if(Area.database.y1[i]>= locc.getY() && Area.database.y2[i]<= locc.getY() || Area.database.y1[i]<= locc.getY() && Area.database.y2[i]>= locc.getY())
				dentro = Poligonal.InsideRectangle(poligonale, Area.database.N_cordinate[i], p);
				
			}
			
		// A polygon matches by the inside test, a rectangle also by its widened box; the first
		// match with protect or prevententry set to 1 is returned. Other matches are skipped, and
		// with none the result has id -1.
		if(dentro || Area.database.N_cordinate[i] <= 2 &&
				(x1 >= locc.getX() && x2 <= locc.getX() || x1 <= locc.getX() && x2 >= locc.getX())
				&& (y1 >= locc.getY() && y2 <= locc.getY() || y1 <= locc.getY() && y2 >= locc.getY())
				&&	(z1 >= locc.getZ() && z2 <= locc.getZ() || z1 <= locc.getZ() && z2 >= locc.getZ())
				) {
			zone.id = Area.database.id[i];
			zone.AreaName = Area.database.AreaName[i];
			zone.protect = Area.database.protect[i];
			
			// n keeps the array index, so the caller can read other settings of the same area.
			zone.n = i;
			if(zone.protect == 1 || zone.prevententry == 1)return zone;
			
		}
		}
		
		nul.id = -1;
		return nul;
    }
    
}
