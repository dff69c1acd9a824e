// Stand-in for the game server API's EntityDamageEvent: damage dealt to an entity.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent extends EntityEvent {
    private int damage;

    public EntityDamageEvent(Entity entity, int damage) {
        super(Type.ENTITY_DAMAGE, entity);
        this.damage = damage;
    }

    public int getDamage() { return damage; }
    public void setDamage(int damage) { this.damage = damage; }
}
