// Stand-in for the game server's own player class, which the plug-in casts to: it carries the
// server-internal player (its handle) and names itself as CraftPlayer{name=<name>}.
package org.bukkit.craftbukkit.entity;

import net.minecraft.server.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
    private EntityPlayer handle;

    public CraftPlayer(Server server, String name, Location location) {
        super(server, name, location);
        handle = new EntityPlayer(inventory.contents);
    }

    public EntityPlayer getHandle() { return handle; }
    public void setHandle(EntityPlayer handle) { this.handle = handle; }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + getName() + "}";
    }
}
