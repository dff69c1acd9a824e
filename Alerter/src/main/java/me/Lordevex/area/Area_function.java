/*
 * Implements area commands and helpers for a Bukkit plugin: health regeneration, entry tax, warps,
 * area height, buying an area from a sign, and filling an area with one block type. Each command
 * looks up the area's index with Area.trova_area_database, writes the change to the SQLite table
 * named by Area.Zone, then copies it into the matching array in Area.database, so later reads come
 * from memory instead of a query. The boundary helpers start at the player's location and find a
 * point just outside an area, then use blocco_alto to put that point on the topmost block.
 * Containment tests use Poligonal.InsidePolygon when an area has more than two coordinates and
 * Poligonal.InsideRectangle otherwise.
 */
package me.Lordevex.area;

import java.sql.ResultSet;
import java.sql.SQLException;

import me.Lordevex.alerter.Globali;
import me.Lordevex.language.Frasi;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

public class Area_function {

	
	static int health_ferma=0;
	
	/**
	 * Looks up the index of a world name among the first Area.pos_elenco_mondi entries of
	 * Area.elenco_mondi, or returns -1. The contains test plus the length test makes this an exact
	 * match: "world_nether" contains "world", but its 12 characters differ from 5, so it does not
	 * match that entry.
	 */
	static int ritorna_mondo_numero(String mondo) {
        
         for (int i=0; i<Area.pos_elenco_mondi; i++) {
                    
                    if (mondo.contains(Area.elenco_mondi[i])) {
                        if (mondo.length()==Area.elenco_mondi[i].length()) {
                            return i;
                            
                        }
                   
                    }
           }
           return -1;
    }
	
	 
 /**
  * Starts regeneration only when the player is below 20 health and the area from
  * Area.playerInsideRegionName has healthregen set to 1. The -1 check skips players whose area
  * name has no index.
  */
 static void health(Player player) {
     
    
    
     int g=Area.trova_area_database(Area.playerInsideRegionName.get(player));
                  
                  
           if (player.getHealth()<20 && g!=-1) {
               if (Area.database.healthregen[g]==1) vita_aumenta(player);
           }
        
    
    }

      /**
       * Adds one health point per scheduled task on the main server thread. Each task schedules
       * the next one while health is still under 20 and the player is still a key in
       * Area.player_health, so removing the player from that map ends the chain. For example,
       * starting at 17 health, three tasks run over 60 ticks and the third one sends the
       * max-health message.
       */
      static void vita_aumenta(final Player player) {
        
        if (player.getHealth()<20) {
            
            // 20 ticks is about one second at the normal rate of 20 ticks per second.
            long delay = 20;
              
              player.getServer().getScheduler().scheduleSyncDelayedTask(AreaEntityListener.plugin, new Runnable() {

              public void run() {
                  player.setHealth(player.getHealth()+1);
                  
                  if (player.getHealth()<20 && Area.player_health.containsKey(player)) vita_aumenta(player);
                  else if (player.getHealth()==20) player.sendMessage(Frasi.frase_vita_massima);
               
                  
              }
            }, delay);
        }
    
  }
    
      /**
       * Expects string[1] to be an area name and string[2] to be a true/false word. The area name
       * is lowercased for the existence check, the SQL text and the index lookup alike. Single
       * quotes in the name are replaced with Area.segno before the name goes into the SQL string.
       */
      static void sethealth(Player player, String[] string) {
        byte healthregen;
         if (Area.doesregionexist(string[1].toLowerCase())){
             if (Area.controlla_true_false(string[2].toLowerCase())) {
                 healthregen=Area.controlla_true_false1(string[2].toLowerCase()); //0=false 1=true
                 String rename="UPDATE " + Area.Zone +" SET healthregen= " + healthregen + " WHERE AreaNome='" + string[1].toLowerCase().replaceAll("'", Area.segno) + "';";
                 Area_main.manageSQLite_area.query(rename);
                 // The in-memory flag is updated after the database write, so health() sees the
                 // new value on its next call.
                 int g=Area.trova_area_database(string[1].toLowerCase());
                 Area.database.healthregen[g]=healthregen;
                 if (healthregen==1) {player.sendMessage(Frasi.frase_healthregen.replace("{AREA}", Area.Colore_avviso + string[1].toLowerCase() + Area.colore_default).replace("{TRUE/FALSE}", Area.Colore_green + "true")); }
                                else { player.sendMessage(Frasi.frase_healthregen.replace("{AREA}", Area.Colore_avviso + string[1].toLowerCase() + Area.colore_default).replace("{TRUE/FALSE}", Area.Colore_red + "false"));}

            }else {
                 player.sendMessage(Frasi.frase_error_true);
             }
             
            
         } else player.sendMessage(Frasi.frase_error1.replace("{AREA}", Area.Colore_avviso + string[1].toLowerCase() + Area.Colore_red)); 
    
    }
      
      /**
       * Expects string[1] to be an area name and string[2] to be the tax. string[2] must pass
       * Globali.controlla_se_numero before it is parsed. The in-memory value is set before the SQL
       * update runs.
       */
      static  void tax_entry(Player player, String[] string) {
        
        
          if (Area.doesregionexist(string[1].toLowerCase())){ 
               if (!Globali.controlla_se_numero(string[2])) {player.sendMessage(Frasi.frase_numero_errore);return;}  
                 
                 int g=Area.trova_area_database(string[1].toLowerCase());
                 double tassa=Double.parseDouble(string[2]);
                 Area.database.tax_entry[g]=tassa;
                 String rename="UPDATE " + Area.Zone +" SET Tax_entry= '" + tassa + "' WHERE AreaNome='" + string[1].toLowerCase().replaceAll("'", Area.segno) + "';";
                 Area_main.manageSQLite_area.query(rename);
                 // The message echoes the raw argument, while the stored value is the parsed
                 // double. For example, "5" is shown as 5 but written to the table as '5.0'.
                 player.sendMessage(Frasi.frase_tax_entry.replace("{AREA}", Area.Colore_avviso + string[1].toLowerCase() + Area.colore_default).replace("{TAX}", Area.Colore_green + string[2]));
                

            
          }else {
                 player.sendMessage(Frasi.frase_error1.replace("{AREA}", Area.Colore_avviso + string[1].toLowerCase() + Area.Colore_red));
             }
           
    
    }
    
    
    
        
        /**
         * Makes Area.controlla_posizione re-evaluate the player's area from the current location,
         * with no real movement.
         */
        static void aggiorna_posizione(Player player) {
            // come uno spostamento sul posto
            Area.controlla_posizione(new PlayerMoveEvent(player, player.getLocation(), player.getLocation()));
    }
        
        
    /**
     * Walks one block per step from the player's x/z along the direction given by the absolute
     * yaw, and stops at the first point that is outside the zone. It returns that point, placed on
     * the highest block. Because the absolute value is taken, yaw 90 and yaw -90 both give cos 0
     * and sin 1, so each step adds 1 to z. The loop also stops after the first step when the
     * player's world index differs from zone.worldID or the area name contains "default".
     */
    static Location bordo_vicino(Player player, Database_zone1 zone) {
         
        Location tele=player.getLocation();
        float azimut=Math.abs(player.getLocation().getYaw());
        int fuori=0;
        // The assignments point poligonale at the zone's own vertex arrays, replacing the arrays
        // the constructor allocated.
        Point_array poligonale = new Point_array();
                 poligonale.x=zone.x;
                 poligonale.z=zone.z;
                 int intervallo=1;
                 Point p =new Point();
                 p.x=tele.getX();
                 p.z=tele.getZ();
        
        // step along the view direction until the point leaves the area
        while (fuori==0) {
            p.x=p.x+intervallo*Math.cos(Math.toRadians(azimut));
            p.z=p.z+intervallo*Math.sin(Math.toRadians(azimut));
            
                    // More than two coordinates means a polygon; two or fewer are treated as
                    // rectangle corners.
                    if (zone.N_cordinate>2) {
                        
                        
                        
                        if ((ritorna_mondo_numero(tele.getWorld().getName())!=zone.worldID ) || (zone.AreaName.contains("default")) || (!Poligonal.InsidePolygon(poligonale, zone.N_cordinate, p))) {
                                fuori=1;
                                
                                
                        } 
                    } else {
                         if ((ritorna_mondo_numero(tele.getWorld().getName())!=zone.worldID ) || (zone.AreaName.contains("default")) || (!Poligonal.InsideRectangle(poligonale, zone.N_cordinate, p))) {
                                fuori=1;
                                
                                
                        } 
                    }
                    
        }
        // The Location comes from player.getLocation(), so world, pitch and yaw stay as they were
        // and only x, z and y are replaced.
        tele.setZ(p.z);
        tele.setX(p.x);
        tele.setY(blocco_alto(tele));
        
        return tele;
            
    } 
    
    
    
    /**
     * For the box bounded by x1/x2 and z1/z2, picks the side nearest the player's block position
     * and returns a point one block (a) beyond that side, keeping the other horizontal coordinate.
     * Ties go to x1 first, then x2, then z1. Example: the player is at block x=12, z=15, with
     * x1=10, x2=20, z1=0, z2=30. That gives dx1=2, dx2=8, dz1=15 and dz2=15, so the x1 side wins,
     * and since x1<x2 the result has x=9.
     */
    static Location bordo_vicino1(Player player, Database_zone1 zone) {
         
        Location tele=player.getLocation();
        int x1=(int)(zone.x1);
        int x2=(int)(zone.x2);
        int z1=(int)(zone.z1);
        int z2=(int)(zone.z2);
        int dx1=Math.abs(player.getLocation().getBlockX()-x1);
        int dx2=Math.abs(player.getLocation().getBlockX()-x2);
        int dz1=Math.abs(player.getLocation().getBlockZ()-z1);
        int dz2=Math.abs(player.getLocation().getBlockZ()-z2);
        
        int a=1;
        
        if (dx1<=dx2 && dx1<=dz1 && dx1<=dz2) {
            // The offset moves away from the other bound, so the point ends up outside the box
            // rather than inside it.
            if (x1>=x2) {
                tele.setX(x1+a);
                tele.setY(blocco_alto(tele));
            
                return tele;
            } 
            else {
                tele.setX(x1-a); 
                tele.setY(blocco_alto(tele));
                return tele;
            }
            
        } 
        else if (dx2<=dx1 && dx2<=dz1 && dx2<=dz2) {
            if (x1>=x2) {tele.setX(x2-a);
                tele.setY(blocco_alto(tele));
                return tele;
            } else {
                tele.setX(x2+a);
                tele.setY(blocco_alto(tele));
                return tele;
            }
            
        }
        else if (dz1<=dx1 && dz1<=dx2 && dz1<=dz2) {
            if (z1>=z2) { 
                tele.setZ(z1+a);
                tele.setY(blocco_alto(tele));
                return tele;
            } else { 
                tele.setZ(z1-a);
                tele.setY(blocco_alto(tele));
                return tele;
            }
        }
        else if (dz2<=dx1 && dz2<=dx2 && dz2<=dz1) {
            if (z1>=z2) { tele.setZ(z2-a);
                tele.setY(blocco_alto(tele));
                return tele;
                
            }else {
                tele.setZ(z2+a);
                tele.setY(blocco_alto(tele));
                return tele;
            }
         
        }
        
        return null;
            
    } 
    
    
    
     /**
      * Returns the y of the highest block in the location's x/z column, using
      * World.getHighestBlockAt.
      */
     public static int blocco_alto(Location location){
        return location.getWorld().getHighestBlockAt(location).getY();
     }
    
    
/**
 * Acts only when Area.attiva_zone is set. Area.controlla_cordinate finds the zone at the player's
 * location, and zone.n greater than 0 means an area was found there. The warp is stored both in
 * the warps column and in Area.database.warps.
 */
static void setwarp(Player player, String[] args) {
               
        if (Area.attiva_zone) {
                Database_zone1 zone;
                zone=Area.controlla_cordinate(player.getLocation());
                String cord;
                int n=zone.n;
                if (n>0) {
                    
                    // Each value is cast to int, which truncates toward zero. For example,
                    // position (10.7, 64.0, -3.2) with pitch 12.5 and yaw -90.4 is stored as
                    // "10,64,-3,12,-90".
                    cord=((int)player.getLocation().getX()) + "," + ((int)player.getLocation().getY()) + "," + ((int)player.getLocation().getZ()) + "," + ((int)player.getLocation().getPitch()) + "," + ((int)player.getLocation().getYaw());

                    String rename="UPDATE " + Area.Zone +" SET warps= '" + cord + "' WHERE AreaNome='" + zone.AreaName.replaceAll("'", Area.segno) + "';";
                    Area_main.manageSQLite_area.query(rename);
                    
                    int g=Area.trova_area_database(zone.AreaName);
                    Area.database.warps[g]=cord;

                    player.sendMessage(Frasi.frase_setwarp.replace("{AREA}", ChatColor.BLUE + Area.database.AreaName[g] + ChatColor.GREEN));
                    
                } else {
                    player.sendMessage(Frasi.frase_setwarp_error);
                        
                    }
                
        }
        
        
        
    

    }


/**
 * Teleports to the named area's warp. If no warp is stored, the target is the area's first vertex
 * x[g][0], z[g][0] on the highest block, and the player keeps their current world and facing.
 */
static void warp(Player player, String[] args) {
        
        if (args.length > 1) {
            
                     
            if (Area.doesregionexist(args[1].toLowerCase())) {
            
                 int g=Area.trova_area_database(args[1].toLowerCase());
                 
                 if (Area.database.warps[g]==null || Area.database.warps[g].length()<1) {
                     
                    double x1=Area.database.x[g][0];
                    double z1=Area.database.z[g][0];

                    Location tele= player.getLocation(); 
                    tele.setX(x1);
                    tele.setZ(z1);
                    tele.setY(blocco_alto(tele));

                    player.teleport(tele);
                    player.sendMessage(Frasi.frase_warp.replace("{AREA}", ChatColor.BLUE +  Area.database.AreaName[g]));
                 }else {
                     String warp=Area.database.warps[g];
                     if (warp.length()>0) {
                         String delimiter = ",";
                         String[] temp;
                         // Fields are read in the order setwarp writes them: x, y, z, pitch, yaw.
                         // So index 1 is y and index 2 is z.
                         temp = warp.split(delimiter);
                         Location tele = player.getLocation();
                         tele.setX(Double.parseDouble(temp[0]));
                         tele.setZ(Double.parseDouble(temp[2]));
                         tele.setY(Double.parseDouble(temp[1]));
                         tele.setPitch(Float.parseFloat(temp[3]));
                         tele.setYaw(Float.parseFloat(temp[4]));
                         player.teleport(tele);
                         player.sendMessage(Frasi.frase_warp.replace("{AREA}", ChatColor.BLUE +  Area.database.AreaName[g]));
                            
                     }
                 }
                
            }else {
                player.sendMessage(Frasi.frase_error1.replace("{AREA}", Area.Colore_avviso + args[1].toLowerCase() + Area.Colore_red));
                
            }
        }else {
            // Reached when no area name was given.
            player.sendMessage(Frasi.frase_error2);                
        }
    
    
    }

/**
 * Sells an area through a sign: charges the buyer, pays the seller named on the sign, transfers
 * ownership, clears the sign, and resets the area's exception list to the buyer.
 */
public static void compra(Player player, String area, String prezzo, Sign sign) {


        int a=Area.trova_area_database(area);
        // The check a<=0 rejects an unknown area (-1) and also the area at index 0.
        if (a<=0) { player.sendMessage(Frasi.frase_error1.replace("{AREA}", Area.Colore_avviso + area  + Area.Colore_red)); return; }
        
        // Spaces and "$" are stripped before parsing, so "$ 1 500" becomes 1500.0. If
        // Globali.pagamento returns false, nothing else happens.
        if (!Globali.pagamento(player, player.getName(), Double.parseDouble(prezzo.replace("$", "").replaceAll(" ", "")), false, "",player.getServer())) return;
        // Sign line index 3 is the fourth line, and it holds the seller's name. The same text is
        // passed as the payee name below.
        Player player1=player.getServer().getPlayer(sign.getLine(3));
        Globali.pagamento_riscosso(player1, sign.getLine(3), Double.parseDouble(prezzo.replace("$", "").replaceAll(" ", "")), false, "",player.getServer());
        // Builds a command-style array so Area.owner_change can be reused. args[3] stays null.
        String[] args=new String[4];
        args[0]="owner";
        args[1]=area;
        args[2]=player.getName();
        
        Area.owner_change(player, args);
          
        // All four lines are blanked, then update() applies the change to the sign block in the
        // world.
        sign.setLine(0, "");
        sign.setLine(1, "");
        sign.setLine(2, "");
        sign.setLine(3, "");
        sign.update();
        
                  if (Area.doesregionexist(args[1].toLowerCase())) {
                        int g=Area.trova_area_database(args[1].toLowerCase());
                        ResultSet result = null;
                        String query = "SELECT * FROM " + Area.Zone +" WHERE AreaNome = '" + args[1].toLowerCase().replaceAll("'", Area.segno) + "';";
                        result = Area_main.manageSQLite_area.query(query);
                        String except="";
                        
                        // except becomes the buyer's name only if the SELECT returns a row. With a
                        // null result or an SQLException it stays empty, and the empty value is
                        // what gets written. carica_exception then reloads index g from the table.
                        try {
                            if (result != null) {
                                
                                if (result.next()) {
                                   
                                    except=args[2];
                                }
                                
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        
                        String rename="UPDATE " + Area.Zone +" SET exception= '" + except.replaceAll("'", Area.segno) + "' WHERE AreaNome='" + args[1].toLowerCase().replaceAll("'", Area.segno) + "';";
                        Area_main.manageSQLite_area.query(rename);
                        Area.carica_exception(g, args[1].toLowerCase()); 
            }
       
}

/**
 * Changes the area's top height. The higher of y1 and y2 is replaced by the lower one plus the
 * signed offset in args[2], and the result is clamped to the range 0 to Area.skylimit. Example:
 * with y1=80, y2=60 and offset 30, c = 60 + 30 = 90 is written to y1, as long as 30 does not
 * exceed skylimit minus 60.
 */
static void height(Player player, String[] args) {
        
            
            //0:area 1:name 2:num
            if (args.length > 2) {
                if (Area.doesregionexist(args[1].toLowerCase())) {
                    int g=Area.trova_area_database(args[1].toLowerCase());
                    // If the index is -1, no message is sent.
                    if (g!=-1) {

                        float a=(float)Area.database.y1[g];
                        float b=(float)Area.database.y2[g];
                        float c=0;
                        
                        if (a>=b) {
                            // Clamps the offset. Too large a rise becomes skylimit minus b. A drop
                            // below zero becomes -b, so with b=60 an offset of -70 turns into -60
                            // and c becomes 0.
                            if (Float.parseFloat(args[2])>0 && Float.parseFloat(args[2])>(Area.skylimit-b)) {args[2]=(Area.skylimit-b)+"";}
                            else if (Float.parseFloat(args[2])<0 && (b+Float.parseFloat(args[2]))<0) {args[2]=(-1*b) + "";}
                            
                            
                            c=b+Float.parseFloat(args[2]);
                            String rename="UPDATE " + Area.Zone +" SET y1= " + c + " WHERE AreaNome='" + args[1].toLowerCase().replaceAll("'", Area.segno) + "';";
                            Area_main.manageSQLite_area.query(rename);
                            Area.database.y1[g]=c;
                            player.sendMessage(Frasi.frase_height.replace("{AREA}", Area.Colore_avviso + args[1].toLowerCase() + Area.Colore_green).replace("{1}", "" + Area.Colore_avviso +  b + Area.Colore_green ).replace("{2}", "" + Area.Colore_avviso +  c + Area.Colore_green ));

                        }else {
                            // Same clamping, mirrored for when y2 is the higher bound and a is the
                            // base.
                            if (Float.parseFloat(args[2])>0 && Float.parseFloat(args[2])>(Area.skylimit-a)) {args[2]=(Area.skylimit-a)+"";}
                            else if (Float.parseFloat(args[2])<0 && (a+Float.parseFloat(args[2]))<0) {args[2]=(-1*a) + "";}
                            
                            c=a+Float.parseFloat(args[2]);
                            String rename="UPDATE " + Area.Zone +" SET y2= " + c + " WHERE AreaNome='" + args[1].toLowerCase().replaceAll("'", Area.segno) + "';";
                            Area_main.manageSQLite_area.query(rename);
                            Area.database.y2[g]=c;
                            player.sendMessage(Frasi.frase_height.replace("{AREA}", Area.Colore_avviso + args[1].toLowerCase() + Area.Colore_green).replace("{1}", "" + Area.Colore_avviso +  a + Area.Colore_green ).replace("{2}", "" + Area.Colore_avviso +  c + Area.Colore_green ));
                        }

                    } 
                   
                } else {
                    player.sendMessage(Frasi.frase_error1.replace("{AREA}", Area.Colore_avviso + args[1].toLowerCase() + Area.Colore_red)); 

                }
                
            } else {
                player.sendMessage(Frasi.frase_error2);                
            }
    
    
    }


/**
 * Sets every block inside the area to type id a; id 0 is reported as "air" in the message. It
 * scans the integer bounding box from the min/max of the first N_cordinate vertices and from
 * y1/y2, with both ends inclusive, and tests each x/z column against the area's footprint. Areas
 * whose name contains "default" are never changed, and blocks already of type a are skipped.
 */
public static void cancella_oggetti(Server server, World world, String string, Player player, int a) {
      

           int h=Area.trova_area_database(string.toLowerCase());
           
           if (h==-1) {player.sendMessage(Frasi.frase_error1.replace("{AREA}", ChatColor.BLUE + string + Area.Colore_red));return;}
           String object_name="";
           if (a!=0) object_name=Globali.nome_ogetto(a);
           else object_name="air";
           player.sendMessage(Frasi.trasform.replace("{AREA}", ChatColor.BLUE + string + Area.Colore_green).replace("{ID}", ChatColor.BLUE + object_name + Area.Colore_green));
           
           
		// The int cast truncates toward zero, so a vertex at x=-3.7 gives a bound of -3.
		int x_max=(int)Poligonal.max_array(Area.database.x[h], Area.database.N_cordinate[h]);
		int x_min=(int)Poligonal.min_array(Area.database.x[h], Area.database.N_cordinate[h]);
		int y_max=(int)(Math.max(Area.database.y1[h], Area.database.y2[h]));
		int y_min=(int)(Math.min(Area.database.y1[h], Area.database.y2[h]));
		int z_max=(int)Poligonal.max_array(Area.database.z[h], Area.database.N_cordinate[h]);
		int z_min=(int)Poligonal.min_array(Area.database.z[h], Area.database.N_cordinate[h]);
		
		 
                for (int z=z_min; z<z_max+1; z++) {
			for (int y=y_min; y<y_max+1; y++) {
				for (int x=x_min; x<x_max+1; x++) {
	                // Only x/z go into the containment test; the loop bounds alone limit the
	                // vertical range.
	                Point_array poligonale = new Point_array();
	                 poligonale.x=Area.database.x[h];
	                 poligonale.z=Area.database.z[h];
	                 
	                 Point p =new Point();
	                 p.x=x;
	                 p.z=z;
	                 if (Area.database.N_cordinate[h]>2) {
	                     if ((!Area.database.AreaName[h].contains("default")) && Poligonal.InsidePolygon(poligonale, Area.database.N_cordinate[h], p) && world.getBlockAt(x, y, z).getTypeId()!=a)
	                     {
	                     	world.getBlockAt(x, y, z).setTypeId(a);
	                    	  } 
	                     }
	                 else {
	                    if ((!Area.database.AreaName[h].contains("default")) && Poligonal.InsideRectangle(poligonale, Area.database.N_cordinate[h], p) && world.getBlockAt(x, y, z).getTypeId()!=a)
	                    {
	                    	world.getBlockAt(x, y, z).setTypeId(a);
	                    	  }  
		
					
				}
				}
			}
		}
            }
      }
