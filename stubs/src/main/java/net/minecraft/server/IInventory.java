// Stand-in for the game server's internal inventory type: what a player can open.
package net.minecraft.server;

public interface IInventory {
    String getName();
}
