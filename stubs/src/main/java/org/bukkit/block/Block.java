// Stand-in for the game server API's Block: one place of a World, read and written through it.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public int getTypeId() { return world.type(x, y, z)[0]; }
    public Material getType() { return Material.getMaterial(getTypeId()); }
    public byte getData() { return (byte) world.type(x, y, z)[1]; }

    public boolean setTypeId(int id) {
        world.set(x, y, z, id, id == getTypeId() ? getData() : 0);
        return true;
    }

    public void setData(byte data) {
        world.set(x, y, z, getTypeId(), data);
    }

    public Block getFace(BlockFace face) {
        return world.getBlockAt(x + face.dx, y + face.dy, z + face.dz);
    }

    public BlockState getState() {
        // Only sign blocks get their own state class here; Bukkit also returns dedicated states
        // for chests, furnaces, dispensers and other tile blocks.
        return getTypeId() == 63 || getTypeId() == 68 ? new Sign(this) : new BlockState(this);
    }
}
