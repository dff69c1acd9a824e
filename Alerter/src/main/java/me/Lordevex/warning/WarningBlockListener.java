/*
 * Raises alerts when a block whose type ID is on a watch list is placed or broken. Each handler
 * does nothing when its flag in Warning or Globali.activate_alerter is off, and otherwise scans
 * the matching list. On the first hit it fills the Frasi template and hands it to
 * Warning.salva_evento with the Blocks log name.
 */
package me.Lordevex.warning;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.language.Frasi;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;

public class WarningBlockListener extends BlockListener {

	/**
	 * Static, so each new listener replaces the instance stored by the previous one.
	 */
	public static Alerter plugin;

	public WarningBlockListener(final Alerter instance) {
		plugin = instance;
	}

	public void onBlockPlace(BlockPlaceEvent event){
		Block block = event.getBlockPlaced();
		String oggetto="";
		String allarme = "";
		Player player = event.getPlayer();
		int x=0;
		if (Warning.activate_place!=true || Globali.activate_alerter==false){
			x=1;

		}
		if(x==0){
			for (int i=0;i<Warning.pos_materiali;i++){
				oggetto=Globali.nome_ogetto((Warning.materiali[i]));
				// Entries whose name from Globali.nome_ogetto contains the not-found text are
				// skipped, and break stops after the first match, so one event raises at most one
				// alert even if an ID is listed twice.
				if (block.getType().getId()==Warning.materiali[i] && !oggetto.contains("ID not Found: 0")){
					allarme=Frasi.warning_place.replace("{OBJECT}", Warning.colore_oggetto+oggetto+Globali.colore_default).replace("{PLAYER}", Warning.colore_nome+player.getDisplayName()+Globali.colore_default);
					Warning.salva_evento(player, allarme, "Blocks",2);
					break;
				}
			}
		}
		
	}
	public void onBlockBreak(BlockBreakEvent event){
		int x=0;
		if (Warning.activate_breaking!=true || Globali.activate_alerter==false){
			x=1;
		}
		if(x==0){
			Block block = event.getBlock();
			String oggetto="";
			String allarme = "";
			for (int i=0;i<Warning.pos_materiali_rotti;i++){
				oggetto=Globali.nome_ogetto((Warning.materiali_rotti[i]));
				if (block.getType().getId()==Warning.materiali_rotti[i] && !oggetto.contains("ID not Found: 0")){
					Player player = event.getPlayer();
					allarme=Frasi.warning_destroy.replace("{OBJECT}", Warning.colore_oggetto+oggetto+Globali.colore_default).replace("{PLAYER}", Warning.colore_nome+player.getDisplayName()+Globali.colore_default);
					Warning.salva_evento(player, allarme, "Blocks",1);
					break;
				}
			}
		}
	}
}
