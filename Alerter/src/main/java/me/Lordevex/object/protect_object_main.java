/*
 * Loads the private-object settings from plugins/Alerter/Alerter.dat into static fields of
 * protect_object, and prints the help page for the private subcommand. onEnable is the entry point
 * and runs carica_impostazioni once. onCommand only reads protect_object.colore_oggetto,
 * Globali.plugin_version and the Frasi texts. If the file can't be opened or read, the stack trace
 * is printed and the protect_object fields keep the values they already had.
 */
package me.Lordevex.object;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import me.Lordevex.alerter.Globali;
import me.Lordevex.alerter.startup;
import me.Lordevex.language.Frasi;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class protect_object_main {

	public static void onEnable() {
		carica_impostazioni();
	}

	public static void onDisable() {
	}

	/**
	 * Expects args to hold at least one element, since args[0] is read without a length check.
	 * Returns true only for the private subcommand, matched case-insensitively; any other first
	 * argument sends nothing and returns false.
	 */
	public static boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args,Player player_command) {
		boolean c=false;
		if(args[0].equalsIgnoreCase("private")){
            player_command.sendMessage("");
            player_command.sendMessage(protect_object.colore_oggetto+"                        "+"ALERTER v" + Globali.plugin_version +" Private help");
			player_command.sendMessage(Frasi.help_descrip.replace("{COMMAND}", "[PRIVATE]"));
			player_command.sendMessage("");
			player_command.sendMessage(Frasi.help_protect1);
			c=true;
		}
		
		return c;
	}
	
	/**
	 * legge i seguenti file:<br>
	 * \plugins\<br>
	 * \Alerter\<br>
	 * \Alerter.dat <br>
	 */
	static void carica_impostazioni() {

		String mainDirectory = "plugins/Alerter";
		File alerterFile = new File(mainDirectory + File.separator + "Alerter.dat");
		Properties prop = new Properties();
		try {
			FileInputStream in = new FileInputStream(alerterFile);
			prop.load(in);
			// A value counts as true when it contains the lowercase text true anywhere, so TRUE or
			// yes give false, while a missing key gives true through its default.
			String a =(prop.getProperty("Protect_object", "true"));
			if(a.contains("true")){
				protect_object.protect_object_2=true;
			}else{
				protect_object.protect_object_2=false;            
			}
			
			a =(prop.getProperty("All_can_protect_object", "true"));
			if(a.contains("true")){
				protect_object.All_can_protect_object=true;
			}else{
				protect_object.All_can_protect_object=false;            
			}
			
			a =(prop.getProperty("Activate_lever_plate_in_area", "true"));
			if(a.contains("true")){
				protect_object.Plessure_plate_for_areas_activate=true;
			}else{
				protect_object.Plessure_plate_for_areas_activate=false;            
			}
			
			// parseDouble runs only after startup.controlla_settaggio_numero accepts the text; an
			// empty or rejected value sets the tax to 0, and so does a missing key through its
			// default.
			a = (prop.getProperty("Economy_tax_private_creation", "0"));
			if(a != null && a.length() > 0 && startup.controlla_settaggio_numero(a, "Economy_tax_private_creation", "")){
				protect_object.economy_tax_private_object =Double.parseDouble(a);
			}else{
				protect_object.economy_tax_private_object = 0;
			}
				
			String c = (prop.getProperty("Player_Tax_max", "0"));
			if(c != null && c.length() > 0 && startup.controlla_settaggio_numero(c, "Player_Tax_max", "")){
				protect_object.Player_Tax_max =Double.parseDouble(c);
			}else{
				protect_object.Player_Tax_max = 0;
			}			
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
