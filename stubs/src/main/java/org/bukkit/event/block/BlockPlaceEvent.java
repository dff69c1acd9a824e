// Stand-in for the game server API's BlockPlaceEvent: a player's action at a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockEvent {
    private final Player player;

    public BlockPlaceEvent(Block block, Player player) {
        super(Type.BLOCK_PLACE, block);
        this.player = player;
    }

    public Player getPlayer() { return player; }

    public Block getBlockPlaced() { return getBlock(); }
}
