// Stand-in for the game server API's BlockState: a block's type and data as read at one moment.
package org.bukkit.block;

import org.bukkit.material.Door;
import org.bukkit.material.MaterialData;

public class BlockState {
    final Block block;
    private final int type;
    private final byte data;

    BlockState(Block block) {
        this.block = block;
        this.type = block.getTypeId();
        this.data = block.getData();
    }

    public MaterialData getData() {
        if (type == 64 || type == 71 || type == 96 || type == 107) {
            return new Door(type, data);
        }
        return new MaterialData(type, data);
    }
}
