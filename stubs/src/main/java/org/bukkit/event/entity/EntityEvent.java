// Stand-in for the game server API's EntityEvent: an event that happens to an entity.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public abstract class EntityEvent extends Event {
    private final Entity entity;

    protected EntityEvent(Type type, Entity entity) {
        super(type);
        this.entity = entity;
    }

    public Entity getEntity() { return entity; }
}
