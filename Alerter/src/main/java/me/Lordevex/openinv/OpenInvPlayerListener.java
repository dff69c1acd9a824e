/*
 * Swaps each player's inventory for a PlayerInventoryChest on join and on respawn while the
 * feature is on, so OpenInv can later open it. After an item pickup it resends the player's
 * inventory. The move and interact handlers do nothing.
 */
package me.Lordevex.openinv;


import me.Lordevex.alerter.Alerter;

import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class OpenInvPlayerListener extends PlayerListener {
	
	Alerter plugin;
	
	
	
	public OpenInvPlayerListener(Alerter instance) {
		plugin = instance;

		}
	
	
	
	
	@Override
	public void onPlayerJoin(PlayerJoinEvent event) {
		 if (OpenInv.Inventory_control_activate)
			 OpenInv.ReplaceInv((CraftPlayer) event.getPlayer());
	}
	
	@Override
	public void onPlayerRespawn(PlayerRespawnEvent event) {
		// Respawn repeats the swap done on join.
		if (OpenInv.Inventory_control_activate)
			OpenInv.ReplaceInv((CraftPlayer) event.getPlayer());
	}
	
	
	public void onPlayerMove(PlayerMoveEvent evt)
	{
	}
	
	@Override
	public void onPlayerPickupItem(final PlayerPickupItemEvent event) {
		// The inventory is resent now and again 100 ms later, on the server thread.
		event.getPlayer().updateInventory();
		// 2 ticks.
		long delay = 2;
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run() {
				 event.getPlayer().updateInventory();
			}
		}, delay);
	}
	
	public void onPlayerInteract(PlayerInteractEvent event)
	{
	}
			

}
