/*
 * Turns a hit into an inventory view. It acts when one player strikes another while holding the
 * configured item, with their item toggle on and the open-all permission held. The attacker then
 * runs the al inv command on the target and the damage is cancelled.
 */
package me.Lordevex.openinv;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.permissions.Permissions_main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityListener;

public class OpenInvEntityListener extends EntityListener {
	Alerter plugin;

	public OpenInvEntityListener(final Alerter scrap) {
		plugin = scrap;
	}

	@Override
	public void onEntityDamage(final EntityDamageEvent event) {
		if (event instanceof EntityDamageByEntityEvent) {
			final EntityDamageByEntityEvent evt = (EntityDamageByEntityEvent) event;
			final Entity attacker = evt.getDamager();
			final Entity defender = evt.getEntity();

			// Both sides must be players; any other fight passes through untouched.
			if (!(attacker instanceof Player && defender instanceof Player)) {
				return;
			}
			final Player player = (Player) attacker;
			// Each check that fails returns early and leaves the damage as it is.
			if (player.getItemInHand().getType().getId() != OpenInv
					.GetItemOpenInvItem()) {
				return;
			}
			if (!OpenInv.GetPlayerItemOpenInvStatus(player.getName())) {
				return;
			}
			if (!Alerter.permissions(player, OpenInv.permissions_openall, Permissions_main.Alerter_inventory_all_op)) {
				return;
			}

			final Player target = (Player) defender;
			// The attacker runs /al inv on the target, and the hit is zeroed and cancelled so it
			// does nothing.
			player.performCommand("al inv " + target.getName());
			evt.setDamage(0);
			evt.setCancelled(true);

		}
	}
}
