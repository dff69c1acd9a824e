// Stand-in for the game server API's TNTPrimed: lit TNT about to explode.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;

public class TNTPrimed extends Entity {
    public TNTPrimed(Server server, Location location) {
        super(server, location);
    }
}
