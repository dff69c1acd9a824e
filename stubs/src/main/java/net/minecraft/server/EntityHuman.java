// Stand-in for the game server's internal EntityHuman: a player's inventory and open windows.
package net.minecraft.server;

public class EntityHuman {
    public InventoryPlayer inventory;
    public Container defaultContainer;
    public Container activeContainer;
    public World world = new World();
}
