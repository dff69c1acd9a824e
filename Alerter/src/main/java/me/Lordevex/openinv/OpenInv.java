/*
 * Lets one player view another online player's inventory. On enable the feature switch is read
 * from Alerter.dat. onCommand handles the open and inv subcommands, checks the switch and the
 * permission, and hands over to apri_inv. apri_inv resolves the target, applies the exempt and
 * cross-world rules, remembers the target per viewer, swaps the target's inventory for a
 * PlayerInventoryChest when needed, and passes it to the viewer. The config accessors keep
 * per-player toggles and the item ID that OpenInvEntityListener reads.
 */
package me.Lordevex.openinv;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.language.Frasi;
import me.Lordevex.permissions.Permissions_main;

import net.minecraft.server.ContainerPlayer;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.ICrafting;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.util.config.Configuration;

public class OpenInv {

	public static void onDisable() {
	};

	/**
	 * Permission nodes, passed to Alerter.permissions together with an op flag from
	 * Permissions_main.
	 */
	public static String permissions_openinv = "Alerter.inventory.open";
	public static String permissions_openall = "Alerter.inventory.all";
	public static String permissions_OpenInv_override = "Alerter.OpenInv.override";
	public static String permissions_OpenInv_crossworld = "Alerter.OpenInv.crossworld";
	public static String permissions_OpenInv_openinv = "Alerter.invendtory.open";
	public static String permissions_OpenInv_exempt = "Alerter.OpenInv.exempt";

	/**
	 * Master switch for the feature; the join, respawn and command paths all test it.
	 */
	public static boolean Inventory_control_activate = true;

	public static Configuration config;

	public static void onEnable() {
		carica_impostazioni();
	}

	/**
	 * Loads the Activate_Inventory_control setting from Alerter.dat.
	 */
	static void carica_impostazioni() {

		// The path is relative to the server's working directory.
		final String mainDirectory = "plugins/Alerter";
		final File alerterFile = new File(mainDirectory + File.separator
				+ "Alerter.dat");
		final Properties prop = new Properties();
		try {
			final FileInputStream in = new FileInputStream(alerterFile);
			prop.load(in);
			// carica impostazioni globali
			if (prop.getProperty("Activate_Inventory_control", "true").contains(
					"true")) {
				// Any value containing "true" keeps the feature on, and a missing key defaults to
				// on; if the file cannot be read the stack trace is printed and the flag keeps its
				// current value.
				Inventory_control_activate = true;
			} else {
				Inventory_control_activate = false;
			}
			in.close();
		} catch (final IOException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Replaces the player's inventory with one that other players can open.
	 */
	public static void ReplaceInv(final CraftPlayer cplayer) {
		try {
			final EntityPlayer player = cplayer.getHandle();
			// The order matters: the inventory is replaced first so the rebuilt default container
			// wraps the new one, and the active container points at that container before the
			// calls made on it.
			player.inventory = new PlayerInventoryChest(player.inventory);
			player.defaultContainer = new ContainerPlayer(player.inventory,
					!player.world.isStatic);
			player.activeContainer = player.defaultContainer;
			((ICrafting) player).a(player.activeContainer,
					player.activeContainer.b());
			player.activeContainer.a();
			cplayer.setHandle(player);
		} catch (final Exception e) {
			// Failures are printed and swallowed, so callers cannot tell from this method whether
			// the swap happened; apri_inv checks the inventory's type instead.
			System.out
					.println("[Alerter] Error while trying to override player inventory, error: "
							+ e.getMessage());
		}
	}

	public static boolean GetPlayerItemOpenInvStatus(final String who) {
		// Keys are lowercased, so "Steve" and "steve" share one toggle, and a toggle that was
		// never set reads as false.
		return config.getBoolean("ItemOpenInv." + who.toLowerCase() + ".toggle",
				false);
	}

	public static void SetPlayerItemOpenInvStatus(final String who,
			final boolean val) {
		config.setProperty("ItemOpenInv." + who.toLowerCase() + ".toggle", val);
		config.save();
	}

	public static int GetItemOpenInvItem() {
		// Falls back to 280 when the key is unset.
		return config.getInt("ItemOpenInvItemID", 280);
	}

	/**
	 * Returns the stored value, storing the default value if none is set.
	 */
	public static Object GetFromConfig(final String data,
			final Object defaultValue) {
		final Object val = config.getProperty(data);
		if (val == null) {
			config.setProperty(data, defaultValue);
			return defaultValue;
		}
		return val;
	}

	public static void SaveToConfig(final String data, final Object value) {
		config.setProperty(data, value);
		config.save();
	}

	/**
	 * One history per viewer, created on first use by apri_inv.
	 */
	public static HashMap<Player, OpenInvHistory> theOpenInvHistory = new HashMap<Player, OpenInvHistory>();

	public static boolean onCommand(final CommandSender sender,
			final Command command, final String label, final String[] args,
			final Server server) {
		// Returns false for any first argument other than open/inv, leaving it to the caller.
		// The console has no inventory to open one in, so it is answered as one without the permission.
		final Player player = sender instanceof Player ? (Player) sender : null;
		if (args[0].equalsIgnoreCase("open") || args[0].equalsIgnoreCase("inv")) {
			if (!Inventory_control_activate) {
				sender.sendMessage(Frasi.frase_zone_disable);
				return true;
			}
			if (!Alerter.permissions(player, permissions_openinv, Permissions_main.Alerter_inventory_open_op)) {
				sender.sendMessage(Frasi.frase_no_permesso);
				return true;
			}
			if (args.length < 2) {
				apri_inv(player, "", sender, server);
			} else {
				apri_inv(player, args[1], sender, server);
			}
			return true;
		}
		return false;
	}

	/**
	 * Opens the target's inventory; an empty name reopens the last target.
	 */
	public static boolean apri_inv(final Player player, final String target_name,
			final CommandSender sender, final Server server) {
		OpenInvHistory history = theOpenInvHistory.get(player);
		if (history == null) {
			history = new OpenInvHistory(player);
			theOpenInvHistory.put(player, history);
		}

		Player target;
		// An empty name reuses the stored name, so it resolves to whoever is online under that
		// name now.
		if (target_name.length() < 1) {
			if (history.lastPlayer == null) {
				sender.sendMessage(Frasi.history_empty);
				return true;
			}
			target = server.getPlayer(history.lastPlayer);
		} else {
			target = server.getPlayer(target_name);
		}
		if (target == null) {
			sender.sendMessage(Frasi.Player_not_found.replace("{PLAYER}",
					ChatColor.BLUE + target_name + ChatColor.RED));
			return true;
		}

		// Players are compared by reference.
		if (target == player) {
			sender.sendMessage(Frasi.Inventory_self);
			return true;
		}
		// controllo se il player da controllare non sia esente
		if (!Alerter.permissions((Player) sender, permissions_OpenInv_override, Permissions_main.Alerter_inventory_open_op)
				&& Alerter.permissions(target, permissions_OpenInv_exempt, Permissions_main.Alerter_inventory_open_op)) {
			// An exempt target is refused only to senders without the override permission.
			sender.sendMessage(Frasi.Inventory_protected.replace("{PLAYER}",
					ChatColor.BLUE + target.getDisplayName() + ChatColor.RED));
			return true;
		}
		// controllo se è in un altro mondo
		if (!Alerter.permissions((Player) sender, permissions_OpenInv_crossworld, Permissions_main.Alerter_inventory_open_op)
				&& !Alerter.permissions((Player) sender,
						permissions_OpenInv_override, Permissions_main.Alerter_inventory_open_op)
				&& (target.getWorld() != player.getWorld())) {
			// A sender in a different world from the target gets through with either the
			// crossworld or the override permission.
			sender.sendMessage(Frasi.Player_not_world.replace("{PLAYER}",
					ChatColor.BLUE + target.getDisplayName() + ChatColor.RED));
			return true;
		}

		// The name is stored only after every check has passed, so a refused attempt does not
		// change what an empty name reopens.
		history.lastPlayer = target.getName();

		final EntityPlayer entityplayer = ((CraftPlayer) player).getHandle();
		final EntityPlayer entitytarget = ((CraftPlayer) target).getHandle();

		// The swap is done only when the target does not already have a PlayerInventoryChest; the
		// join and respawn listeners usually do it earlier when the switch is on.
		if (!(entitytarget.inventory instanceof PlayerInventoryChest)) {
			ReplaceInv((CraftPlayer) target);
		}

		entityplayer.a(entitytarget.inventory);

		// Each open schedules a task that resends the target's inventory once after 30 s, on the
		// server thread.
		final long delay = 20 * 30;

		// The task is registered under the plugin that Globali.plugin_name resolves to.
		server.getScheduler().scheduleSyncDelayedTask(server.getPluginManager().getPlugin(Globali.plugin_name), new Runnable() {
			@Override
			public void run() {
				target.updateInventory();
			}
		}, delay);

		return true;
	}
}
