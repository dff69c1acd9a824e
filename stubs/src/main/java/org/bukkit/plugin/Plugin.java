// Stand-in for the game server API's Plugin.
package org.bukkit.plugin;

public interface Plugin {
    PluginDescriptionFile getDescription();
    void onEnable();
    void onDisable();
}
