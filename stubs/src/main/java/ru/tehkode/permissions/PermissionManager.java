// Stand-in for the PermissionsEx plug-in's PermissionManager: nodes per player.
package ru.tehkode.permissions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

public class PermissionManager {
    private final Map<String, Set<String>> nodes = new HashMap<String, Set<String>>();

    public void grant(String player, String node) {
        String key = player.toLowerCase();
        if (!nodes.containsKey(key)) {
            nodes.put(key, new HashSet<String>());
        }
        nodes.get(key).add(node);
    }

    public boolean has(Player player, String node) {
        Set<String> set = nodes.get(player.getName().toLowerCase());
        // Only an exact node matches, while PermissionsEx also resolves groups, inheritance and
        // wildcard nodes.
        return set != null && set.contains(node);
    }
}
