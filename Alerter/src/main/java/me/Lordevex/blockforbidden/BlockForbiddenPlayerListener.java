/*
 * Cancels emptying a bucket when the bucket or the liquid it holds matches an entry in
 * BlockForbidden's forbidden list, unless the player is an op or has the bypass permission. The
 * player is told the bucket's name and the scan stops at the first match.
 */
package me.Lordevex.blockforbidden;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.language.Frasi;
import me.Lordevex.permissions.Permissions_main;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerListener;

public class BlockForbiddenPlayerListener extends PlayerListener 
{

	
	/**
	 * The instance goes into a static field, so each new listener replaces it for every holder.
	 */
	public BlockForbiddenPlayerListener(Alerter instance) 
	{	
		plugin = instance;
	}
	
public static Alerter plugin;


	

public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event)
{
	if (Globali.activate_alerter) 
	{
		// Bucket 326 also checks 8 and 9, and bucket 327 also checks 10 and 11, so listing any of
		// those ids blocks emptying that bucket. For other buckets liquid_id stays -2, so the bucket's
		// own id, -2 and -1 are checked.
		int liquid_id=-2;
		if(event.getBucket().getId()==326)
		{
			liquid_id=8;
		}
		else if(event.getBucket().getId()==327)
		{
			liquid_id=10;
		}
		
		
		
		Player player = event.getPlayer();
		
		// Only the first pos_materiali_non_ammessi entries count as filled.
		for(int i=0;i<BlockForbidden.pos_materiali_non_ammessi;i++)
		{	
			String oggetto=Globali.nome_ogetto(BlockForbidden.materiali_non_ammessi[i]);
			if(Alerter.permissions(player, BlockForbidden.permissions_oggetti_vietati, Permissions_main.alerter_blockforbidden_bypass_op)==false&&!player.isOp())
			{
				// An entry whose looked-up name contains ID not Found: 0 never blocks anything,
				// even when its id matches.
				if((event.getBucket().getId()==BlockForbidden.materiali_non_ammessi[i]||liquid_id==BlockForbidden.materiali_non_ammessi[i]||(liquid_id+1)==BlockForbidden.materiali_non_ammessi[i])&&!(oggetto.contains("ID not Found: 0")))
				{		
				player.sendMessage(Frasi.frase_materiale_vietato.replace("{BLOCK}", BlockForbidden.Colore_avviso+Globali.nome_ogetto(event.getBucket().getId())+BlockForbidden.Colore_red));
				event.setCancelled(true);
				break;
				}
			}
		}
    }
}

}
