// Stand-in for the game server API's Player: name, op flag, permission nodes, inventory, place, and
// the messages it receives (printed on the console as "[name] text").
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    private final String name;
    private boolean op;
    public final Set<String> permissions = new HashSet<String>();
    public final List<String> messages = new ArrayList<String>();
    protected final PlayerInventory inventory = new PlayerInventory();

    public Player(Server server, String name, Location location) {
        super(server, location);
        this.name = name;
    }

    public String getName() { return name; }
    public String getDisplayName() { return name; }
    public boolean isOp() { return op; }
    public void setOp(boolean op) { this.op = op; }
    /**
     * Checks only the added nodes, unlike Bukkit, where being op grants permissions and unset
     * nodes fall back to defaults.
     */
    public boolean hasPermission(String node) { return permissions.contains(node); }
    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItemInHand(); }
    /**
     * Does nothing in this stub, while Bukkit resends the inventory to the client.
     */
    public void updateInventory() {}

    public void sendMessage(String message) {
        synchronized (messages) {
            messages.add(message);
        }
        server.print("[" + name + "] " + message);
    }

    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }
}
