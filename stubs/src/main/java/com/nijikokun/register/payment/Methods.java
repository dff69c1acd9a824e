// Stand-in for the economy bridge's Methods: finds the economy plug-in among the server's plug-ins.
package com.nijikokun.register.payment;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Methods {
    private static Method method;

    public static boolean setMethod(PluginManager manager) {
        Plugin plugin = manager.getPlugin("Economy");
        method = plugin instanceof Method ? (Method) plugin : null;
        return method != null;
    }

    public static boolean hasMethod() { return method != null; }
    public static Method getMethod() { return method; }
}
