// Stand-in for the game server API's Listener: what PluginManager.registerEvent takes.
package org.bukkit.event;

public interface Listener {
}
