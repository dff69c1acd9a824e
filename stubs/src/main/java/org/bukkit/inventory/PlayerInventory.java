// Stand-in for the game server API's PlayerInventory: 36 slots, the first one held in hand.
package org.bukkit.inventory;

public class PlayerInventory {
    public final ItemStack[] contents = new ItemStack[36];

    public ItemStack getItemInHand() {
        if (contents[0] == null) {
            contents[0] = new ItemStack(0, 0);
        }
        return contents[0];
    }

    public boolean contains(int type) {
        for (ItemStack item : contents) {
            if (item != null && item.getTypeId() == type) {
                return true;
            }
        }
        return false;
    }

    public int firstEmpty() {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null || contents[i].getTypeId() == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike Bukkit, which first fills matching stacks and returns what is left over, this drops a
     * stack that finds no empty slot.
     */
    public void addItem(ItemStack item) {
        int slot = firstEmpty();
        if (slot >= 0) {
            contents[slot] = item;
        }
    }
}
