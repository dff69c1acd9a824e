// Stand-in for the game server API's PluginManager: the loaded plug-ins and the listeners they
// registered, called by priority for each event of their type.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PluginManager {
    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
    private final Map<Event.Type, List<Object[]>> listeners = new LinkedHashMap<Event.Type, List<Object[]>>();

    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.getDescription().getName(), plugin);
    }

    public void removePlugin(String name) {
        plugins.remove(name);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public boolean isPluginEnabled(String name) {
        // This only checks whether the plug-in was added, while Bukkit also requires the plug-in
        // to be enabled.
        return plugins.containsKey(name);
    }

    public List<Plugin> getPlugins() {
        return new ArrayList<Plugin>(plugins.values());
    }

    public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
        List<Object[]> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<Object[]>();
            listeners.put(type, list);
        }
        int at = list.size();
        while (at > 0 && ((Event.Priority) list.get(at - 1)[1]).compareTo(priority) > 0) {
            at--;
        }
        list.add(at, new Object[] {listener, priority});
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * A listener's exception propagates here and skips the listeners after it, while Bukkit
     * catches and logs each one so the rest still run.
     */
    public <T extends Event> T callEvent(T event) {
        List<Object[]> list = listeners.get(event.getType());
        if (list != null) {
            for (Object[] entry : new ArrayList<Object[]>(list)) {
                dispatch((Listener) entry[0], event);
            }
        }
        return event;
    }

    private static void dispatch(Listener l, Event e) {
        switch (e.getType()) {
            case SIGN_CHANGE: ((BlockListener) l).onSignChange((SignChangeEvent) e); break;
            case BLOCK_BREAK: ((BlockListener) l).onBlockBreak((BlockBreakEvent) e); break;
            case BLOCK_PLACE: ((BlockListener) l).onBlockPlace((BlockPlaceEvent) e); break;
            case BLOCK_BURN: ((BlockListener) l).onBlockBurn((BlockBurnEvent) e); break;
            case BLOCK_IGNITE: ((BlockListener) l).onBlockIgnite((BlockIgniteEvent) e); break;
            case REDSTONE_CHANGE: ((BlockListener) l).onBlockRedstoneChange((BlockRedstoneEvent) e); break;
            case BLOCK_PISTON_EXTEND: ((BlockListener) l).onBlockPistonExtend((BlockPistonExtendEvent) e); break;
            case BLOCK_PISTON_RETRACT: ((BlockListener) l).onBlockPistonRetract((BlockPistonRetractEvent) e); break;
            case PLAYER_INTERACT: ((PlayerListener) l).onPlayerInteract((PlayerInteractEvent) e); break;
            case PLAYER_MOVE: ((PlayerListener) l).onPlayerMove((PlayerMoveEvent) e); break;
            case PLAYER_BUCKET_EMPTY: ((PlayerListener) l).onPlayerBucketEmpty((PlayerBucketEmptyEvent) e); break;
            case PLAYER_BUCKET_FILL: ((PlayerListener) l).onPlayerBucketFill((PlayerBucketFillEvent) e); break;
            case PLAYER_JOIN: ((PlayerListener) l).onPlayerJoin((PlayerJoinEvent) e); break;
            case PLAYER_QUIT: ((PlayerListener) l).onPlayerQuit((PlayerQuitEvent) e); break;
            case PLAYER_RESPAWN: ((PlayerListener) l).onPlayerRespawn((PlayerRespawnEvent) e); break;
            case PLAYER_PICKUP_ITEM: ((PlayerListener) l).onPlayerPickupItem((PlayerPickupItemEvent) e); break;
            case PLAYER_COMMAND_PREPROCESS:
                ((PlayerListener) l).onPlayerCommandPreprocess((PlayerCommandPreprocessEvent) e);
                break;
            case ENTITY_DAMAGE: ((EntityListener) l).onEntityDamage((EntityDamageEvent) e); break;
            case ENTITY_EXPLODE: ((EntityListener) l).onEntityExplode((EntityExplodeEvent) e); break;
            case CREATURE_SPAWN: ((EntityListener) l).onCreatureSpawn((CreatureSpawnEvent) e); break;
            case EXPLOSION_PRIME: ((EntityListener) l).onExplosionPrime((ExplosionPrimeEvent) e); break;
            // Here an event type not listed in this switch reaches no listener, while Bukkit calls
            // the matching listener method for every type.
            default: break;
        }
    }
}
