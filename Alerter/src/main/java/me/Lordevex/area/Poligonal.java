/*
 * Lets players outline polygon areas on the x/z plane and turns each outline into a stored area.
 * The set method reserves a slot in the shared Area.settingRegion_points buffer and maps the
 * player to it in Area.settingRegion_id. After that, onPlayerInteract adds a vertex on each
 * left-click, widens the Y range, and drops the last vertex on a right-click. The create method
 * copies the finished slot into a new Area.database row and inserts it into SQLite, and
 * modify_confirm overwrites an existing area's vertices. Vertices are stored as text through
 * salva_coordinate and parsed back by the carica_coordinate methods, and calcola_area gives the
 * size used for limits and tax.
 */
package me.Lordevex.area;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Logger;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.alerter.code;
import me.Lordevex.language.Frasi;
import me.Lordevex.permissions.Permissions_main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Poligonal {
	/**
	 * Upper bound on vertices per selection, checked in onPlayerInteract before another point is
	 * stored.
	 */
	public static int Max_points=100;
/**
 * Return codes of InsidePolygon1, which move sends to the player as 0 or 1.
 */
static  int INSIDE = 0;
static     int OUTSIDE = 1;

		 

 static double MIN(double x, double z)
 {
	 return x < z ? x : z;
 }
 static double MAX(double x, double z)
 {
	return x > z ? x : z;
 }
 
 // ray casting test on the x/z plane, returns INSIDE or OUTSIDE
 static int InsidePolygon1(Point_array polygon,int N,Point p)
{
 // Counts how many polygon edges a ray from p toward larger x crosses; an odd count means p is
 // inside.
 int counter = 0;
int i;
double xinters;
Point p1= new Point(), p2= new Point();
 p1.x = polygon.x[0];
 p1.z = polygon.z[0];
 // Runs i from 1 to N and takes i % N, so the last edge wraps from vertex N-1 back to vertex 0,
 // e.g. N=4 gives edges 0-1, 1-2, 2-3, 3-0. With N=0 the loop never runs and the result is
 // OUTSIDE.
 for (i=1;i<=N;i++)
 {
   p2.x = polygon.x[i % N];
   p2.z = polygon.z[i % N];
   // The z test is half-open (above the minimum, up to the maximum), so a ray passing through a
   // vertex shared by two edges is counted at most once.
   if (p.z > MIN(p1.z,p2.z))
 {
   if (p.z <= MAX(p1.z,p2.z))
 {
   if (p.x <= MAX(p1.x,p2.x))
 {
   // Horizontal edges are skipped, which also keeps the division below from dividing by zero.
   if (p1.z != p2.z)
 {
   // x where the edge meets the horizontal line through p; e.g. p1=(0,0), p2=(4,4), p=(1,2) gives
   // (2-0)*(4-0)/(4-0)+0 = 2, and 1 <= 2 counts a crossing.
   xinters = (p.z-p1.z)*(p2.x-p1.x)/(p2.z-p1.z)+p1.x;
	  // For a vertical edge, the earlier p.x <= MAX check already puts p left of the edge, so it
	  // counts without using xinters.
	  if (p1.x == p2.x || p.x <= xinters)
   counter++;
  }
  }
  }
  }
  // The end of this edge becomes the start of the next, walking the vertices in order.
  p1.x = p2.x;
  p1.z = p2.z;
  }

   /* number of intersections */
 if (counter % 2 == 0)
 return(OUTSIDE);
 else
 return(INSIDE);
}


/**
 * Same ray casting test as InsidePolygon1, returning true for inside instead of an int code.
 */
static boolean InsidePolygon(Point_array polygon,int N,Point p)
{
  int counter = 0;
 int i;
 double xinters;
 Point  p1= new Point(), p2=new Point();
  p1.x = polygon.x[0];
  p1.z = polygon.z[0];
  for (i=1;i<=N;i++)
{
    p2.x = polygon.x[i % N];
    p2.z = polygon.z[i % N];
    if (p.z > MIN(p1.z,p2.z))
  {
    if (p.z <= MAX(p1.z,p2.z))
  {
    if (p.x <= MAX(p1.x,p2.x))
  {
    if (p1.z != p2.z)
 {
    xinters = (p.z-p1.z)*(p2.x-p1.x)/(p2.z-p1.z)+p1.x;
   if (p1.x == p2.x || p.x <= xinters)
    counter++;
   }
   }
   }
   }
   p1.x = p2.x;
   p1.z = p2.z;
   }

    /* number of intersections */
  if (counter % 2 == 0)
  return false;
  else
  return true;
}




public static double max_array(double array[],int N){
	// Starts from a large negative value, so N=0, or values that are all below it, return
	// -999999999 itself.
	double temp=-999999999;
	for(int i=0;i<N;i++){
		if(array[i]>temp){
			temp=array[i];
		}
	}
	return temp;
}
public static double min_array(double array[],int N){
	// Starts from a large positive value, so N=0, or values that are all above it, return
	// 999999999.
	double temp=999999999;
	for(int i=0;i<N;i++){
		if(array[i]<temp){
			temp=array[i];
		}
	}
	return temp;
}
static boolean InsideRectangle(Point_array polygon,int N,Point p)
{
	// Uses only vertices 0 and 1 as opposite corners. The tests are inclusive and accept either
	// corner order, e.g. corners (5,1) and (1,4) contain (3,4).
	Point p1=new Point(), p2=new Point();
	p1.x= polygon.x[0];
	p1.z=polygon.z[0];
	p2.x=polygon.x[1];
	p2.z=polygon.z[1];
	if(((p1.x>=p.x&&p2.x<=p.x)||(p1.x<=p.x&&p2.x>=p.x))&&((p1.z>=p.z&&p2.z<=p.z)||(p1.z<=p.z&&p2.z>=p.z))){

		return true;
	}
	else
	{
		return false;
	}
}
/**
 * Polygon that move tests against; its N is used as the vertex count.
 */
static Point_array cordinate=new Point_array();
public static void main(){

	Point_array kk=new Point_array();
	
	kk.x[0]=1;kk.z[0]=1;
	kk.x[1]=3;kk.z[1]=2;
	kk.x[2]=6;kk.z[2]=0;
	kk.x[3]=5;kk.z[3]=-8;
	
	Point p=new Point();
  p.x=5;
	p.z=-8;
	}
public static void move(double x,double z,Player player){
	Point p=new Point();
	p.x=x;
	p.z=z;
	// Sends the raw InsidePolygon1 code as text: 0 for inside, 1 for outside.
	player.sendMessage(""+InsidePolygon1(cordinate,cordinate.N,p)+"");
}
// polygon area with the shoelace formula
public static double calcola_area(double x[],double z[], int n){
	 // Shoelace variant that sums z[k]*(x[k-1]-x[k+1]) with wrapped neighbours. For the square
	 // (0,0),(2,0),(2,2),(0,2), only k=2 and k=3 add 2*2 each, so the sum is 8 and half is 4. The
	 // absolute value makes the result independent of winding order.
	 double somma=0; 
	 int h,k,l;
	 // due punti: gli angoli opposti di un rettangolo
	 if(n==2){return Math.abs((x[1]-x[0])*(z[1]-z[0]));}
	 for (int i=0;i<n;i++){
		 k=i;
		 // h and l wrap around, so vertex 0's previous neighbour is n-1 and vertex n-1's next
		 // neighbour is 0.
		 h=k-1; if(h<0){h=n-1;}
		 l=k+1; if(l>=n){l=0;}
		 somma=somma+((z[k])*(x[h]-x[l]));
	 }
	 return Math.abs((0.5*somma));
}
static void onPlayerInteract(PlayerInteractEvent event) {


	// The player must already be in Area.settingRegion_id from set, because every slot lookup
	// below unboxes that entry.
	Player player = event.getPlayer();
	// A left-click on air does nothing. A right-click on air still passes, so it can remove a
	// point without a clicked block.
	if (event.getClickedBlock() == null
			&& event.getAction() != Action.RIGHT_CLICK_AIR) {

		return;
	}
	// With subarea creation off, a clicked block that falls in a zone reported with n above zero
	// and protect==1 is refused unless controlla_owner approves the player for that zone.
	if(!Area.Player_can_create_subarea && event.getClickedBlock() != null){
		Database_zone1 zone=Area.controlla_cordinate_solo_lat_lon(event.getClickedBlock().getLocation());
if(zone.n>0){
	if(zone.protect==1){
		if(!Area.controlla_owner(event.getPlayer(), zone.AreaName, Permissions_main.alerter_area_create_op)){
player.sendMessage(Frasi.frase_set_error1);return;
		}
	}
}

	}
	// A configured selector material (non-zero) must be held. Otherwise the player gets an error
	// naming that item and the points stay unchanged. Material 0 lets any item select.
	if (event.getPlayer().getItemInHand().getTypeId()!= Area.materiale_selezionatore
			&& Area.materiale_selezionatore !=0) {
	
		event.getPlayer().sendMessage(
				Frasi.frase_point_error
						.replace("{ID}", Area.Colore_avviso+Globali.nome_ogetto(Area.materiale_selezionatore)+Area.Colore_red));

	} else if (event.getAction() == Action.LEFT_CLICK_BLOCK ) {
		// Refuses a new vertex once the slot already holds Max_points.
		if(Area.settingRegion_points.N[Area.settingRegion_id.get(player)]>=Max_points){player.sendMessage(Frasi.frase_set_oversize_error.replace("{NUMBER}", ""+Max_points+""));return;}
		Location loc_player = event.getClickedBlock().getLocation();
		

		// The new vertex goes in at index N, the current count, and N is raised afterwards, so the
		// first click stores index 0 and reports #1.
		int point=Area.settingRegion_points.N[Area.settingRegion_id.get(player)];
		Area.settingRegion_points.x[Area.settingRegion_id.get(player)][point] = loc_player.getX();
		Area.settingRegion_points.z[Area.settingRegion_id.get(player)][point] = loc_player.getZ();
		// The world is overwritten on every click, so the last clicked block's world is the one
		// create and modify_confirm use.
		Area.settingRegion_points.world[Area.settingRegion_id.get(player)] = loc_player.getWorld();
	// The first point sets both y1 and y2 to its height, and later points only lower y1 or raise
	// y2. For example, clicks at Y 64, 70 and 60 end with y1=60 and y2=70.
	if(Area.settingRegion_points.N[Area.settingRegion_id.get(player)]==0){
		Area.settingRegion_points.y1[Area.settingRegion_id.get(player)]=loc_player.getY();
		Area.settingRegion_points.y2[Area.settingRegion_id.get(player)]=loc_player.getY();
	}else{
		if(Area.settingRegion_points.y1[Area.settingRegion_id.get(player)]>loc_player.getY()){
			Area.settingRegion_points.y1[Area.settingRegion_id.get(player)]=loc_player.getY();
	}
		if(Area.settingRegion_points.y2[Area.settingRegion_id.get(player)]<loc_player.getY()){
			Area.settingRegion_points.y2[Area.settingRegion_id.get(player)]=loc_player.getY();
	}}
		Area.settingRegion_points.N[Area.settingRegion_id.get(player)]++;
		event.getPlayer().sendMessage(
				Frasi.frase_point_set
						.replace("{NUMBER}", "#" +Area.settingRegion_points.N[Area.settingRegion_id.get(player)]));
	} else if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK ) {
		// Removal only lowers N, reporting the number being removed. The old coordinates remain
		// until the next left-click overwrites that index, and y1/y2 keep their widened range.
		if (Area.settingRegion_points.N[Area.settingRegion_id.get(player)] > 0) {
			event.getPlayer().sendMessage(Frasi.frase_point_unset.replace("{NUMBER}","#"+ Area.settingRegion_points.N[Area.settingRegion_id.get(player)]));
			Area.settingRegion_points.N[Area.settingRegion_id.get(player)]--;
			
			} else {

			event.getPlayer().sendMessage(Frasi.frase_set_no_points);
		}

	}

}
static Logger log = Logger.getLogger("Minecraft");
// stores the points as "x,z!x,z!..."
static String salva_coordinate(double x[],double z[],int N){
	// Writes "x,z" pairs joined by "!" with no trailing separator. For example, x={1,3}, z={2,4},
	// N=2 gives "1.0,2.0!3.0,4.0", and N=0 gives an empty string.
	String temp="";
	for(int i=0;i<N;i++){
		if(i==N-1){
	temp+=x[i]+","+z[i];}
		else {
			temp+=x[i]+","+z[i]+"!";
		}
}
 return temp;
}
static Point_array carica_coordinate(String coordinate,int index){
	// Writes the parsed vertices straight into Area.database row index. The returned Point_array
	// stays empty with N=0, and this method does not set the row's vertex count.
	Point_array cordinate1=new Point_array();
	cordinate1.N=0;
 if(coordinate.length()>0){
	   String delimiter = "!";
	   String[] temp;

	   // Each "!" piece must hold a number, a comma and a number. A piece without a comma throws
	   // ArrayIndexOutOfBoundsException, and a non-numeric value throws NumberFormatException.
	   temp = coordinate.split(delimiter);
	  for(int i =0; i < temp.length ; i++)
	  {
	  String point=temp[i];
	  if(point.length()>0){
	   String delimiter1 = ",";
	   String[] temp1;

	   temp1 = point.split(delimiter1);
	 Area.database.x[index][i]=Double.parseDouble(temp1[0]);
	  Area.database.z[index][i]=Double.parseDouble(temp1[1]);
	  }
	 }
	 }
return cordinate1;}

static Point_array carica_coordinate1(String coordinate){
	// Parses the same "x,z!x,z" format into a new Point_array, e.g. "1.0,2.0!3.0,4.0" gives N=2,
	// x={1,3}, z={2,4}.
	Point_array cordinate1=new Point_array();
	cordinate1.N=0;
 if(coordinate.length()>0){
	   String delimiter = "!";
	   String[] temp;

	   temp = coordinate.split(delimiter);
	  for(int i =0; i < temp.length ; i++)
	  {
	  String point=temp[i];
	  if(point.length()>0){
	   String delimiter1 = ",";
	   String[] temp1;

	   temp1 = point.split(delimiter1);
	   cordinate1.x[i]=Double.parseDouble(temp1[0]);
	  cordinate1.z[i]=Double.parseDouble(temp1[1]);
	  }
	  // N rises for every piece, empty ones included, so N stays equal to the next index i.
	  cordinate1.N++;
	 }
	 }
return cordinate1;}
static void set(Player player){
	
	// Only one selection or modification per player at a time: an existing entry in either map
	// blocks a new one.
	if (Area.settingRegion_id.containsKey(player) || Area.modifysettingRegion.containsKey(player)) {
		player.sendMessage(Frasi.frase_gia_settando);
		return;
	}
	// When a selector material is configured and the player lacks it, a free inventory slot is
	// required. A held stack is replaced by one selector and re-added to the inventory, and an
	// empty hand (type 0) just receives a selector.
	if (!player.getInventory().contains(Area.materiale_selezionatore)
			&& Area.materiale_selezionatore != 0 ) {
		
	if (player.getInventory().firstEmpty() < 0) {
			player.sendMessage(Frasi.frase_inventario_pieno);
		} else {
		        int item_id=player.getItemInHand().getTypeId();
		        int item_amount=1;
		        if(item_id>0){item_amount=player.getItemInHand().getAmount();}
		        if(item_id>0){player.getItemInHand().setTypeId(Area.materiale_selezionatore);
		        player.getItemInHand().setAmount(1);
		        player.getInventory().addItem(new ItemStack(item_id,item_amount));}
		        else{player.getInventory().addItem(new ItemStack(Area.materiale_selezionatore,1));}
	// Claims slot N1 and advances it. At 999 it wraps to 0, so slot indices cycle through 0..998;
	// e.g. N1=998 gives slot 998, and the following set starts again at 0.
	Area.settingRegion_poligonal.put(player, true);
    if(Area.settingRegion_points.N1>=999){Area.settingRegion_points.N1=0;}
    Area.settingRegion_id.put(player, Area.settingRegion_points.N1);
	// The slot's count is reset to 0 because a reused slot can still hold an earlier selection's
	// points.
	Area.settingRegion_points.N[Area.settingRegion_points.N1]=0;
	Area.settingRegion_points.N1++;
	player.sendMessage(Frasi.frase_set_poligonal);
	// The flat creation tax is announced when positive; otherwise the per-size tax is announced,
	// if that is positive.
	if(Area.economy_tax_area_creation>0){
	player.sendMessage(Frasi.tax_set.replace("{MONEY}", ChatColor.GOLD+"$ "+Area.economy_tax_area_creation+ChatColor.BLUE));}
	else
	if(Area.economy_tax_area_creation_size>0){
	player.sendMessage(Frasi.tax_set.replace("{MONEY}", ChatColor.GOLD+"$ "+Area.economy_tax_area_creation_size+ChatColor.BLUE+" (x Area size)"));}
}
	}else{
		// Reached when the player already has the selector or none is configured, and it claims a
		// slot the same way. In the full-inventory case above, no slot is claimed and no selection
		// starts.
		Area.settingRegion_poligonal.put(player, true);
	    if(Area.settingRegion_points.N1>=999){Area.settingRegion_points.N1=0;}
	    Area.settingRegion_id.put(player, Area.settingRegion_points.N1);
		Area.settingRegion_points.N[Area.settingRegion_points.N1]=0;
		Area.settingRegion_points.N1++;
		player.sendMessage(Frasi.frase_set_poligonal);
		if(Area.economy_tax_area_creation>0){
		player.sendMessage(Frasi.tax_set.replace("{MONEY}", ChatColor.GOLD+"$ "+Area.economy_tax_area_creation+ChatColor.BLUE));}
		else
		if(Area.economy_tax_area_creation_size>0){
		player.sendMessage(Frasi.tax_set.replace("{MONEY}", ChatColor.GOLD+"$ "+Area.economy_tax_area_creation_size+ChatColor.BLUE+" (x Area size)"));}
	
	}
}
static void create(Player player, String[] args){
	// Needs a polygon selection with at least two points; args[1] is the area name and is used
	// lowercased throughout.
	if (!Area.settingRegion_poligonal.containsKey(player)
			|| !Area.settingRegion_id.containsKey(player) || Area.settingRegion_points.N[Area.settingRegion_id.get(player)]<2) {
		player.sendMessage(Frasi.frase_create_error);
		return;
	}if (Area.doesregionexist(args[1].toLowerCase())) {
		player.sendMessage(Frasi.frase_create_error1.replace("{AREA}", Area.Colore_avviso+ args[1]+Area.Colore_red));
		return;
	}
		// Area is truncated to int and then used for the size limit, the per-size tax and the
		// stored row.
		int area= (int) Poligonal.calcola_area(Area.settingRegion_points.x[Area.settingRegion_id.get(player)],Area.settingRegion_points.z[Area.settingRegion_id.get(player)],Area.settingRegion_points.N[Area.settingRegion_id.get(player)]);
		// The count limit applies to players who already own areas, are not approved by
		// controlla_opp, and face a non-zero Max_number_area_player. The second check repeats it
		// for players holding the maxnumber permission.
		if(Area.player_number_area.containsKey(player.getName())&& !Area.controlla_opp(player, Permissions_main.alerter_area_create_op)&&Area.Max_number_area_player!=0){
			int number_area=Area.player_number_area.get(player.getName());
			if((number_area+1)>Area.Max_number_area_player){
				player.sendMessage(Frasi.frase_area_max_error.replace("{NUMBER}", ""+Area.Colore_avviso+""+Area.Max_number_area_player+""+ChatColor.RED+""));return;}
			
		}if(Area.player_number_area.containsKey(player.getName())&& !Area.controlla_opp(player, Permissions_main.alerter_area_create_op)&&Alerter.permissions(player, Area.alerter_area_maxnumber,Permissions_main.alerter_area_settings_op)){
		 
				int number_area=Area.player_number_area.get(player.getName());
				if((number_area+1)>Area.Max_number_area_player){
					player.sendMessage(Frasi.frase_area_max_error.replace("{NUMBER}", ""+Area.Colore_avviso+""+Area.Max_number_area_player+""+ChatColor.RED+""));return;}
				
			} 

		
		// A positive Area_max caps the size unless controlla_opp approves the player for the
		// settings permission.
		if(Area.Area_max>0&&area>Area.Area_max&&!Area.controlla_opp(player, Permissions_main.alerter_area_settings_op)){player.sendMessage(Frasi.frase_create_error4.replace("{1}", ""+Area.Colore_avviso+""+Area.Area_max+""+ChatColor.RED+""));return;}
		// The flat tax is charged first. Only when that tax is zero or less is the per-size tax
		// charged, e.g. 2 per unit for area 50 charges 100. Any failed payment stops creation.
		if (!Globali.pagamento(player, player.getName(),Area.economy_tax_area_creation, true, "",player.getServer())) {
			return;}
		if(Area.economy_tax_area_creation<=0){if (!Globali.pagamento(player, player.getName(),Area.economy_tax_area_creation_size*area, true, "",player.getServer())) {
			return;}}
		String  welc="",colori_areaName1="", colori_areaName="",leav="";
		// The rectangular bounds x1, x2, z1, z2 stay 0 for polygon areas, both in memory and in
		// the SQL row; the shape lives in the vertex list.
		double x1 = 0;
		double z1 = 0;
		double y1 = 0;
		double x2 = 0;
		double z2 = 0;
		double y2 = 0;
		String coordina="";

		y1 = Area.settingRegion_points.y1[ Area.settingRegion_id.get(player)];
		y2 = Area.settingRegion_points.y2[ Area.settingRegion_id.get(player)];
			
				colori_areaName1 = "" + Area.colori_areaName1;
				colori_areaName = "" + Area.colori_areaName;
			
			welc = colori_areaName1
					+ Frasi.frase_welcome.replace("{AREA}", colori_areaName1 +args[1].toLowerCase()
							+ colori_areaName1);
			leav = colori_areaName
					+ Frasi.frase_leave.replace("{AREA}", colori_areaName + args[1].toLowerCase()
							+ colori_areaName);
		
	     // The new row goes at pos_database, and its id is one higher than its index.
	     Area.database_inizializza_riga(Area.pos_database);
			Area.database.id[Area.pos_database] = Area.pos_database+1;
			Area.database.AreaName[Area.pos_database] = args[1].toLowerCase();
			Area.database.x1[Area.pos_database] = x1;
			Area.database.x2[Area.pos_database] = x2;
			Area.database.y1[Area.pos_database] = y1;
			Area.database.y2[Area.pos_database] = y2;
			Area.database.z1[Area.pos_database] = z1;
			Area.database.z2[Area.pos_database] = z2;
			Area.database.showwelcome[Area.pos_database] =Area.Default_show_welcomemsg;
			Area.database.showleave[Area.pos_database] = Area.Default_show_leavemsg;
			Area.database.protect[Area.pos_database] = 0;
			Area.database.prevententry[Area.pos_database] = Area.Default_prevent_entry;
			Area.database.preventexit[Area.pos_database] = 0;
			Area.database.welcomemsg[Area.pos_database] =welc ;
			Area.database.leavemsg[Area.pos_database] = leav;
			Area.database.owner[Area.pos_database] = player.getName();
			Area.database.healthenabled[Area.pos_database] = 1;
			Area.database.exceptions[Area.pos_database] = 0;
			Area.database.movementfactor[Area.pos_database] = 1.0;
			Area.database.pvp[Area.pos_database] = 1;
			Area.database.healthregen[Area.pos_database] = 0;
			Area.database.prohibitedmobs[Area.pos_database] = Area.Default_mob_spawn;

			// The world name has quotes and spaces removed and comes from the player's current
			// world, while worldID comes from the selection's world.
			Area.database.world[Area.pos_database] =player.getWorld().getName().replace("'", "").replace(" ", "");
			Area.database.worldID[Area.pos_database] =Area_function.ritorna_mondo_numero(Area.settingRegion_points.world[Area.settingRegion_id.get(player)].getName());
			Area.database.lsps[Area.pos_database] =0;
			
			
			// Copies the selected vertices into the row, keeping their count in N_cordinate.
			Area.database.N_cordinate[Area.pos_database] =Area.settingRegion_points.N[ Area.settingRegion_id.get(player)];
			for(int kk=0;kk<Area.database.N_cordinate[Area.pos_database];kk++){

			Area.database.x[Area.pos_database][kk]=Area.settingRegion_points.x[Area.settingRegion_id.get(player)][kk];

			Area.database.z[Area.pos_database][kk]=Area.settingRegion_points.z[Area.settingRegion_id.get(player)][kk];

			}
			Area.database.y1[Area.pos_database]=Area.settingRegion_points.y1[Area.settingRegion_id.get(player)];
			Area.database.y2[Area.pos_database]=Area.settingRegion_points.y2[Area.settingRegion_id.get(player)];
			Area.database.warning[Area.pos_database]=0;
			Area.database.area[Area.pos_database]=area;
			Area.database.tax_entry[Area.pos_database]=0;
			Area.database.n[Area.pos_database]=Area.pos_database;
			coordina=salva_coordinate(Area.database.x[Area.pos_database],Area.database.z[Area.pos_database],Area.database.N_cordinate[Area.pos_database]);
			 
			// Every value is quoted as text. The name and messages have each ' replaced by
			// Area.segno, and the vertices go in as the salva_coordinate string in XZ.
			String query="INSERT INTO "+Area.Zone+" (x1, x2, y1, y2, z1, z2,XZ,N, AreaNome,owner, welcomemsg ,leavemsg, showwelcome, showleave, protected, prevententry, preventexit, healthenabled, exceptions ,movementfactor, pvp, healthregen, prohibitedmobs, world,worldID, lsps, warning,Area, Tax_entry ) VALUES ('"+0+"', '"+0+"', '"+y1+"', '"+y2+"', '"+0+"', '"+0+"', '"+coordina+"', '"+Area.settingRegion_points.N[Area.settingRegion_id.get(player)]+"', '"+args[1].toLowerCase().replaceAll("'",Area.segno)+"', '"+player.getName()+"', '"+welc.replaceAll("'",Area.segno)+"', '"+leav.replaceAll("'",Area.segno)+"', '"+Area.Default_show_welcomemsg+"', '"+Area.Default_show_leavemsg+"', '"+0+"', '"+Area.Default_prevent_entry+"', '"+0+"', '"+1+"', '"+0+"', '"+1.0+"', '"+1+"', '"+0+"', '"+Area.Default_mob_spawn+"', '"+player.getWorld().getName().replace("'", "").replace(" ", "")+"', '"+Area_function.ritorna_mondo_numero(Area.settingRegion_points.world[Area.settingRegion_id.get(player)].getName())+"', '"+0+"', '"+0+"', '"+area+"', '"+"0"+"');";
			
			Area_main.manageSQLite_area.query(query);
			Area.List_areas += ChatColor.GREEN + Area.database.AreaName[Area.pos_database]+ChatColor.RED+" | ";
			// After the increment, pos_database-1 is the row just written, and its owner's area
			// count is started at 1 or raised by one.
			Area.pos_database++;
			 if(!Area.player_number_area.containsKey(Area.database.owner[Area.pos_database-1])){Area.player_number_area.put(Area.database.owner[Area.pos_database-1], 1);}
			 else {int number_area=Area.player_number_area.get(Area.database.owner[Area.pos_database-1]);number_area++;Area.player_number_area.put(Area.database.owner[Area.pos_database-1], number_area);}
			// Reloads the zone data so the new row takes part in later lookups.
			Area.carica_database_zone1();
			player.sendMessage(Frasi.frase_create_p1.replace("{AREA}",Area.Colore_avviso+args[1].toLowerCase()+ Area.Colore_green));
			if(Globali.logxtxt){code.log_lineatxt(Frasi.frase_create_p1.replace("{AREA}","" +args[1].toLowerCase()+""),"by  "+player.getName()+"  ----  Y1="+Area.settingRegion_points.y1[Area.settingRegion_id.get(player)]+"   y2= "+Area.settingRegion_points.y2[Area.settingRegion_id.get(player)]+"    XZ= "+coordina+"",player.getLocation(),"Areas");}
			// Also clears the rectangular-selection maps for this player.
			Area.settingRegion.remove(player);
			Area.regionSetSecondPoint.remove(player);
			Area.regionSetFirstPoint.remove(player);
			
			Area.settaggi_automatici(player, args);
		    // If a default height is set, automatic expansion is off, and the selection's Y span
		    // is smaller than that height, the area is passed to Area_function.height as
		    // {"height", name, height}; e.g. span 4 with default 10 triggers it.
		    if(Area.area_deafult_height!=0 && !Area.automatico_espandi) {
		    	double Y1=Area.settingRegion_points.y1[Area.settingRegion_id.get(player)];
		        double Y2=Area.settingRegion_points.y2[Area.settingRegion_id.get(player)];
		    	double c=Math.abs(Y2-Y1);
		    	if(c<Math.abs(Area.area_deafult_height)){
		    		   String[] args1=new String[4];
					     args1[1]=args[1];
					     args1[2]=Math.abs(Area.area_deafult_height)+"";
					     args1[0]="height";
					     Area_function.height(player, args1);
		    	}
		    }
			// Removing the selection last frees the player to call set again, since set rejects
			// players still in settingRegion_id. The slot values are still read up to this point.
			Area.settingRegion_poligonal.remove(player);
			Area.settingRegion_id.remove(player);
}
static void modify_confirm(Player player){
	if (!Area.modifysettingRegion.containsKey(player)
			|| !Area.settingRegion_id.containsKey(player) || Area.settingRegion_points.N[Area.settingRegion_id.get(player)]<2) {
		player.sendMessage(Frasi.frase_create_error);
		return;
	}
		int area= (int) Poligonal.calcola_area(Area.settingRegion_points.x[Area.settingRegion_id.get(player)],Area.settingRegion_points.z[Area.settingRegion_id.get(player)],Area.settingRegion_points.N[Area.settingRegion_id.get(player)]);
		if(Area.Area_max>0&&area>Area.Area_max&&!Area.controlla_opp(player, Permissions_main.alerter_area_settings_op)){player.sendMessage(Frasi.frase_create_error4.replace("{1}", ""+Area.Colore_avviso+""+Area.Area_max+""+ChatColor.RED+""));return;}
	// Row g is found by area name; the in-memory row is updated before any SQL runs.
	int g=Area.trova_area_database(Area.modifysettingRegion.get(player));
	               Area.database.worldID[g]=Area_function.ritorna_mondo_numero(Area.settingRegion_points.world[Area.settingRegion_id.get(player)].getName());
	               Area.database.N_cordinate[g] = Area.settingRegion_points.N[Area.settingRegion_id.get(player)];
					for (int kk = 0; kk < Area.database.N_cordinate[g]; kk++) {

						Area.database.x[g][kk] = Area.settingRegion_points.x[Area.settingRegion_id.get(player)][kk];

						Area.database.z[g][kk] = Area.settingRegion_points.z[Area.settingRegion_id.get(player)][kk];

					}
					Area.database.y1[g] = Area.settingRegion_points.y1[Area.settingRegion_id.get(player)];
					Area.database.y2[g] = Area.settingRegion_points.y2[Area.settingRegion_id.get(player)];
Area.database.area[g] =area;
String coordina=Poligonal.salva_coordinate(Area.database.x[g],Area.database.z[g],Area.database.N_cordinate[g]);
// Vertices, count and worldID are each written with their own UPDATE, matched by name with '
// replaced by Area.segno as in create.
String rename="UPDATE "+Area.Zone+" SET XZ= '"+(coordina)+"' WHERE AreaNome='"+Area.modifysettingRegion.get(player).replaceAll("'", Area.segno)+"';";
Area_main.manageSQLite_area.query(rename);
String rename1="UPDATE "+Area.Zone+" SET N= '"+Area.database.N_cordinate[g]+"' WHERE AreaNome='"+Area.modifysettingRegion.get(player).replaceAll("'", Area.segno)+"';";
Area_main.manageSQLite_area.query(rename1);
String rename6="UPDATE "+Area.Zone+" SET worldID= '"+(Area_function.ritorna_mondo_numero(Area.settingRegion_points.world[Area.settingRegion_id.get(player)].getName()))+"' WHERE AreaNome='"+Area.modifysettingRegion.get(player).replaceAll("'", Area.segno)+"';";
Area_main.manageSQLite_area.query(rename6);
try {
	// Heights and area size use a prepared statement. A SQLException is printed, while the
	// in-memory row keeps the new values.
	PreparedStatement altezze = Area_main.manageSQLite_area.getConnection().prepareStatement("UPDATE " + Area.Zone + " SET y1= ?, y2= ?, Area= ? WHERE AreaNome= ?");
	altezze.setDouble(1, Area.database.y1[g]);
	altezze.setDouble(2, Area.database.y2[g]);
	altezze.setInt(3, area);
	altezze.setString(4, Area.modifysettingRegion.get(player).replaceAll("'", Area.segno));
	altezze.executeUpdate();
	altezze.close();
} catch (SQLException e) {
	e.printStackTrace();
}
// Applies the default height here without the automatico_espandi check that create uses.
if(Area.area_deafult_height!=0){
double Y1=Area.database.y1[g];
double Y2=Area.database.y2[g];
double c=Math.abs(Y2-Y1);
if(c<Math.abs(Area.area_deafult_height)){
   String[] args1=new String[4];
	 args1[1]=Area.modifysettingRegion.get(player);
    args1[2]=Math.abs(Area.area_deafult_height)+"";
     args1[0]="height";
     Area_function. height(player, args1);
		}}
	

	player.sendMessage(Frasi.frase_modifyconfirm_p1
.replace("{AREA}",Area.Colore_avviso+ Area.modifysettingRegion.get(player)+ Area.Colore_green));
if(Globali.logxtxt){code.log_lineatxt(Frasi.frase_modifyconfirm_p1.replace("{AREA}","" +Area.modifysettingRegion.get(player)+""),"by  "+player.getName()+"  ----  Y1="+Area.settingRegion_points.y1[Area.settingRegion_id.get(player)]+"   y2= "+Area.settingRegion_points.y2[Area.settingRegion_id.get(player)]+"    XZ= "+coordina+"",player.getLocation(),"Areas");}
	
	// Clears the modification so the player can start a new set or modify.
	Area.modifysettingRegion.remove(player);
	Area.settingRegion_id.remove(player);
}
}
