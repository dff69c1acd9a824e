// Stand-in for the game server API's Event of the old event model: its type, priorities and the
// cancelled flag of the events that can be cancelled.
package org.bukkit.event;

public abstract class Event {
    public enum Type {
        SIGN_CHANGE, BLOCK_BREAK, BLOCK_PLACE, BLOCK_BURN, BLOCK_IGNITE, REDSTONE_CHANGE, BLOCK_PISTON_EXTEND,
        BLOCK_PISTON_RETRACT, PLAYER_INTERACT, PLAYER_MOVE, PLAYER_BUCKET_EMPTY, PLAYER_BUCKET_FILL, PLAYER_JOIN,
        PLAYER_QUIT, PLAYER_RESPAWN, PLAYER_PICKUP_ITEM, PLAYER_COMMAND_PREPROCESS, ENTITY_DAMAGE, ENTITY_EXPLODE,
        CREATURE_SPAWN, EXPLOSION_PRIME
    }

    public enum Priority {
        Lowest, Low, Normal, High, Highest, Monitor
    }

    private final Type type;
    private boolean cancelled;

    protected Event(Type type) {
        this.type = type;
    }

    public Type getType() { return type; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
