/*
 * Records suspicious player actions. salva_evento drops players who are exempt and actions in
 * worlds that are not watched. It logs the alert to the server logger, then sends it to the
 * players listed in Array_op or to the whole server, and stores the player and location in a
 * 31-slot ring. The listeners in this package fill Array_op and read the static flags, ID lists
 * and colours declared here.
 */
package me.Lordevex.warning;

import java.util.logging.Logger;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.alerter.code;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Warning {

	static String alerter_notification = "alerter.al.notification";
	static String alerter_notification_deny = "alerter.notification.deny";
	static String alerter_notification_break_deny = "alerter.notificationdeny.break";
	static String alerter_notification_place_deny = "alerter.notificationdeny.place";
	static String alerter_notification_commands_deny = "alerter.notificationdeny.commands";
	static String alerter_op = "alerter.all.op";

	public static boolean activate_place = true;
public static boolean activate_breaking = true;
public static boolean activate_commandi = true;
public static boolean log_only_console = false;
public static boolean Alerter_op = false;
public static boolean Warning_all = false;
public static boolean Activate_warning = true;
public static boolean Alert_op = true;
public static String preffix = "[Alerter]: ";
/**
 * IDs of blocks whose placing raises an alert; only the first pos_materiali entries are read, and
 * materiali_rotti with pos_materiali_rotti does the same for breaking.
 */
public static int materiali[] = new int[Globali.N2];
public static int pos_materiali = 0;
public static int materiali_rotti[] = new int[Globali.N2];
public static int pos_materiali_rotti = 0;
/**
 * Names of watched worlds; while pos_world is 0, every world is watched.
 */
public static String World[] = new String[Globali.N2];
public static int pos_world = 0;
static int N = 31;
static int N1 = 31;
/**
 * Ring of the last N1 alerted players, with Array_alert_location at the same index holding where
 * each stood; pos_al is the next slot to write and pos_al1 counts the alerts stored.
 */
static Player[] Array_alert = new Player[N1];
public static Location Array_alert_location[] = new Location[N1];
static int pos_al = 0;
public static int pos_al1 = 0;
/**
 * Players who receive alert messages; pos_op counts the live entries at the front, and the player
 * listener keeps the list.
 */
public static Player Array_op[] = new Player[N];
public static int pos_op = 0;
static ChatColor colore_oggetto = ChatColor.RED;
static ChatColor colore_nome = ChatColor.GREEN;
public static ChatColor colore_default = ChatColor.WHITE;
public static ChatColor colore_prefixx = ChatColor.GOLD;
static ChatColor colore_commando = ChatColor.GREEN;
static ChatColor colore_zone_name = ChatColor.GREEN;

				

	public static void salva_evento(final Player player, final String allarme,
			final String log_file, final int type) {

		Logger log = Logger.getLogger("Minecraft");

		// gli op e chi riceve le notifiche non vengono segnalati, salvo Alerter_op
		if ((player.isOp() || Alerter.permissions(player, alerter_notification))
				&& !Alerter_op) {
			return;
		}

		if (!mondo(player.getWorld().getName()))
			return;

		log.info(preffix + allarme);

		if (!log_only_console) {
		// With Warning_all the raw alert goes to the whole server with {ID} left in the text;
		// otherwise each listed player who still holds the notification permission gets a copy
		// with {ID} set to pos_al.
		if (!Warning_all)
			for (int i = 0; i < pos_op; i++) {
				int nega = 0;
				// nega blocks delivery only when Alert_op is false and the acting player is an op,
				// which can get this far only with Alerter_op set.
				if (!Alert_op) {
					if (player.isOp()) {
						nega = 1;
					}
				}
				if (Alerter.permissions(Array_op[i], alerter_notification)
						&& nega == 0) {

						Array_op[i].sendMessage(allarme.replace("{ID}", "[" + pos_al + "]"));
				}
			}
		else if (Warning_all) {

			player.getServer().broadcastMessage(allarme);
		}
		}
		// The alert is stored after the messages are sent, so the {ID} they carried is the slot it
		// lands in.
		Array_alert[pos_al] = player;
		Array_alert_location[pos_al] = player.getLocation();
		if (Globali.logxtxt) {
			code.log_lineatxt(allarme, "", player.getLocation(), log_file);
		}
		pos_al = pos_al + 1;
		if (pos_al1 <= N1)
			pos_al1 = pos_al1 + 1;
		// Wrap example: with pos_al at 30 the alert fills slot 30, pos_al becomes 31 and is reset
		// to 0, so the next alert overwrites the oldest.
		if (pos_al >= N1) {
			pos_al = 0;
		}

	}

	/**
	 * contains plus an equal length amounts to a case-insensitive name match, so "World" matches a
	 * listed "world" but "world_nether" does not.
	 */
	public static boolean mondo(final String world_name) {
		if (pos_world == 0)
			return true;
		for (int i = 0; i < pos_world; i++) {

			if (world_name.toLowerCase().contains(World[i].toLowerCase())
					&& world_name.length() == World[i].length()) {
				return true;
			}
		}
		return false;
	}

}
