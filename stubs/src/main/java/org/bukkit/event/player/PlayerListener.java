// Stand-in for the game server API's PlayerListener: player events, each ignored unless overridden.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

/**
 * Empty as in the server API, which has more handlers, like onPlayerChat.
 */
public class PlayerListener implements Listener {
    public void onPlayerJoin(PlayerJoinEvent event) {}
    public void onPlayerQuit(PlayerQuitEvent event) {}
    public void onPlayerRespawn(PlayerRespawnEvent event) {}
    public void onPlayerPickupItem(PlayerPickupItemEvent event) {}
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {}
    public void onPlayerMove(PlayerMoveEvent event) {}
    public void onPlayerInteract(PlayerInteractEvent event) {}
    public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event) {}
    public void onPlayerBucketFill(PlayerBucketFillEvent event) {}
}
