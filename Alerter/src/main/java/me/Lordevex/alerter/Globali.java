package me.Lordevex.alerter;

import com.nijikokun.register.payment.Method;
import com.nijikokun.register.payment.Methods;

import me.Lordevex.language.Frasi;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;

/**
 * Shared state and helpers of every part: switches read from Alerter.dat, the plugin name and
 * version, the message colours, names of block ids, payments and teleports.
 */
public class Globali {

	public static boolean activate_alerter = true;
	public static String plugin_name;
	public static String plugin_version;
	public static String preffix = "[Alerter]: ";
	public static ChatColor colore_default = ChatColor.WHITE;
	public static ChatColor colore_prefixx = ChatColor.GOLD;
	public static ChatColor colore_commando = ChatColor.GREEN;
	public static ChatColor colore_oggetto = ChatColor.RED;
	public static ChatColor colore_nome = ChatColor.GREEN;
	// quanti id puo' contenere una lista di blocchi
	public static int N2 = 500;
	public static boolean logxtxt = true;
	public static int log_day = 10;
	public static boolean Alerter_optimized = false;
	public static String link_url = "";
	public static String permissions_alerter_op = "alerter.all.op";

	/**
	 * The name of a block or item id; air and ids the game does not know give "ID not Found: <id>".
	 */
	public static String nome_ogetto(int id) {
		Material materiale = Material.getMaterial(id);
		if (materiale == null || materiale == Material.AIR) {
			return "ID not Found: " + id;
		}
		return materiale.name();
	}

	/** Whether the text is a whole number, digits only. */
	public static boolean controlla_se_numero(String testo) {
		if (testo == null || testo.length() == 0) {
			return false;
		}
		for (int i = 0; i < testo.length(); i++) {
			if (!startup.controlla_numero(testo.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Writes the message on lines 1 to 3 of the sign being written, 15 letters a line, and the
	 * event's four lines onto the sign that stands in the world now.
	 */
	public static void errore_cartello(SignChangeEvent event, String messaggio, Sign sign) {
		String[] parole = messaggio.split(" ");
		int riga = 1;
		String testo = "";
		for (int i = 0; i < parole.length && riga < 4; i++) {
			if (testo.length() > 0 && testo.length() + 1 + parole[i].length() > 15) {
				event.setLine(riga++, testo);
				testo = "";
			}
			testo = testo.length() > 0 ? testo + " " + parole[i] : parole[i];
		}
		if (riga < 4) {
			event.setLine(riga++, testo);
		}
		while (riga < 4) {
			event.setLine(riga++, "");
		}
		for (int i = 0; i < 4; i++) {
			sign.setLine(i, event.getLine(i));
		}
		sign.update();
	}

	/**
	 * Takes the amount from the account and tells the player. tassa is true for a tax of the
	 * settings or of an area, which cannot be taken, and so is not asked, when the server has no
	 * economy plugin; a price between players (false) needs the economy plugin. An amount of 0 or
	 * less costs nothing. Returns whether the player may go on.
	 */
	public static boolean pagamento(Player player, String conto, double denaro, boolean tassa, String motivo, Server server) {
		if (denaro <= 0) {
			return true;
		}
		if (!Methods.setMethod(server.getPluginManager())) {
			if (!tassa && player != null) {
				player.sendMessage(Frasi.frase_iconomy_error);
			}
			return tassa;
		}
		Method.MethodAccount account = Methods.getMethod().getAccount(conto);
		if (account == null) {
			if (player != null) player.sendMessage(Frasi.frase_iconomy_error2.replace("{PLAYER}", conto));
			return false;
		}
		if (!account.hasEnough(denaro)) {
			if (player != null) player.sendMessage(Frasi.frase_denaro_insufficente);
			return false;
		}
		account.subtract(denaro);
		if (player != null) {
			if (motivo.length() > 0) player.sendMessage(Frasi.frase_pagamaento1.replace("{MONEY}", "" + denaro).replace("{REASON}", motivo));
			else player.sendMessage(Frasi.frase_pagamaento.replace("{MONEY}", "" + denaro));
		}
		return true;
	}

	/** Pays the amount into the account and tells its player, when online. */
	public static void pagamento_riscosso(Player player, String conto, double denaro, boolean tassa, String motivo, Server server) {
		if (denaro <= 0 || !Methods.setMethod(server.getPluginManager())) {
			return;
		}
		Method.MethodAccount account = Methods.getMethod().getAccount(conto);
		if (account == null) {
			return;
		}
		account.add(denaro);
		if (player != null) {
			if (motivo.length() > 0) player.sendMessage(Frasi.frase_pagamaento_ricevuto1.replace("{MONEY}", "" + denaro).replace("{REASON}", motivo));
			else player.sendMessage(Frasi.frase_pagamaento_ricevuto.replace("{MONEY}", "" + denaro));
		}
	}

	/** /al tp <player> [player] */
	public static void teleport_to_player(CommandSender sender, String[] args, Server server) {
		teletrasporta(sender, args, 1, "/al tp <player> [player]", server);
	}

	/** /altp <player> [player] */
	public static void teleport_to_player1(CommandSender sender, String[] args, Server server) {
		teletrasporta(sender, args, 0, "/altp <player> [player]", server);
	}

	// Porta il sender dal player args[da], oppure args[da] da args[da+1].
	static void teletrasporta(CommandSender sender, String[] args, int da, String uso, Server server) {
		if (args.length <= da || (args.length == da + 1 && !(sender instanceof Player))) {
			sender.sendMessage(Frasi.frase_information_required);
			sender.sendMessage(colore_commando + uso);
			return;
		}
		int arrivo = args.length > da + 1 ? da + 1 : da;
		Player chi = arrivo > da ? server.getPlayer(args[da]) : (Player) sender;
		Player dove = server.getPlayer(args[arrivo]);
		if (chi == null || dove == null) {
			String nome = chi == null ? args[da] : args[arrivo];
			sender.sendMessage(Frasi.frase_player_offline.replace("{PLAYER}", colore_nome + nome + colore_default));
			return;
		}
		chi.teleport(dove.getLocation());
		sender.sendMessage(Frasi.frase_teleport.replace("{1}", colore_nome + dove.getDisplayName()));
	}
}
