// Stand-in for the Permissions plug-in's PermissionHandler: nodes and groups per player.
package com.nijiko.permissions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

public class PermissionHandler {
    private final Map<String, Set<String>> nodes = new HashMap<String, Set<String>>();
    private final Map<String, Set<String>> groups = new HashMap<String, Set<String>>();

    /** Gives the player a node, or a group when written as [group]. */
    public void grant(String player, String entry) {
        boolean group = entry.startsWith("[") && entry.endsWith("]");
        Map<String, Set<String>> map = group ? groups : nodes;
        String key = player.toLowerCase();
        if (!map.containsKey(key)) {
            map.put(key, new HashSet<String>());
        }
        map.get(key).add(group ? entry.substring(1, entry.length() - 1).toLowerCase() : entry);
    }

    public boolean has(Player player, String node) {
        Set<String> set = nodes.get(player.getName().toLowerCase());
        return set != null && set.contains(node);
    }

    /**
     * The world argument is ignored in this stub, while the Permissions plug-in keeps groups per
     * world.
     */
    public boolean inGroup(String world, String player, String group) {
        Set<String> set = groups.get(player.toLowerCase());
        return set != null && set.contains(group.toLowerCase());
    }
}
