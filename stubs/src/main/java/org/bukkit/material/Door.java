// Stand-in for the game server API's Door: the open bit (4) of a door, trapdoor or gate.
package org.bukkit.material;

public class Door extends MaterialData {
    public Door(int type, byte data) {
        super(type, data);
    }

    public boolean isOpen() {
        return (getData() & 4) != 0;
    }
}
