/*
 * Takes over an existing player inventory. The constructor copies its armor, items, selected slot
 * and field e, then rebuilds the default and active containers of inventory.d around the new
 * object. getName returns a fixed title, and the a(EntityHuman) override returns true for every
 * argument.
 */
package me.Lordevex.openinv;

import net.minecraft.server.ContainerPlayer;
import net.minecraft.server.EntityHuman;
import net.minecraft.server.InventoryPlayer;

public class PlayerInventoryChest extends InventoryPlayer {
    public PlayerInventoryChest(final InventoryPlayer inventory) {
        super(inventory.d);
                this.armor = inventory.armor;
                this.items = inventory.items;
                this.itemInHandIndex = inventory.itemInHandIndex;
                this.e = inventory.e;
                b(inventory.l());
                inventory.d.defaultContainer = new ContainerPlayer(this, (!inventory.d.world.isStatic));
                inventory.d.activeContainer = inventory.d.defaultContainer;
    }
 
    @Override
    public String getName() {
        return "Player Inventory";
    }
 
    @Override
    public boolean a(final EntityHuman entityhuman) {
        return true;
    }
}
