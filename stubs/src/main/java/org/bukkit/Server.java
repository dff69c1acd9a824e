// Stand-in for the game server: its worlds, online players, plug-ins (loaded by their plugin.yml),
// scheduler, commands and log. It is also the console that sends commands.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server implements CommandSender {
    private final List<World> worlds = new ArrayList<World>();
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Object[]> commands = new LinkedHashMap<String, Object[]>();
    private final List<Object[]> sources = new ArrayList<Object[]>();
    private final List<Plugin> standIns = new ArrayList<Plugin>();
    public final List<String> log = new ArrayList<String>();
    public PrintStream out = System.out;

    public Server() {
        worlds.add(new World(this, "world"));
        Logger logger = Logger.getLogger("Minecraft");
        logger.setUseParentHandlers(false);
        for (Handler h : logger.getHandlers()) {
            logger.removeHandler(h);
        }
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                String line = "[" + record.getLevel() + "] " + record.getMessage();
                synchronized (log) {
                    log.add(line);
                }
                print(line);
            }
            public void flush() {}
            public void close() {}
        });
    }

    public synchronized void print(String line) {
        if (out != null) {
            out.println(line);
        }
    }

    public List<World> getWorlds() { return worlds; }

    public World getWorld(String name) {
        for (World w : worlds) {
            if (w.getName().equals(name)) {
                return w;
            }
        }
        // An unknown name creates and adds a new world here, whereas Bukkit's getWorld returns
        // null for a world that is not loaded.
        World w = new World(this, name);
        worlds.add(w);
        return w;
    }

    /** The online player of that name, or else the first whose name starts with it. */
    public Player getPlayer(String name) {
        for (Player p : players.values()) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        // Bukkit picks the prefix match whose name is shortest; this stub takes the first match in
        // join order.
        for (Player p : players.values()) {
            if (p.getName().toLowerCase().startsWith(name.toLowerCase())) {
                return p;
            }
        }
        return null;
    }

    public Player[] getOnlinePlayers() { return players.values().toArray(new Player[0]); }
    public void addPlayer(Player p) { players.put(p.getName(), p); }
    public void removePlayer(Player p) { players.remove(p.getName()); }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public Server getServer() { return this; }
    public boolean isOp() { return true; }
    public void sendMessage(String message) { print("[CONSOLE] " + message); }

    public int broadcastMessage(String message) {
        for (Player p : getOnlinePlayers()) {
            p.sendMessage(message);
        }
        print("[BROADCAST] " + message);
        return players.size();
    }

    /** Loads every plug-in jar in that folder. */
    public void loadPlugins(File folder) throws Exception {
        sources.add(new Object[] {folder});
        loadFrom(folder);
    }

    /** Loads the plug-in whose plugin.yml that class loader holds. */
    public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
        sources.add(new Object[] {loader});
        return load(loader, loader.getResourceAsStream("plugin.yml"));
    }

    /** Adds a plug-in that stands in for an outside one; it stays through reloads. */
    public void addStandIn(JavaPlugin plugin, String name) {
        plugin.initialize(this, new PluginDescriptionFile(name, "1.0", plugin.getClass().getName()));
        standIns.add(plugin);
        pluginManager.addPlugin(plugin);
    }

    private void loadFrom(File folder) throws Exception {
        // a jar replaced by an update is read anew, not from the cache of jar URLs
        URLConnection.setDefaultUseCaches("jar", false);
        File[] jars = folder.listFiles();
        if (jars == null) {
            return;
        }
        for (File jar : jars) {
            if (jar.getName().endsWith(".jar")) {
                URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
                URL yml = loader.findResource("plugin.yml");
                if (yml != null) {
                    load(loader, yml.openStream());
                }
            }
        }
    }

    private JavaPlugin load(ClassLoader loader, InputStream yml) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = yml) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.initialize(this, description);
        // Only the command names are registered; Bukkit also registers the aliases a plugin.yml
        // lists for a command.
        for (String name : description.getCommands().keySet()) {
            commands.put(name.toLowerCase(), new Object[] {plugin, new Command(name)});
        }
        pluginManager.addPlugin(plugin);
        // Each plug-in is enabled as soon as it is loaded, in the order listFiles gives, whereas
        // Bukkit loads all plug-ins first and then enables them in dependency order.
        plugin.onEnable();
        return plugin;
    }

    /** Stops every plug-in (onDisable), as at the end of the server. */
    public void disablePlugins() {
        for (Plugin p : pluginManager.getPlugins()) {
            // Plug-ins added by addStandIn are left enabled and registered here, whereas Bukkit's
            // disablePlugins disables every plug-in.
            if (!standIns.contains(p)) {
                scheduler.cancelTasks(p);
                p.onDisable();
                pluginManager.removePlugin(p.getDescription().getName());
            }
        }
        pluginManager.clearListeners();
        commands.clear();
    }

    /** Disables the plug-ins, then loads and enables them again from where they came from. */
    public void reload() throws Exception {
        disablePlugins();
        List<Object[]> from = new ArrayList<Object[]>(sources);
        sources.clear();
        for (Object[] source : from) {
            if (source[0] instanceof File) {
                loadPlugins((File) source[0]);
            } else {
                loadPlugin((ClassLoader) source[0]);
            }
        }
    }

    /** Runs a command line (without its slash) for that sender; "reload" reloads the server. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        if (sender == this && words[0].equalsIgnoreCase("reload")) {
            try {
                reload();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            print("[INFO] Reload complete.");
            return true;
        }
        Object[] command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"help\" for help.");
            return false;
        }
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        return ((JavaPlugin) command[0]).onCommand(sender, (Command) command[1], words[0], args);
    }

    /** A player types a command line: the command event first, then the command unless cancelled. */
    public void chat(Player player, String line) {
        PlayerCommandPreprocessEvent event = pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, line));
        if (!event.isCancelled()) {
            dispatchCommand(player, line.substring(1));
        }
    }
}
