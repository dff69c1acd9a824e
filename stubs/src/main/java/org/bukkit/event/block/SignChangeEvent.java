// Stand-in for the game server API's SignChangeEvent: a player's action at a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class SignChangeEvent extends BlockEvent {
    private final Player player;

    public SignChangeEvent(Block block, Player player) {
        super(Type.SIGN_CHANGE, block);
        this.player = player;
    }

    public Player getPlayer() { return player; }

    private final String[] lines = {"", "", "", ""};

    public String getLine(int index) { return lines[index]; }
    public void setLine(int index, String line) { lines[index] = line; }
    public String[] getLines() { return lines; }
}
