// Stand-in for the game server API's CreatureSpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class CreatureSpawnEvent extends EntityEvent {
    public CreatureSpawnEvent(Entity entity) {
        super(Type.CREATURE_SPAWN, entity);
    }
}
