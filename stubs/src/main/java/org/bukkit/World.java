// Stand-in for the game server API's World: its blocks (type id, data, sign lines) kept in memory.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final String name;
    final Map<String, int[]> blocks = new HashMap<String, int[]>();
    final Map<String, String[]> signs = new HashMap<String, String[]>();
    private final Server server;

    public World(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() { return name; }
    public Server getServer() { return server; }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    /** The highest block that is not air in that column, or the bottom of the world. */
    public Block getHighestBlockAt(Location location) {
        for (int y = 127; y > 0; y--) {
            if (getBlockTypeIdAt(location.getBlockX(), y, location.getBlockZ()) != 0) {
                return getBlockAt(location.getBlockX(), y, location.getBlockZ());
            }
        }
        return getBlockAt(location.getBlockX(), 0, location.getBlockZ());
    }

    public int getBlockTypeIdAt(int x, int y, int z) {
        return type(x, y, z)[0];
    }

    public void playEffect(Location location, Effect effect, int data) {
    }

    /** Type id and data of a block; air where nothing was set. */
    public int[] type(int x, int y, int z) {
        int[] t = blocks.get(x + "," + y + "," + z);
        return t == null ? new int[] {0, 0} : t;
    }

    public void set(int x, int y, int z, int id, int data) {
        String key = x + "," + y + "," + z;
        if (id == 0) {
            blocks.remove(key);
        } else {
            blocks.put(key, new int[] {id, data});
        }
        if (id != 63 && id != 68) {
            signs.remove(key);
        } else if (!signs.containsKey(key)) {
            signs.put(key, new String[] {"", "", "", ""});
        }
    }

    /** The four lines of the sign at a place, kept while a sign block stands there. */
    public String[] lines(int x, int y, int z) {
        return signs.get(x + "," + y + "," + z);
    }
}
