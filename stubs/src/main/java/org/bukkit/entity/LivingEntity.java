// Stand-in for the game server API's LivingEntity: an entity with health (0 to 20).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;

public class LivingEntity extends Entity {
    private int health = 20;

    public LivingEntity(Server server, Location location) {
        super(server, location);
    }

    public int getHealth() { return health; }
    public void setHealth(int health) { this.health = health; }
}
