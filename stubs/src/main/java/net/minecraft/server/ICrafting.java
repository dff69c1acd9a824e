// Stand-in for the game server's internal ICrafting: what is told of a container's contents.
package net.minecraft.server;

import java.util.List;

public interface ICrafting {
    void a(Container container, List<?> contents);
}
