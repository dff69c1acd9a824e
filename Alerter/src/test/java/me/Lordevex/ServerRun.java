package me.Lordevex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.Server;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Player;

/**
 * Test helper: the stand-in server in this test's working folder, with the plug-in loaded by its
 * plugin.yml, driven by console lines as an admin types them.
 */
public class ServerRun {
    public final Main console;
    public final Server server;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static ServerRun running;

    /** A fresh server folder, with these lines written into Alerter.dat before the start. */
    public static ServerRun fresh(String... settings) throws Exception {
        clear();
        write("plugins/Alerter/Alerter.dat", settings);
        return new ServerRun();
    }

    /** Stops the server that runs and empties the server folder but for an empty Alerter.dat. */
    public static void clear() throws Exception {
        if (running != null) {
            running.server.disablePlugins();
        }
        delete(new File("plugins"));
        new File("plugins/Alerter").mkdirs();
        // Always written: the plug-in would otherwise fill a new file from what it read before
        // in this JVM.
        write("plugins/Alerter/Alerter.dat");
    }

    /** Sets "key=value" settings in a file of plugins/Alerter, keeping its other keys. */
    public static void set(String file, String... settings) throws IOException {
        Properties p = new Properties();
        FileInputStream in = new FileInputStream("plugins/Alerter/" + file);
        p.load(in);
        in.close();
        for (String setting : settings) {
            String[] kv = setting.split("=", 2);
            p.setProperty(kv[0], kv[1]);
        }
        FileOutputStream out = new FileOutputStream("plugins/Alerter/" + file);
        p.store(out, null);
        out.close();
    }

    /** Starts the server on the folder as it is. */
    public ServerRun() throws Exception {
        server = new Server();
        server.out = new PrintStream(printed, true, "UTF-8");
        console = new Main(server);
        server.loadPlugin(getClass().getClassLoader());
        running = this;
    }

    /** Runs console lines; returns what the console printed meanwhile, colours removed. */
    public String run(String... lines) throws Exception {
        int from = printed.size();
        for (String line : lines) {
            console.exec(line);
        }
        byte[] all = printed.toByteArray();
        return strip(new String(all, from, all.length - from, "UTF-8"));
    }

    /** Runs console lines; returns what the named player received meanwhile, colours removed. */
    public String as(String player, String... lines) throws Exception {
        Player p = server.getPlayer(player);
        int from = p == null ? 0 : p.messages.size();
        run(lines);
        p = server.getPlayer(player);
        List<String> got = new ArrayList<String>(p.messages.subList(from, p.messages.size()));
        return strip(String.join("\n", got));
    }

    public String log() {
        synchronized (server.log) {
            return strip(String.join("\n", server.log));
        }
    }

    public static String strip(String text) {
        return text.replaceAll("\u00a7.", "");
    }

    public static void write(String file, String... lines) throws IOException {
        FileWriter out = new FileWriter(file);
        for (String line : lines) {
            out.write(line + "\n");
        }
        out.close();
    }

    static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
