// Stand-in for the PermissionsEx plug-in: a plug-in named "PermissionsEx" with its manager.
package ru.tehkode.permissions.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;

public class PermissionsEx extends JavaPlugin {
    private static PermissionManager manager = new PermissionManager();

    public static PermissionManager getPermissionManager() { return manager; }
    public void onEnable() {}
    public void onDisable() {}
}
