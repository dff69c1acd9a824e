// Stand-in for the game server API's Entity: something at a place in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;

public class Entity {
    protected final Server server;
    protected Location location;
    private boolean removed;

    public Entity(Server server, Location location) {
        this.server = server;
        this.location = location;
    }

    public Server getServer() { return server; }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public void remove() { removed = true; }
    public boolean isDead() { return removed; }

    /**
     * Always returns true here, unlike Bukkit, where a teleport can fail.
     */
    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }
}
