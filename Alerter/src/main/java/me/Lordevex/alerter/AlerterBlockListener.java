package me.Lordevex.alerter;

import org.bukkit.event.block.BlockListener;

/**
 * Registered for sign changes; holds the plugin only.
 */
public class AlerterBlockListener extends BlockListener {
	Alerter plugin;

	public AlerterBlockListener(Alerter instance) {
		plugin = instance;
	}
}
