/*
 * Tracks which players receive alerts and raises alerts for buckets and commands. Join adds ops
 * and notification holders to Warning.Array_op and quit removes the player; /op and /deop typed by
 * an op update the same list. Emptying and filling a bucket are checked against Warning's placed
 * and broken lists. Every command from a non-exempt player is reported through
 * Warning.salva_evento, with the arguments of /login and /register masked.
 */
package me.Lordevex.warning;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.alerter.readURL;
import me.Lordevex.language.Frasi;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * The Class WarningPlayerListener.
 */
public class WarningPlayerListener extends PlayerListener {
	
	/** The plugin. */
	public static Alerter plugin;
	
	
	
	/**
	 * Instantiates a new warning player listener.
	 * 
	 * @param instance the instance
	 */
	public WarningPlayerListener(Alerter instance) {
		plugin = instance;

		}
	
	
	@Override
	public void onPlayerJoin(final PlayerJoinEvent event) {
		final Player player = event.getPlayer();
		
		
		if (player.isOp() || Alerter.permissions(
				event.getPlayer(), Warning.alerter_notification)) {
			// Ops and notification holders are added to the notified list once, and update checks
			// run only for them.
			controlla_op(player);
			readURL.cerca_aggiornamento1(player);
		}

		
	}
	
	@Override
	public void onPlayerQuit(final PlayerQuitEvent event) {
		final Player player = event.getPlayer();


		// Removed whatever the player holds now, so one who lost op or the permission is not kept.
		cancella_op(player);

	}

	
	
	/**
	 * Removes the player from the notified ops list.
	 */
	public void cancella_op(final Player player) {
		// Entries are matched by reference; once one is found the later entries shift one place
		// left and the count drops. For example, removing B from [A, B, C] with pos_op 3 leaves A
		// and C at the front and pos_op at 2, and slots at or past pos_op are not read. A player
		// who is not listed leaves the list unchanged.
		int j = 0;

		while (j < Warning.pos_op && Warning.Array_op[j] != player) {
			
			 j++;
		}
		if (j < Warning.pos_op) {

			Warning.Array_op[j] = null;

			for (int i = j; i < Warning.pos_op - 1; i++) {
				Warning.Array_op[i] = Warning.Array_op[i + 1];
			}
			Warning.pos_op = Warning.pos_op - 1;

		}
	}

	/**
	 * Adds the player to the notified ops list if not already there.
	 */
	public void controlla_op(final Player player) {
		
		// j stops at the first slot holding the player or at pos_op, so a player is appended only
		// when absent and a rejoin adds no duplicate.
		int j = 0;
		

		while (j < Warning.pos_op && Warning.Array_op[j] != player) {
			
			 j++;
		}
		if (j == Warning.pos_op) {
			Warning.Array_op[Warning.pos_op] = player;
			Warning.pos_op = Warning.pos_op + 1;
		}

	}
	
	
	@Override
	public void onPlayerBucketEmpty(final PlayerBucketEmptyEvent event) {
		// hgg widens the match: a bucket ID of 326 lets list entries 8 and 9 match as well as 326
		// itself, 327 adds 10 and 11, and any other bucket leaves hgg at -2.
		int hgg = -2;
		if (event.getBucket().getId() == 326) {
			hgg = 8;
		} else if (event.getBucket().getId() == 327) {
			hgg = 10;
		}
		final Player player = event.getPlayer();

		

		if (!Warning.activate_place)
			return;
		
		if (!Globali.activate_alerter)
			return;

		for (int i = 0; i < Warning.pos_materiali; i++) {
			final String oggetto = Globali.nome_ogetto(Warning.materiali[i]);
			if ((event.getBucket().getId() == Warning.materiali[i])
					|| (hgg == Warning.materiali[i])
					|| (hgg + 1 == Warning.materiali[i])) {
				if (!oggetto.contains("ID not Found: 0")) {
					// This text is built inline rather than from a language template, and carries
					// pos_al directly as its number.
					String allarme = "[" + Warning.pos_al + "] Detected "
							+ Warning.colore_oggetto + oggetto
							+ Warning.colore_default + " placing by: "
							+ Warning.colore_nome + player.getDisplayName();
					Warning.salva_evento(player, allarme, "Blocks", 2);
					return;
				}
			}
		}
	}

	public void onPlayerBucketFill(final PlayerBucketFillEvent event) {
		

	
		
		if (!Warning.activate_breaking)
			return;
		
		if (!Globali.activate_alerter)
			return;
		
		// Filling compares the clicked block's ID, not the bucket's, against the broken-block
		// list.
		for (int i = 0; i < Warning.pos_materiali_rotti; i++) {
			final String oggetto = Globali.nome_ogetto(Warning.materiali_rotti[i]);
			if ((event.getBlockClicked().getTypeId() == Warning.materiali_rotti[i])) {
				if (!oggetto.contains("ID not Found: 0")) {
					final Player player = event.getPlayer();
					String allarme = "[" + Warning.pos_al + "] Detected "
							+ Warning.colore_oggetto + oggetto
							+ Warning.colore_default + " destroy caused by: "
							+ Warning.colore_nome + player.getDisplayName();
					Warning.salva_evento(player, allarme, "Blocks", 1);
				}
			}
		}
	}

	
	

	
	@Override
	public void onPlayerCommandPreprocess(
			final PlayerCommandPreprocessEvent event) {
		
		// The empty default is never sent, because salva_evento is only called inside the branch
		// that builds allarme.
		String allarme ="" ;

		// non controllo quelli che hanno i permessi
		if (((!Alerter.permissions(event.getPlayer(), Warning.alerter_notification) && !event
				.getPlayer().isOp()) || Warning.Alerter_op)
				&& Warning.activate_commandi && Globali.activate_alerter) {

			
				// The full message, arguments included, goes in first and is replaced below for
				// login and register commands.
				allarme = Frasi.warning_command
						.replace(
								"{COMMAND}",
								Warning.colore_oggetto
										+ event.getMessage()+Globali.colore_default).replace(
								"{PLAYER}",
								Warning.colore_nome
										+ event.getPlayer().getName()+Globali.colore_default);
			
			// nasconde la password di /login e /register
			if (event.getMessage().toLowerCase().contains("/login")
					|| event.getMessage().toLowerCase().contains("/register")) {
				// Masking example: "/login abc" leaves " abc" once the command is removed; the
				// loop starts at 1, so the leading space is not counted and three stars stand for
				// abc.
				String temp = event.getMessage().toLowerCase()
						.replace("/login", "").replace("/register", "");
				String temp2 = "";
				for (int oo = 1; oo < temp.length(); oo++) {
					temp2 = temp2 + "*";
				}
				if (event.getMessage().toLowerCase().contains("/login")) {
					allarme = Frasi.warning_command
							.replace(
									"{COMMAND}",
									Warning.colore_oggetto
											+ "/login " + temp2+Globali.colore_default).replace(
									"{PLAYER}",
									Warning.colore_nome
											+ event.getPlayer().getName()+Globali.colore_default);
				} else if (event.getMessage().toLowerCase()
						.contains("/register")) {
					allarme = Frasi.warning_command
							.replace(
									"{COMMAND}",
									Warning.colore_oggetto
											+ "/register " + temp2+Globali.colore_default)
							.replace(
									"{PLAYER}",
									Warning.colore_nome
											+ event.getPlayer().getName()+Globali.colore_default).replace("{ID}", "");
				}
			}
			

			Warning.salva_evento(event.getPlayer(), allarme, "Commands", 3);

		}

		// controllo gli OP
		int tempn = event.getMessage().length();
		// rt is lowercased, so "/OP" is caught as well; these checks run whether or not an alert
		// was sent above.
		String rt = event.getMessage().toLowerCase();
		
		
		// Example: "/op Steve" gives rt "/op steve" and the remainder "steve" of length 5, and the
		// victim is added to Array_op only if the server resolves a player whose name also has 5
		// characters.
		if (tempn > 4 && rt.charAt(0) == '/' && rt.charAt(1) == 'o' && rt.charAt(2) == 'p'
				&& event.getPlayer().isOp()) {

			Player victim = event.getPlayer().getServer()
					.getPlayer(rt.replace("/op ", ""));
			if (victim == null)
				return;
			int gg = victim.getName().length();
			int gg1 = rt.replace("/op ", "").length();
			if (victim != null && gg == gg1 && event.getPlayer().isOp())
				controlla_op(victim);
		}

		if (tempn > 6 && rt.charAt(0) == '/' && rt.charAt(1) == 'd' && rt.charAt(2) == 'e' && rt.charAt(3) == 'o'
					&& rt.charAt(4) == 'p' && event.getPlayer().isOp()) {
				Player victim = event.getPlayer().getServer()
						.getPlayer(rt.replace("/deop ", ""));
				// As for op, a longer name that only begins with the typed one is not the victim.
				if (victim != null && victim.getName().length() != rt.replace("/deop ", "").length())
					return;
				// The victim loses op status first, then leaves the alert list unless they still
				// hold the notification permission.
				if (victim != null)
					victim.setOp(false);

				if (victim != null
						&& !Alerter.permissions(victim, Warning.alerter_notification)) {
					cancella_op(victim);
				}

			

		}
	}
}
