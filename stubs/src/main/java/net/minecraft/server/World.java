// Stand-in for the game server's internal world, as far as the plug-in reads it.
package net.minecraft.server;

public class World {
    public boolean isStatic;
}
