// Stand-in for the game server API's JavaPlugin: a plug-in with its server and plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.util.config.Configuration;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;

    /** Called by the server before onEnable. */
    public final void initialize(Server server, PluginDescriptionFile description) {
        this.server = server;
        this.description = description;
    }

    public Server getServer() { return server; }
    public PluginDescriptionFile getDescription() { return description; }

    /** The plug-in's config.yml in plugins/<name>, loaded. */
    public Configuration getConfiguration() {
        Configuration config = new Configuration(new File("plugins/" + description.getName(), "config.yml"));
        config.load();
        return config;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
