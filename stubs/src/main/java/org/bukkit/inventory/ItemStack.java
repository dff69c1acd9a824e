// Stand-in for the game server API's ItemStack: an amount of one item id.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private int type;
    private int amount;

    public ItemStack(int type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public int getTypeId() { return type; }
    public void setTypeId(int type) { this.type = type; }
    public Material getType() { return Material.getMaterial(type); }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }

    @Override
    public String toString() {
        return type + "x" + amount;
    }
}
