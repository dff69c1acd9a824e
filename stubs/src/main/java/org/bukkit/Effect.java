// Stand-in for the game server API's Effect: the effects the plug-in plays.
package org.bukkit;

public enum Effect {
    DOOR_TOGGLE
}
