/*
 * Keeps the shared state of the alert system and turns one detected action into a console line,
 * chat messages and a stored record. The listeners build a message that may contain an {ID}
 * placeholder and call salva_evento. That method filters by the acting player's permission and
 * world, and delivers to the players in Array_op or to everyone. It then stores the player and
 * location in a ring of N1 slots. WarningPlayerListener maintains Array_op and pos_op, and the
 * material lists, world list and flags are public statics read here and by the listeners.
 */
package me.Lordevex.warning;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.alerter.code;
import me.Lordevex.permissions.Permissions_main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Warning {
	static String alerter_notification="alerter.al.notification";
	static String alerter_notification_deny="alerter.notification.deny";
	static String alerter_notification_break_deny="alerter.notificationdeny.break";
	static String alerter_notification_place_deny="alerter.notificationdeny.place";
	static String alerter_notification_commands_deny="alerter.notificationdeny.commands";
	static String alerter_op="alerter.all.op";
	
	public static boolean activate_place=true;
	public static boolean activate_breaking=true;
	public static boolean activate_commandi=true;
	public static boolean log_only_console=false;
	public static boolean Alerter_op=false;
	public static boolean Warning_all=false;
	public static boolean Activate_warning=true;
	public static boolean Alert_op=true;
	
	public static String preffix="[Alerter]: ";
	
	/**
	 * Only the first pos_materiali entries are scanned by the place and bucket-empty handlers;
	 * materiali_rotti with pos_materiali_rotti serves the break and bucket-fill handlers.
	 */
	public static int [] materiali=new int [Globali.N2];
    public static int pos_materiali=0;
    public static int [] materiali_rotti=new int [Globali.N2];
    public static int pos_materiali_rotti=0; 
    /**
     * World names, of which the first pos_world are used by mondo; with pos_world at 0 every world
     * is accepted.
     */
    public static String [] World=new String [Globali.N2];
    public static int pos_world=0;
    
    static int N = 31;
    
	static int N1 = 31;
    /**
     * Ring buffers of N1 slots indexed by pos_al, holding the player and location of each saved
     * alert, with the oldest slot overwritten first.
     */
    static Player [] Array_alert=new Player [N1];
    public static Location [] Array_alert_location=new Location [N1];
    static int pos_al=0;
    public static int pos_al1=0;
    public static Player [] Array_op=new Player [N];
    public static int pos_op=0;
	
	static ChatColor colore_oggetto = ChatColor.RED;
	static ChatColor colore_nome = ChatColor.GREEN;
	public static ChatColor colore_default = ChatColor.WHITE;
	public static ChatColor colore_prefixx =ChatColor.GOLD;
	static ChatColor colore_commando=ChatColor.GREEN;
	static ChatColor colore_zone_name=ChatColor.GREEN;
	
	
	 /**
	  * Keyed by player name; salva_evento only checks whether a key is present, and the Integer
	  * value is not read here.
	  */
	 public static Map<String,Integer> player_deny_notification_place=new HashMap<String, Integer>();
     public static Map<String,Integer> player_deny_notification_break=new HashMap<String, Integer>();
     public static Map<String,Integer> player_deny_notification_commands=new HashMap<String, Integer>();
	 
	 
	public static void salva_evento(Player player,String allarme,String log_file,int type) {
		Logger log = Logger.getLogger("Minecraft");
		// Nothing happens when Alerter.permissions returns true for the acting player and
		// Alerter_op is false, or when the world is not listed; otherwise the alert is shown and
		// recorded.
		if((Alerter.permissions(player, alerter_notification, Permissions_main.alerter_al_notification_op) && !Alerter_op)

				||(!mondo(player.getWorld().getName()))){

		}else{
			log.info(preffix+allarme.replace("{ID}", "["+pos_al+"]"));
			if(!log_only_console){
				if(!Warning_all){
					for (int i=0;i<pos_op;i++){
					    // nega depends only on the acting player and on type, never on
					    // Array_op[i], so it has the same value for every recipient; callers pass
					    // 1 for breaking, 2 for placing and 3 for commands.
					    int nega=0;
					    if(Permissions_main.alerter_al_notification_op && Alert_op){
					        
					    }else{
					        if(player.isOp()){
					            nega=1;
					        }
					    }
					    if(type==1 && player_deny_notification_break.containsKey(player.getName())){
					        nega=1;
					    }else if (type==2 && player_deny_notification_place.containsKey(player.getName())){
					        nega=1;
					    }else if (type==3 && player_deny_notification_commands.containsKey(player.getName())){
					        nega=1;
					    }
						if(Alerter.permissions(Array_op[i], alerter_notification, Permissions_main.alerter_al_notification_op) && nega==0){
							Array_op[i].sendMessage(allarme.replace("{ID}", "["+pos_al+"]"));
						}
					}
				}else if(Warning_all){
					player.getServer().broadcastMessage(allarme.replace("{ID}", "["+pos_al+"]"));
				}
			}
			// Storing happens before pos_al is increased, so the slot matches the [pos_al] number
			// already put into the messages; with pos_al at 30 the alert goes to slot 30 and
			// pos_al then wraps to 0.
			Array_alert[pos_al]=player;
			Array_alert_location[pos_al]=player.getLocation();

			if(Globali.logxtxt){
				code.log_lineatxt(allarme.replace("{ID}", "["+pos_al+"]"), "", player.getLocation(), log_file);    
			}
			pos_al++;
			// pos_al1 counts the filled slots and stops at N1, while pos_al keeps wrapping.
			if(pos_al1<N1){
				pos_al1++;	
			}

			if(pos_al>=N1){
				pos_al=0;
			}
		}

	}
	/**
	 * Matching amounts to case-insensitive equality, because containment plus equal length leaves
	 * only the same text: World matches world, while world_nether against world fails on length.
	 */
	public static boolean mondo(String world_name){
		if(pos_world==0){
			return true;
		}else{
			for (int i=0;i<pos_world;i++){
				if(world_name.toLowerCase().contains(World[i].toLowerCase())&& world_name.length()==World[i].length()){
					return true;
				}
			}
			return false;
		}
	}
}
