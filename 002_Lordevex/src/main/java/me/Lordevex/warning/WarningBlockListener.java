/*
 * Watches block placing and breaking. When the master switch and the flag for that action are both
 * on, it looks the block's ID up in Warning's placed or broken list. A match builds the alert from
 * the language template, with coloured object and player names, and passes it to
 * Warning.salva_evento under the "Blocks" log.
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
    public static Alerter plugin;

    public WarningBlockListener(final Alerter instance) {
        plugin = instance;
    }

    @Override
    public void onBlockPlace(final BlockPlaceEvent event) {
		final Block block = event.getBlockPlaced();
		final Player player = event.getPlayer();


		if (!Warning.activate_place)
			return;
		
		if (!Globali.activate_alerter)
			return;
		
		
		
		// Only the first matching entry raises an alert, so an ID listed twice still gives one
		// alert; entries whose name lookup returns the "ID not Found: 0" text are skipped.
		for (int i = 0; i < Warning.pos_materiali; i++) {
			String oggetto = Globali.nome_ogetto(Warning.materiali[i]);
			if (block.getType().getId() == Warning.materiali[i]
					&& !oggetto.contains("ID not Found: 0")) {
				// {ID} is blanked here, so the number salva_evento would put in never shows in
				// block alerts.
				String allarme = Frasi.warning_place
						.replace(
								"{OBJECT}",
								Warning.colore_oggetto
										+ oggetto
										+ Globali.colore_default).replace("{PLAYER}",
								Warning.colore_nome + player.getDisplayName()+ Globali.colore_default).replace("{ID}", "");
				Warning.salva_evento(player, allarme, "Blocks", 2);
				return; 
			}
		}
    }
    
    @Override
    public void onBlockBreak(final BlockBreakEvent event) {
    	

		if (!Warning.activate_breaking)
			return;
		
		if (!Globali.activate_alerter)
			return;
		
    	final Block block =  event.getBlock();

		// Breaking uses the same first-match rule, read against the broken-block list.
		for (int i = 0; i < Warning.pos_materiali_rotti; i++) {
			String oggetto = Globali.nome_ogetto(Warning.materiali_rotti[i]);
			if ((block.getType().getId() == Warning.materiali_rotti[i])&& !oggetto.contains("ID not Found: 0")) {
				

				// The player is only fetched once an entry matches.
				final Player player = event.getPlayer();
				String allarme = Frasi.warning_destroy
						.replace(
								"{OBJECT}",
								Warning.colore_oggetto
										+ oggetto
										+ Globali.colore_default).replace("{PLAYER}",
								Warning.colore_nome + player.getDisplayName()+ Globali.colore_default).replace("{ID}", "");
				Warning.salva_evento(player, allarme, "Blocks", 1);
				return; 
			}
		}
		

		
    }
}
