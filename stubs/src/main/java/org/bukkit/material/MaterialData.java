// Stand-in for the game server API's MaterialData: a block's type with its data byte; a wall sign
// tells which way it faces.
package org.bukkit.material;

public class MaterialData {
    private final int type;
    private final byte data;

    public MaterialData(int type, byte data) {
        this.type = type;
        this.data = data;
    }

    public byte getData() { return data; }

    @Override
    public String toString() {
        String[] facing = {"", "", "EAST", "WEST", "NORTH", "SOUTH"};
        if (type == 68 && data >= 2 && data <= 5) {
            return "WALL_SIGN(" + data + ") facing " + facing[data];
        }
        return type + "(" + data + ")";
    }
}
