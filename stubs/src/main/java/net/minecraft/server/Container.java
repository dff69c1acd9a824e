// Stand-in for the game server's internal Container: a window on an inventory.
package net.minecraft.server;

import java.util.Arrays;
import java.util.List;

public class Container {
    final InventoryPlayer inventory;

    Container(InventoryPlayer inventory) {
        this.inventory = inventory;
    }

    /** The contents shown in this window. */
    public List<?> b() {
        return Arrays.asList(inventory.items);
    }

    /** Sends changed contents; nothing to send here. */
    public void a() {
    }
}
