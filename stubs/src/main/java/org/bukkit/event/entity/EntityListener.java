// Stand-in for the game server API's EntityListener: entity events, each ignored unless overridden.
package org.bukkit.event.entity;

import org.bukkit.event.Listener;

public class EntityListener implements Listener {
    public void onEntityDamage(EntityDamageEvent event) {}
    public void onEntityExplode(EntityExplodeEvent event) {}
    public void onCreatureSpawn(CreatureSpawnEvent event) {}
    public void onExplosionPrime(ExplosionPrimeEvent event) {}
}
