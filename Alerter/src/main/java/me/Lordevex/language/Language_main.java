/*
 * Picks the interface language at startup from the "Language" key in plugins/Alerter/Alerter.dat
 * and answers the "language" subcommand. onEnable must run carica_impostazioni first, so that
 * Language_selected and Language_selected1 are set before Language.main is called. The info screen
 * combines Language_selected1 with strings from Frasi; the change form only writes the new code
 * back through startup.aggiorna_propriety.
 */
package me.Lordevex.language;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import me.Lordevex.alerter.Globali;
import me.Lordevex.alerter.startup;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Language_main
{
	/**
	 * Short code and display name; they keep these defaults whenever reading the file fails.
	 */
	public static String Language_selected = "en";
	public static String Language_selected1 = "English";
	
	/**
	 * The order matters: the selection is loaded before Language.main runs.
	 */
	public static void onEnable()
	{
		carica_impostazioni();
		
		Language.main("archivio", "file");
	}
	
	static void carica_impostazioni()
	{
		// A relative path, resolved against the server process's working directory.
		String MAINDIR = "plugins/Alerter";
		File alerterFile = new File(MAINDIR + File.separator + "Alerter.dat");
		Properties prop = new Properties();
		try
		  {
			FileInputStream input = new FileInputStream(alerterFile);
			prop.load(input);
			// Falls back to "en" when the key is absent.
			String language = prop.getProperty("Language", "en");
			  // Substring checks run in this order and the first match wins, so "french" contains
			  // "en" and selects English, while "es" matches nothing and reaches the final English
			  // branch; Spanish needs "sp".
			  if(language.toLowerCase().contains("en"))
			  {
				  Language_selected = "en";
				  Language_selected1 = "English";
			  }
			  else if(language.toLowerCase().contains("it"))
			  {
				  Language_selected = "it";
				  Language_selected1 = "Italiano";
			  }
			  else if(language.toLowerCase().contains("de"))
			  {
				  Language_selected = "de";
				  Language_selected1 = "Deutsch";
			  }
			  else if(language.toLowerCase().contains("fr"))
			  {
				  Language_selected = "fr";
				  Language_selected1 = "Français";
			  }	  
			  else if(language.toLowerCase().contains("pt"))
			  {
				  Language_selected = "pt";
				  Language_selected1 = "Português";
			  }	 
			  else if(language.toLowerCase().contains("sp"))
			  {
				  Language_selected = "sp";
				  Language_selected1 = "Español";
			  }
			  else if(language.toLowerCase().contains("cs"))
			  {
				  Language_selected = "cs";
				  Language_selected1 = "Czech";
			  }	
			  else if(language.toLowerCase().contains("nl"))
			  {
				  Language_selected = "nl";
				  Language_selected1 = "Nederlands";
			  }else
			  {
				  Language_selected = "en";
				  Language_selected1 = "English";
			  }	  
			// Reached only when no exception occurred; on an IOException the trace is printed and
			// the previous selection is kept.
			input.close();	  
		  }catch (IOException e){e.printStackTrace();}
	}

	/**
	 * Returns true when it handled a "language" subcommand and false otherwise.
	 */
	public static boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args, Player player_command) 
	{
		// Reads args[0] before checking the length, so args must hold at least one element.
		if((args[0].equalsIgnoreCase("language")) && args.length < 2)
		{
			// Output goes to player_command, not to sender.
			player_command.sendMessage("");
			player_command.sendMessage(ChatColor.RED + "                        ALERTER v" + Globali.plugin_version + " LANGUAGE INFO");			
			player_command.sendMessage("");
			player_command.sendMessage(Frasi.Current_language.replace("{LANGUAGE}", ChatColor.GOLD + Language_selected1 + ChatColor.WHITE));
			player_command.sendMessage("");
			player_command.sendMessage(Frasi.translate.replace("{TRANSLATE}", ChatColor.GOLD + Frasi.Translater1 + ChatColor.WHITE));
			player_command.sendMessage(Frasi.Website.replace("{WEBSITE}", ChatColor.BLUE + Frasi.Website1 + ChatColor.WHITE));
			player_command.sendMessage("");
			player_command.sendMessage(Frasi.Other_language.replace("{LIST}", Frasi.LANGUAGE1));		
			return true;
		}
		// Stores args[1] lowercased, ignores any further arguments and does not change
		// Language_selected; the new value is only picked up when carica_impostazioni runs again,
		// and anything unrecognised then becomes English.
		if((args[0].equalsIgnoreCase("language")) && args.length > 1)
		{
			startup.aggiorna_propriety("Language", args[1].toLowerCase());
			return true;
		}
		// Reached when the first argument is not "language".
		return false;
	}
}
