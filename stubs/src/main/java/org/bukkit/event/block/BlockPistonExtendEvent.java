// Stand-in for the game server API's BlockPistonExtendEvent: a piston and the blocks it pushes.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

public class BlockPistonExtendEvent extends BlockEvent {
    private final List<Block> blocks;

    public BlockPistonExtendEvent(Block piston, List<Block> blocks) {
        super(Type.BLOCK_PISTON_EXTEND, piston);
        this.blocks = blocks;
    }

    public List<Block> getBlocks() { return blocks; }
}
