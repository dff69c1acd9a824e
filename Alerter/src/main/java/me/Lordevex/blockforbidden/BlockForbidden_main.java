/*
 * Loads the block-forbidden settings into BlockForbidden when the feature is enabled; disabling
 * does nothing, and onCommand handles no command, returning false for all.
 */
package me.Lordevex.blockforbidden;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import me.Lordevex.alerter.startup;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BlockForbidden_main 
{
	


	public static void onEnabled() 
	{
		
		carica_impostazioni();
		
	}


		public static void onDisable() 
		{
		}

			public static boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args, Player player_command) 
			{
		
				return false;
			}

	
static void carica_impostazioni() 
{

	String mainDirectory = "plugins/Alerter";
	File alerterFile = new File(mainDirectory + File.separator + "Alerter.dat");

	Properties prop = new Properties();

	try{
		FileInputStream in = new FileInputStream(alerterFile);
		prop.load(in);

			// Any value containing true enables the feature, and a missing key defaults to true.
			if(prop.getProperty("Activate_block_forbidden","true").contains("true"))
			{
				BlockForbidden.Activate_blockforbidden = true;
			}
			else
			{
				BlockForbidden.Activate_blockforbidden = false;
			}
			
	
			
		String forbidden_list=prop.getProperty("Block_forbidden","");
		// Resetting the count before parsing makes a reload replace the list rather than append to
		// it, and a list rejected by startup.controlla_settaggi_lista leaves it empty.
		BlockForbidden.pos_materiali_non_ammessi = 0;
		if(forbidden_list.length()>0)
		{
			if(startup.controlla_settaggi_lista(forbidden_list,"Block_forbidden","all"))
			{
				String delimiter2 = ",";
				String[] temp2 = forbidden_list.split(delimiter2);
				for(int i = 0; i < temp2.length ; i++)
				{
						// Each comma-separated entry must parse as an int and the list must fit in
						// Globali.N2 slots, e.g. "46,10" stores ids 46 and 10 and sets the count
						// to 2.
						BlockForbidden.materiali_non_ammessi[i]=Integer.parseInt(temp2[i]);
						BlockForbidden.pos_materiali_non_ammessi++;
				}
			}
		}
			
		in.close();

	} 
	catch (IOException e) 
	{
		e.printStackTrace();
	}
	
}

}
