// Stand-in for the game server program: it starts the server in the current folder, loads the
// plug-in jars of plugins/, then reads one action a line (see the README) and prints the log and
// every message a player receives as "[player] text".
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.nijikokun.bukkit.Permissions.Permissions;
import com.nijikokun.register.payment.Method;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

import net.minecraft.server.InventoryPlayer;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Unlike the real server program, which parses startup options and runs the game loop, this class
 * drives the server from console action lines, and nothing happens between lines.
 */
public class Main {
    public final Server server;

    public Main(Server server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        Main main = new Main(new Server());
        new File("plugins").mkdirs();
        main.server.loadPlugins(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            try {
                if (!main.exec(line)) {
                    break;
                }
            } catch (Exception e) {
                // as the game server does, an error of a plug-in is logged and the server goes on
                e.printStackTrace(System.out);
            }
        }
        main.server.disablePlugins();
        System.exit(0);
    }

    /** Runs one console line; false after "stop". */
    public boolean exec(String line) throws Exception {
        String[] w = line.trim().split(" +");
        String a = w[0].toLowerCase();
        // Scheduled tasks run only when a console line is read, not on every game tick as the real
        // scheduler runs them.
        server.getScheduler().runDue();
        if (a.isEmpty() || a.startsWith("#")) {
            return true;
        }
        if (a.equals("stop")) {
            server.disablePlugins();
            return false;
        }
        if (a.equals("wait")) {
            Thread.sleep(Long.parseLong(w[1]));
            server.getScheduler().runDue();
        } else if (a.equals("reload")) {
            server.dispatchCommand(server, "reload");
        } else if (a.equals("join")) {
            List<String> opts = Arrays.asList(w).subList(2, w.length);
            World world = server.getWorld(opts.isEmpty() || opts.get(opts.size() - 1).equals("op") ? "world" : opts.get(opts.size() - 1));
            // Every player joins at 0, 64, 0 of the chosen world, while the game places a player
            // at the world's spawn or at the player's saved position.
            CraftPlayer p = new CraftPlayer(server, w[1], new Location(world, 0, 64, 0));
            p.setOp(opts.contains("op"));
            server.addPlayer(p);
            server.getPluginManager().callEvent(new PlayerJoinEvent(p));
        } else if (a.equals("cmd")) {
            server.chat(player(w[1]), line.trim().substring(line.trim().indexOf('/')));
        } else if (a.equals("console")) {
            server.dispatchCommand(server, line.trim().substring(8));
        } else {
            return other(a, w, line);
        }
        return true;
    }

    private boolean other(String a, String[] w, String line) throws Exception {
        if (a.equals("quit")) {
            Player p = player(w[1]);
            server.getPluginManager().callEvent(new PlayerQuitEvent(p));
            server.removePlayer(p);
        } else if (a.equals("perm")) {
            player(w[1]).permissions.add(w[2]);
        } else if (a.equals("hand")) {
            player(w[1]).getInventory().contents[0] = new ItemStack(id(w[2]), w.length > 3 ? num(w[3]) : 1);
        } else if (a.equals("permissions")) {
            if (server.getPluginManager().getPlugin("Permissions") == null) {
                server.addStandIn(new Permissions(), "Permissions");
                server.dispatchCommand(server, "reload");
            }
            for (int i = 2; i < w.length; i++) {
                ((Permissions) server.getPluginManager().getPlugin("Permissions")).getHandler().grant(w[1], w[i]);
            }
        } else if (a.equals("pex")) {
            if (server.getPluginManager().getPlugin("PermissionsEx") == null) {
                server.addStandIn(new PermissionsEx(), "PermissionsEx");
                server.dispatchCommand(server, "reload");
            }
            for (int i = 2; i < w.length; i++) {
                PermissionsEx.getPermissionManager().grant(w[1], w[i]);
            }
        } else if (a.equals("economy")) {
            if (server.getPluginManager().getPlugin("Economy") == null) {
                server.addStandIn(new Method(), "Economy");
            }
            ((Method) server.getPluginManager().getPlugin("Economy")).setBalance(w[1], Double.parseDouble(w[2]));
        } else if (a.equals("money")) {
            Method economy = (Method) server.getPluginManager().getPlugin("Economy");
            server.print("money " + w[1] + ": " + (economy == null || economy.getAccount(w[1]) == null ? "none" : economy.getAccount(w[1]).balance()));
        } else if (a.equals("move")) {
            Player p = player(w[1]);
            Location from = p.getLocation();
            Location to = new Location(p.getWorld(), dbl(w[2]), dbl(w[3]), dbl(w[4]), w.length > 5 ? (float) dbl(w[5]) : from.getYaw(), 0);
            PlayerMoveEvent event = server.getPluginManager().callEvent(new PlayerMoveEvent(p, from, to));
            boolean teleported = !same(p.getLocation(), from);
            if (!teleported) {
                p.teleport(event.isCancelled() ? from : event.getTo());
                // the game sends the place again while the player stands there
                Location here = p.getLocation();
                server.getPluginManager().callEvent(new PlayerMoveEvent(p, here, here.clone()));
            }
            server.print("at " + p.getName() + ": " + place(p.getLocation()));
        } else if (a.equals("left") || a.equals("right")) {
            Player p = player(w[1]);
            Block b = w.length > 4 ? p.getWorld().getBlockAt(num(w[2]), num(w[3]), num(w[4])) : null;
            Action action = b == null ? (a.equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR)
                    : (a.equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK);
            if (server.getPluginManager().callEvent(new PlayerInteractEvent(p, action, b)).isCancelled()) {
                server.print("click cancelled");
            } else if (action == Action.RIGHT_CLICK_BLOCK && Arrays.asList(64, 96, 107).contains(b.getTypeId())) {
                // the game opens or shuts a door, trapdoor or gate that is used
                for (int dy = -1; dy <= 1; dy++) {
                    Block part = p.getWorld().getBlockAt(b.getX(), b.getY() + dy, b.getZ());
                    if (part.getTypeId() == b.getTypeId() && (dy == 0 || b.getTypeId() == 64)) {
                        part.setData((byte) (part.getData() ^ 4));
                    }
                }
            }
        } else if (a.equals("setblock")) {
            server.getWorld(w.length > 6 ? w[6] : "world").set(num(w[1]), num(w[2]), num(w[3]), id(w[4]), w.length > 5 ? num(w[5]) : 0);
        } else if (a.equals("place")) {
            Player p = player(w[1]);
            Block b = p.getWorld().getBlockAt(num(w[2]), num(w[3]), num(w[4]));
            int[] before = p.getWorld().type(b.getX(), b.getY(), b.getZ());
            p.getWorld().set(b.getX(), b.getY(), b.getZ(), id(w[5]), w.length > 6 ? num(w[6]) : 0);
            if (server.getPluginManager().callEvent(new BlockPlaceEvent(b, p)).isCancelled()) {
                p.getWorld().set(b.getX(), b.getY(), b.getZ(), before[0], before[1]);
                server.print("place cancelled");
            }
        } else if (a.equals("break")) {
            Player p = player(w[1]);
            Block b = p.getWorld().getBlockAt(num(w[2]), num(w[3]), num(w[4]));
            if (server.getPluginManager().callEvent(new BlockBreakEvent(b, p)).isCancelled()) {
                server.print("break cancelled");
            } else {
                // The block only turns to air; no item is dropped as the game would drop for most
                // blocks.
                b.setTypeId(0);
            }
        } else if (a.equals("sign")) {
            sign(w, line);
        } else if (a.equals("empty") || a.equals("fill")) {
            Player p = player(w[1]);
            Block b = p.getWorld().getBlockAt(num(w[2]), num(w[3]), num(w[4]));
            Event event = a.equals("empty")
                    ? new PlayerBucketEmptyEvent(p, b, Material.getMaterial(num(w[5])))
                    : new PlayerBucketFillEvent(p, b, Material.BUCKET);
            server.print(a + (server.getPluginManager().callEvent(event).isCancelled() ? " cancelled" : " done"));
        } else if (a.equals("hit")) {
            Player attacker = player(w[1]);
            Player victim = player(w[2]);
            EntityDamageByEntityEvent event = server.getPluginManager().callEvent(new EntityDamageByEntityEvent(attacker, victim, 4));
            if (!event.isCancelled()) {
                victim.setHealth(Math.max(0, victim.getHealth() - event.getDamage()));
            }
            server.print("hit " + (event.isCancelled() ? "cancelled" : "done") + ", health of " + victim.getName() + ": " + victim.getHealth());
        } else {
            return entities(a, w);
        }
        return true;
    }

    private boolean entities(String a, String[] w) throws Exception {
        World world = server.getWorlds().get(0);
        if (a.equals("explode") || a.equals("tnt") || a.equals("spawn")) {
            Location at = new Location(world, dbl(w[1]), dbl(w[2]), dbl(w[3]));
            Event event;
            Entity entity;
            if (a.equals("explode")) {
                entity = w.length > 4 && w[4].equals("none") ? null : new LivingEntity(server, at);
                event = new EntityExplodeEvent(entity, at);
            } else if (a.equals("tnt")) {
                entity = new TNTPrimed(server, at);
                event = new ExplosionPrimeEvent(entity);
            } else {
                entity = new LivingEntity(server, at);
                event = new CreatureSpawnEvent(entity);
            }
            server.getPluginManager().callEvent(event);
            server.print(a + (event.isCancelled() ? " cancelled" : " done") + (entity != null && entity.isDead() ? ", removed" : ""));
        } else if (a.equals("burn")) {
            Block b = world.getBlockAt(num(w[1]), num(w[2]), num(w[3]));
            server.print("burn " + (server.getPluginManager().callEvent(new BlockBurnEvent(b)).isCancelled() ? "cancelled" : "done"));
        } else if (a.equals("redstone")) {
            Block b = world.getBlockAt(num(w[1]), num(w[2]), num(w[3]));
            BlockRedstoneEvent event = server.getPluginManager().callEvent(new BlockRedstoneEvent(b, num(w[4]), num(w[5])));
            server.print("redstone current: " + event.getNewCurrent());
        } else if (a.equals("piston")) {
            List<Block> pushed = new ArrayList<Block>();
            for (int i = 4; i + 2 < w.length; i += 3) {
                pushed.add(world.getBlockAt(num(w[i]), num(w[i + 1]), num(w[i + 2])));
            }
            Block piston = world.getBlockAt(num(w[1]), num(w[2]), num(w[3]));
            server.print("piston " + (server.getPluginManager().callEvent(new BlockPistonExtendEvent(piston, pushed)).isCancelled() ? "cancelled" : "done"));
        } else if (a.equals("respawn")) {
            server.getPluginManager().callEvent(new PlayerRespawnEvent(player(w[1])));
        } else if (a.equals("block")) {
            World in = server.getWorld(w.length > 4 ? w[4] : "world");
            int[] t = in.type(num(w[1]), num(w[2]), num(w[3]));
            String[] lines = in.lines(num(w[1]), num(w[2]), num(w[3]));
            server.print("block " + t[0] + ":" + t[1] + (lines == null ? "" : " " + String.join("|", lines)));
        } else if (a.equals("where")) {
            Player p = player(w[1]);
            server.print("at " + p.getName() + ": " + place(p.getLocation()) + " health " + p.getHealth());
        } else if (a.equals("inv")) {
            server.print("inventory " + w[1] + ": " + items(((CraftPlayer) player(w[1])).getHandle().inventory));
        } else if (a.equals("opened")) {
            InventoryPlayer opened = (InventoryPlayer) ((CraftPlayer) player(w[1])).getHandle().opened;
            server.print("opened by " + w[1] + ": " + (opened == null ? "nothing" : opened.getName() + " " + items(opened)));
        } else {
            server.print("Unknown action: " + a);
        }
        return true;
    }

    private void sign(String[] w, String line) {
        Player p = player(w[1]);
        Block b = p.getWorld().getBlockAt(num(w[2]), num(w[3]), num(w[4]));
        p.getWorld().set(b.getX(), b.getY(), b.getZ(), num(w[5]), num(w[6]));
        String[] typed = (line.indexOf('|') < 0 ? "" : line.substring(line.indexOf('|') + 1)).split("\\|", -1);
        String[] before = p.getWorld().lines(b.getX(), b.getY(), b.getZ());
        SignChangeEvent event = new SignChangeEvent(b, p);
        for (int i = 0; i < 4 && i < typed.length; i++) {
            event.setLine(i, typed[i].trim());
        }
        if (!server.getPluginManager().callEvent(event).isCancelled()) {
            System.arraycopy(event.getLines(), 0, before, 0, 4);
        }
        String[] now = p.getWorld().lines(b.getX(), b.getY(), b.getZ());
        server.print("sign " + (now == null ? "gone" : String.join("|", now)));
    }

    private Player player(String name) {
        Player p = server.getPlayer(name);
        if (p == null) {
            throw new IllegalArgumentException("no player " + name + " online");
        }
        return p;
    }

    private static String items(InventoryPlayer inventory) {
        StringBuilder s = new StringBuilder();
        for (ItemStack item : inventory.items) {
            if (item != null && item.getTypeId() != 0) {
                s.append(item).append(' ');
            }
        }
        return s.toString().trim();
    }

    private static boolean same(Location a, Location b) {
        return a.getX() == b.getX() && a.getY() == b.getY() && a.getZ() == b.getZ() && a.getWorld() == b.getWorld();
    }

    private static String place(Location l) {
        return l.getWorld().getName() + " " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ();
    }

    private static int num(String s) {
        return Integer.parseInt(s);
    }

    /** A block or item id that the stand-in's Material knows. */
    private static int id(String s) {
        if (Material.getMaterial(num(s)) == null) {
            throw new IllegalArgumentException("no block or item with id " + s + " in this stand-in");
        }
        return num(s);
    }

    private static double dbl(String s) {
        return Double.parseDouble(s);
    }
}
