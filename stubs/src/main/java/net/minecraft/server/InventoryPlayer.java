// Stand-in for the game server's internal InventoryPlayer: the slots of a player, shared with the
// API's PlayerInventory.
package net.minecraft.server;

import org.bukkit.inventory.ItemStack;

public class InventoryPlayer implements IInventory {
    public ItemStack[] items;
    public ItemStack[] armor = new ItemStack[4];
    public int itemInHandIndex;
    public boolean e;
    public EntityHuman d;
    private ItemStack carried;

    public InventoryPlayer(EntityHuman owner) {
        d = owner;
    }

    /** The item held on the cursor. */
    public ItemStack l() { return carried; }
    public void b(ItemStack item) { carried = item; }
    public String getName() { return "Inventory"; }

    /** Whether that human may use this inventory: its owner only. */
    public boolean a(EntityHuman human) {
        return human == d;
    }
}
