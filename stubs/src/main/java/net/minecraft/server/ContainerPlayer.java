// Stand-in for the game server's internal ContainerPlayer: the window on a player's own inventory.
package net.minecraft.server;

public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer inventory, boolean local) {
        super(inventory);
    }
}
