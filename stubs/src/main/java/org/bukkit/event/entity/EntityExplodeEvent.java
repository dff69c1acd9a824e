// Stand-in for the game server API's EntityExplodeEvent: an explosion, by an entity or none.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class EntityExplodeEvent extends EntityEvent {
    private final Location location;

    public EntityExplodeEvent(Entity entity, Location location) {
        super(Type.ENTITY_EXPLODE, entity);
        this.location = location;
    }

    public Location getLocation() { return location; }
}
