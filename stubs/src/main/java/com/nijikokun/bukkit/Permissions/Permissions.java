// Stand-in for the Permissions plug-in: a plug-in named "Permissions" that hands out its handler.
package com.nijikokun.bukkit.Permissions;

import com.nijiko.permissions.PermissionHandler;

import org.bukkit.plugin.java.JavaPlugin;

public class Permissions extends JavaPlugin {
    private final PermissionHandler handler = new PermissionHandler();

    public PermissionHandler getHandler() { return handler; }
    public void onEnable() {}
    public void onDisable() {}
}
