/*
 * Enforces the forbidden-block list during world events while Globali.activate_alerter is set.
 * Placing a listed block is cancelled with a message unless the player is an op or has the bypass
 * permission. A listed block that burns is handled only when it is TNT: the burn is cancelled and
 * the block removed.
 */
package me.Lordevex.blockforbidden;

import java.util.logging.Logger;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.language.Frasi;
import me.Lordevex.permissions.Permissions_main;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockForbiddenBlockListener extends BlockListener 
{


	
	public BlockForbiddenBlockListener(Alerter instance) 
	{	
		plugin = instance;
	}
	
public static Alerter plugin;


public void onBlockPlace(BlockPlaceEvent event)
{
	if (Globali.activate_alerter) 
	{
		Block block = event.getBlockPlaced();
		Player player = event.getPlayer();
		
			for(int i=0;i<BlockForbidden.pos_materiali_non_ammessi;i++)
			{	
				String oggetto=Globali.nome_ogetto(BlockForbidden.materiali_non_ammessi[i]);
				if(Alerter.permissions(player, BlockForbidden.permissions_oggetti_vietati, Permissions_main.alerter_blockforbidden_bypass_op)==false&&!player.isOp())
				{
					// Ids whose name lookup contains the not-found text are never blocked, even
					// when they are listed.
					if((block.getType().getId()==BlockForbidden.materiali_non_ammessi[i])&&!(oggetto.contains("ID not Found: 0")))
					{		
					player.sendMessage(Frasi.frase_materiale_vietato.replace("{BLOCK}", BlockForbidden.Colore_avviso+Globali.nome_ogetto(block.getType().getId())+BlockForbidden.Colore_red));
					event.setCancelled(true);
					// Stops at the first match so the message is sent once.
					break;
					}
				}
			}
    }
}


public Logger log = Logger.getLogger("Minecraft");

public void onBlockIgnite(BlockIgniteEvent event) 
{
}

public void onBlockBurn(BlockBurnEvent event)
{

	if (Globali.activate_alerter) 
	{
	Block block = event.getBlock();
		
		
			for(int i=0;i<BlockForbidden.pos_materiali_non_ammessi;i++)
			{	
				if((block.getTypeId()==BlockForbidden.materiali_non_ammessi[i ]))
				{
					// 46 = TNT
					if(block.getTypeId()==46)
					{
						event.setCancelled(true);
						
						
						World world=event.getBlock().getWorld();
						// Setting the block to id 0 clears it, so although the burn event is
						// cancelled the TNT is still gone.
						world.getBlockAt(block.getLocation()).setTypeId(0);
						break;
					}
				}
			}
	}
}

}
