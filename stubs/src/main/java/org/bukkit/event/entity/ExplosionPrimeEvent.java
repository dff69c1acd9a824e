// Stand-in for the game server API's ExplosionPrimeEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class ExplosionPrimeEvent extends EntityEvent {
    public ExplosionPrimeEvent(Entity entity) {
        super(Type.EXPLOSION_PRIME, entity);
    }
}
