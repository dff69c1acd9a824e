package me.Lordevex;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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

    /** A fresh server folder, with the settings lines written into Alerter.dat before the start. */
    public ServerRun(String... settings) throws Exception {
        delete(new File("plugins"));
        new File("plugins").mkdirs();
        if (settings.length > 0) {
            new File("plugins/Alerter").mkdirs();
            java.io.FileWriter out = new java.io.FileWriter("plugins/Alerter/Alerter.dat");
            for (String line : settings) {
                out.write(line + "\n");
            }
            out.close();
        }
        server = new Server();
        server.out = null;
        console = new Main(server);
        server.loadPlugin(getClass().getClassLoader());
    }

    /** Runs console lines and returns what the named player received meanwhile, colours removed. */
    public String as(String player, String... lines) throws Exception {
        Player p = server.getPlayer(player);
        int from = p == null ? 0 : p.messages.size();
        run(lines);
        p = server.getPlayer(player);
        List<String> got = new ArrayList<String>(p.messages.subList(from, p.messages.size()));
        return strip(String.join("\n", got));
    }

    public void run(String... lines) throws Exception {
        for (String line : lines) {
            console.exec(line);
        }
    }

    public String log() {
        synchronized (server.log) {
            return strip(String.join("\n", server.log));
        }
    }

    public static String strip(String text) {
        return text.replaceAll("\u00a7.", "");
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
