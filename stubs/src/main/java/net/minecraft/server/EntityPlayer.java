// Stand-in for the game server's internal EntityPlayer: opens an inventory window for the player
// and remembers which one is open.
package net.minecraft.server;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public class EntityPlayer extends EntityHuman implements ICrafting {
    public IInventory opened;

    public EntityPlayer(ItemStack[] items) {
        inventory = new InventoryPlayer(this);
        inventory.items = items;
        defaultContainer = new ContainerPlayer(inventory, true);
        activeContainer = defaultContainer;
    }

    /** Opens that inventory in a window for this player. */
    public void a(IInventory inventory) {
        opened = inventory;
    }

    public void a(Container container, List<?> contents) {
    }
}
