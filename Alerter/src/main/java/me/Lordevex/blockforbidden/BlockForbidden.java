/*
 * Holds the shared state of the block-forbidden feature; BlockForbidden_main fills it from the
 * settings file and the block listener reads it.
 */
package me.Lordevex.blockforbidden;

import me.Lordevex.alerter.Globali;

import org.bukkit.ChatColor;

public class BlockForbidden 
{

	static String  prefixx		= Globali.colore_prefixx+Globali.preffix+ChatColor.YELLOW+Globali.colore_default;

	
	public static boolean Activate_blockforbidden = true;
	
	public static ChatColor Colore_avviso   = ChatColor.BLUE;
	public static ChatColor Colore_green    = ChatColor.GREEN;
	public static ChatColor Colore_red    = ChatColor.RED;
	
	
	/**
	 * Only indexes below pos_materiali_non_ammessi hold loaded block ids, and the capacity is
	 * Globali.N2.
	 */
	static  int[] materiali_non_ammessi   	 = new int[Globali.N2];
	static int pos_materiali_non_ammessi    = 0 ;
	 
	static String permissions_oggetti_vietati = "alerter.blockforbidden.bypass";
	
	static String alerter_op = "alerter.all.op";
}
