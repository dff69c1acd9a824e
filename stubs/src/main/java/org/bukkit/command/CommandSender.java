// Stand-in for the game server API's CommandSender: who typed a command.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);
    boolean isOp();
    Server getServer();
}
