// Stand-in for the game server API's BlockPistonRetractEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockPistonRetractEvent extends BlockEvent {
    public BlockPistonRetractEvent(Block block) {
        super(Type.BLOCK_PISTON_RETRACT, block);
    }
}
