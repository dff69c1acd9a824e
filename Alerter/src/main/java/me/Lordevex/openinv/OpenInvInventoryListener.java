/*
 * Holds the plugin reference only; no inventory events are handled here.
 */
package me.Lordevex.openinv;

import me.Lordevex.alerter.Alerter;

import org.bukkit.event.inventory.InventoryListener;

public class OpenInvInventoryListener extends InventoryListener {
	Alerter plugin;
	
	
	public OpenInvInventoryListener(Alerter scrap) {
		plugin = scrap;
	}
}
