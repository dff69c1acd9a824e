// Stand-in for the game server API's PlayerPickupItemEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPickupItemEvent extends PlayerEvent {
    public PlayerPickupItemEvent(Player player) {
        super(Type.PLAYER_PICKUP_ITEM, player);
    }
}
