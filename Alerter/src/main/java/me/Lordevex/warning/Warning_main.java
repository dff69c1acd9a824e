/*
 * Loads the warning feature's settings from two properties files into static fields of Warning,
 * records which online players receive notifications, and handles the numeric teleport command.
 * onEnable first fills Warning.Array_op and then reads the settings. onCommand reads the alert
 * arrays and counter in Warning (pos_al1, Array_alert_location, Array_alert), which this class
 * does not fill itself. All state lives in static fields, so each reload overwrites what the other
 * methods see.
 */
package me.Lordevex.warning;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.alerter.startup;
import me.Lordevex.language.Frasi;
import me.Lordevex.permissions.Permissions_main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warning_main {

	public static void onEnable(Server server_corrente){
       
		giocatori_online(server_corrente);
		carica_impostazioni();
	}

	public static void onDisable(){
	}

	public static boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args, Player player_command) {
		// Reads args[0], so the caller must pass at least one argument; a non-numeric first
		// argument returns false and leaves the command unhandled.
		if (Globali.controlla_se_numero(args[0])) {
			// Access is granted by either the specific id permission or the general op permission;
			// both checks use alerter_al_id_op as the op fallback.
			if (Alerter.permissions(player_command ,"alerter.al.id", Permissions_main.alerter_al_id_op) || Alerter.permissions(player_command , Globali.permissions_alerter_op, Permissions_main.alerter_al_id_op)) {
                int p = 0;
                p = Integer.parseInt(args[0]);
                // Valid indices are 0 to pos_al1-1. For example, with pos_al1 = 5, p = 5 gives 4 <
                // 5 and sends the error, while p = 4 teleports to the fifth stored alert.
                if (Warning.pos_al1 -1 < p) {
                        sender.sendMessage(Frasi.frase_warning_error.replace("{1}" , "" + Warning.colore_oggetto + p + ChatColor.RED) );
                } else {
                	Player sender1 = player_command;
                	Location luogo;
                	luogo = Warning.Array_alert_location[p];
                	Alerter.tele(sender1 , luogo);
                	// The {1} placeholder becomes the alerting player's display name followed by
                	// the log index, e.g. "log [4]".
                	sender.sendMessage(Frasi.frase_teleport.replace("{1}" , Warning.colore_nome +  Warning.Array_alert[p].getDisplayName() + Warning.colore_default + " (" + Warning.colore_oggetto + "log [" + p + "]" + Warning.colore_default + ")"));
                }
        	} else {
				Alerter.non_hai_permessi(sender, cmd, args);
			}
			// True is returned even when permission is denied, because the denial message has
			// already been sent.
			return true;
		}
		return false; }
	
	public static void giocatori_online(Server server_corrente){
		// The counter restarts at zero so the rebuild overwrites from slot 0; slots past the new
		// count keep their old entries, but pos_op marks where the valid ones end.
		Warning.pos_op = 0;
		for(Player p: server_corrente.getOnlinePlayers()){
		if(Alerter.permissions(p, Warning.alerter_notification, Permissions_main.alerter_al_notification_op)) { 
			Warning.Array_op[Warning.pos_op] = p;
			Warning.pos_op++;
		}}
	}
	


	/**
	 * Reads plugins/Alerter/Alerter.dat and then Alerter_permissions.dat. The second file is
	 * opened only after the first loads, and every setting is applied inside the inner try. If
	 * either file cannot be read, the stack trace is printed and every field keeps its previous
	 * value.
	 */
	static void carica_impostazioni() {
    		String mainDirectory = "plugins/Alerter" ;
            File Alerter = new File(mainDirectory + File.separator + "Alerter.dat");
            Properties prop = new Properties();
            File permissionsFile = new File(mainDirectory + File.separator + "Alerter_permissions.dat");
            Properties prop2 = new Properties();
            FileInputStream in;
			try {
				in = new FileInputStream(Alerter);
				prop.load(in);
				in.close();
	            FileInputStream in2;
				try {
					in2 = new FileInputStream(permissionsFile);
					prop2.load(in2);
					in2.close();
					// A value counts as enabled when it contains "true" anywhere, so "untrue" also
					// enables it; a missing key uses the default given.
					if(prop.getProperty("Activate_warning", "true").contains("true")) 
					{
						Warning.Activate_warning = true;
					} else { Warning.Activate_warning = false; }
					if(prop.getProperty("Alerter_Placing", "true").contains("true")) 
					{
						Warning.activate_place = true;
					} else { Warning.activate_place = false; }
					if(prop.getProperty("Alerter_to_op", "true").contains("true")) 
					{
						Warning.Alert_op = true;
					} else { Warning.Alert_op = false; }
					if(prop.getProperty("Alerter_Breaking", "true").contains("true")) 
					{
						Warning.activate_breaking = true;
					} else { Warning.activate_breaking = false; }
					if(prop.getProperty("Alerter_Command", "true").contains("true")) 
					{
						Warning.activate_commandi = true;
					} else { Warning.activate_commandi = false; }
					// The last three switches default to off when their key is missing.
					if(prop.getProperty("Alerter_action_op", "false").contains("true")) 
					{
						Warning.Alerter_op = true;
					} else { Warning.Alerter_op = false; }
					if(prop.getProperty("Alert_only_console", "false").contains("true")) 
					{
						Warning.log_only_console = true;
					} else { Warning.log_only_console = false; }
					if(prop.getProperty("Alert_to_all", "false").contains("true")) 
					{
						Warning.Warning_all = true;
					} else { Warning.Warning_all = false; }
					String delimiter2;
					String lista_materiali;
					lista_materiali = prop.getProperty("Log_Placing", "");
					if (lista_materiali.length() > 0) {
						// The list is parsed only when controlla_settaggi_lista accepts it for
						// this key.
						if(startup.controlla_settaggi_lista(lista_materiali , "Log_Placing" , "all") == true)
						{
						String[] temp;
						delimiter2 = ",";
						temp = lista_materiali.split(delimiter2);
						for(int i =0; i < temp.length ; i++)
						{
						       // Each comma-separated item goes through Integer.parseInt, so
						       // "1,4,17" stores 1, 4 and 17 and raises pos_materiali by 3 from
						       // its current value. A non-numeric item throws
						       // NumberFormatException, which the IOException handlers do not
						       // catch.
						       Warning.materiali[i] = Integer.parseInt(temp[i]);
						       Warning.pos_materiali++;
						}
						}
					}
					lista_materiali = prop.getProperty("Log_Breaking", "");
					if (lista_materiali.length() > 0) {
						if(startup.controlla_settaggi_lista(lista_materiali , "Log_Breaking" , "all") == true)
						{
						String[] temp;
						delimiter2 = ",";
						temp = lista_materiali.split(delimiter2);
						for(int i =0; i < temp.length ; i++)
						{
						       Warning.materiali_rotti[i] = Integer.parseInt(temp[i]);
						       Warning.pos_materiali_rotti++;
						}
						}
					}
					String lista_world;
					// Items are not trimmed, so "world, nether" stores " nether" with its leading
					// space.
					Warning.pos_world = 0;
					lista_world = prop.getProperty("Alert_only_world", "");
					if (lista_world.length() > 0) {
						String[] temp;
						String delimiter3;
						delimiter3 = ",";
						temp = lista_world.split(delimiter3);
						for(int i =0; i < temp.length ; i++)
						{
						       Warning.World[i] = temp[i];
						       Warning.pos_world++;
						}
					}
					String lista_player;
					lista_player = prop2.getProperty("deny_notification_place_players", "");
					// Each map is cleared, and then every listed name is stored with value 1, so
					// the map works as a set and duplicate names collapse into one key.
					Warning.player_deny_notification_place.clear();
					if (lista_player.length() > 0) {
						String[] temp;
						String delimiter3;
						delimiter3 = ",";
						temp = lista_player.split(delimiter3);
						for(int i =0; i < temp.length ; i++)
						{
						       Warning.player_deny_notification_place.put(temp[i] , 1);
						}
					}
					String lista_player2;
					lista_player2 = prop2.getProperty("deny_notification_break_players", "");
					Warning.player_deny_notification_break.clear();
					if (lista_player2.length() > 0) {
						String[] temp;
						String delimiter3;
						delimiter3 = ",";
						temp = lista_player2.split(delimiter3);
						for(int i =0; i < temp.length ; i++)
						{
						       Warning.player_deny_notification_break.put(temp[i] , 1);
						}
					}
					String lista_player3;
					lista_player3 = prop2.getProperty("deny_notification_commands_players", "");
					Warning.player_deny_notification_commands.clear();
					if (lista_player3.length() > 0) {
						String[] temp;
						String delimiter3;
						delimiter3 = ",";
						temp = lista_player3.split(delimiter3);
						for(int i =0; i < temp.length ; i++)
						{
						       Warning.player_deny_notification_commands.put(temp[i] , 1);
						}
					}
				} catch (IOException e) { e.printStackTrace(); }
			} catch (IOException e) { e.printStackTrace(); }
            
	}
    	
    	
        }
