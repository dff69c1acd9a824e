// Stand-in for the game server API's InventoryListener.
package org.bukkit.event.inventory;

import org.bukkit.event.Listener;

public class InventoryListener implements Listener {
}
