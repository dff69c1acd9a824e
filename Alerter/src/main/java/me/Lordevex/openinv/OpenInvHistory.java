package me.Lordevex.openinv;

import org.bukkit.entity.Player;

/**
 * Per viewing player, the name of the last player whose inventory it opened.
 */
public class OpenInvHistory {
	public Player player;
	public String lastPlayer;

	public OpenInvHistory(Player player) {
		this.player = player;
	}
}
