// Stand-in for the game server API's Sign: a copy of a sign's four lines, written back by update().
package org.bukkit.block;

public class Sign extends BlockState {
    private final String[] lines;

    Sign(Block block) {
        super(block);
        String[] stored = block.getWorld().lines(block.getX(), block.getY(), block.getZ());
        lines = stored.clone();
    }

    public String getLine(int index) { return lines[index]; }
    public void setLine(int index, String line) { lines[index] = line; }
    public String[] getLines() { return lines; }

    public boolean update() {
        String[] stored = block.getWorld().lines(block.getX(), block.getY(), block.getZ());
        if (stored == null) {
            return false;
        }
        System.arraycopy(lines, 0, stored, 0, 4);
        return true;
    }
}
