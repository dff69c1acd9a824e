/*
 * Bukkit plugin entry point that creates its data folders, loads settings through startup, and
 * starts the area, forbidden-block, object-protection, warning, language, permission and inventory
 * modules. It then registers event listeners only for the modules whose static switches are on.
 * Commands /al (or /alerter) and /altp go through onCommand: fixed subcommands are handled here,
 * and any other /al subcommand is offered to each module's onCommand in turn, with help as the
 * fallback. Static permission helpers combine superperms, op status and the Permissions or
 * PermissionsEx plugins for use by the other modules. Update checks parse a remote version page
 * into readURL's static flags, and aggiotnamento_automatico downloads and reloads when an update
 * is flagged.
 */
package me.Lordevex.alerter;

import com.nijiko.permissions.PermissionHandler;
import com.nijikokun.bukkit.Permissions.Permissions;

import java.io.File;
import java.util.Properties;
import java.util.logging.Logger;

import lib.PatPeter.SQLibrary.MySQL;

import me.Lordevex.area.Area;
import me.Lordevex.area.AreaBlockListener;
import me.Lordevex.area.AreaEntityListener;
import me.Lordevex.area.AreaPlayerListener;
import me.Lordevex.area.Area_main;
import me.Lordevex.area.Poligonal;
import me.Lordevex.blockforbidden.BlockForbidden;
import me.Lordevex.blockforbidden.BlockForbiddenBlockListener;
import me.Lordevex.blockforbidden.BlockForbiddenPlayerListener;
import me.Lordevex.blockforbidden.BlockForbidden_main;
import me.Lordevex.language.Frasi;
import me.Lordevex.language.Language_main;
import me.Lordevex.object.ObjectBlockListener;
import me.Lordevex.object.ObjectPlayerListener;
import me.Lordevex.object.protect_object;
import me.Lordevex.object.protect_object_main;
import me.Lordevex.openinv.OpenInv;
import me.Lordevex.openinv.OpenInvEntityListener;
import me.Lordevex.openinv.OpenInvPlayerListener;
import me.Lordevex.permissions.Permissions_main;
import me.Lordevex.updater.AutoDownloader;
import me.Lordevex.warning.Warning;
import me.Lordevex.warning.WarningBlockListener;
import me.Lordevex.warning.WarningPlayerListener;
import me.Lordevex.warning.Warning_main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Alerter extends JavaPlugin {

    /**
     * Assigned only by setupPermissions when a plugin named "Permissions" is present; permissions,
     * permissions_nega and permissions_group call it whenever that plugin reports itself enabled.
     */
    public static PermissionHandler permissionHandler;
    /**
     * When false, setupPermissions skips plugin detection, permissions returns only the
     * superperms/op result, and permissions_nega and permissions_group return false.
     */
    public static boolean Activate_permissions=true;
    /**
     * Catch-all node: permissions grants access if the player holds it, checked before the
     * specific node in every branch.
     */
    static String alerter_op="alerter.all.op";
    /**
     * Database connection settings kept as public statics; none of them are read in this class.
     */
    public static int Database_type=0;
    public static String hostname="";
    public static String database = "";
    public static String username = "";
    public static String password = "";
    public static String portnumber = "";
    /**
     * Every listener is built with this plugin as owner at construction time, but none is active
     * until caricaa registers it.
     */
    private final AlerterBlockListener blockListener = new AlerterBlockListener(this);
    private final ObjectBlockListener blockListener_object = new ObjectBlockListener(this);
    private final ObjectPlayerListener playerlistener_object = new ObjectPlayerListener(this);
    private final AreaPlayerListener playerlistener_area = new AreaPlayerListener(this);
    private final AreaBlockListener blockListener_area = new AreaBlockListener(this);
    private final AreaEntityListener entityListener_area = new AreaEntityListener(this);   
    private final WarningPlayerListener playerlistener_warning = new WarningPlayerListener(this);
    private final WarningBlockListener blockListener_warning = new WarningBlockListener(this);
    private final BlockForbiddenPlayerListener playerlistener_blockforbidden = new BlockForbiddenPlayerListener(this);
    private final BlockForbiddenBlockListener blockListener_blockforbidden = new BlockForbiddenBlockListener(this);
    private final OpenInvPlayerListener playerlistener_openinv = new OpenInvPlayerListener(this);
    private final OpenInvEntityListener entityListener_openinv = new OpenInvEntityListener(this);

    public static MySQL MySQL_alerter;
    /**
     * Holds the installed version once onEnable has parsed it from the plugin description;
     * cerca_aggiornamento_commando compares remote versions against this value, and before
     * onEnable its large initial value makes that comparison fail for ordinary version numbers.
     */
    static float Version = 1000000000;
    /**
     * Relative to the server's working directory, so all data ends up under plugins/Alerter there.
     */
    static String mainDirectory = "plugins/Alerter";
    /**
     * Only the path is built here; this class never opens the file.
     */
    static File alerterFile = new File(mainDirectory + File.separator + "Alerter.dat");
    static Properties prop = new Properties();
    public Logger log = Logger.getLogger("Minecraft");
    /**
     * Set by setupPermissions and printed by /al error; the permission checks themselves ask the
     * plugin manager directly instead of reading this flag.
     */
    static boolean permissionsPlugin_activate = false;

    @Override
    public void onDisable() {
        // Each module shuts down in turn before the disabled message is logged; the version
        // printed comes from Globali, set during onEnable.
        Area_main.onDisable();
        BlockForbidden_main.onDisable();
        protect_object_main.onDisable();
        Warning_main.onDisable();
        OpenInv.onDisable();
        log.info("[Alerter] Alerter v" + Globali.plugin_version + " is DISABLED!!!");
    }

    @Override
    public void onEnable() {

        Poligonal.main();

        // Initialize folders
        new File(mainDirectory).mkdir();
        // File.mkdir creates a single level and returns false without error when the folder
        // exists, so the parent folder has to be created first, and repeat starts leave existing
        // folders untouched.
        new File(mainDirectory + "/database").mkdir();
        // The per-world database folder is named after the first world in the server's list, the
        // same world named in the load message below.
        new File(mainDirectory + "/database/" + getServer().getWorlds().get(0).getName()).mkdir();
        new File(mainDirectory + "/backup").mkdir();
        new File(mainDirectory + "/log").mkdir();
        new File(mainDirectory + "/dati").mkdir();
        PluginDescriptionFile pdfFile = this.getDescription();
        log.info("[" + pdfFile.getName() + "] ALERTER" + " v" + pdfFile.getVersion() + " is enabled! created by: PluginAuthor");
        // The description version has to be a plain float such as "2.5"; Float.parseFloat throws
        // on anything else, which would end onEnable here.
        this.Version = Float.parseFloat(pdfFile.getVersion());

        Globali.plugin_name = pdfFile.getName();
        Globali.plugin_version = pdfFile.getVersion();


        // Version check and settings load come before setupPermissions and before any module
        // starts.
        startup.controllo_versione();
        startup.carica_solo();
        setupPermissions();
        
        Area_main.onEnable(getServer());
        BlockForbidden_main.onEnabled();
        protect_object_main.onEnable();
        Warning_main.onEnable(getServer());
        Language_main.onEnable();
        Permissions_main.onEnable();
        // OpenInv reads this configuration, so it is assigned before OpenInv.onEnable runs.
        OpenInv.config = getConfiguration();
        OpenInv.onEnable();
        // caricaa reads the module switches such as Area.attiva_zone, so it runs only after every
        // module's onEnable.
        caricaa();
        log.info("[Alerter] Database area ''" + getServer().getWorlds().get(0).getName() + "''' FOUND and loaded!!");
        // The startup result is stored in readURL, where the delayed task below and
        // aggiotnamento_automatico read it.
        readURL.aggionamento_trovato=readURL.cerca_aggiornamento_avvio();
        code.controlla_log();
        startup.controlla_conflitti();

        // Try the automatic update one minute after startup, on the server thread
        long delay = 20 * 60;
        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {

            @Override
            public void run() {
                // auto_update is read when the task fires, not when it is scheduled, so a change
                // made within that minute still counts.
                if (auto_update) {
                    aggiotnamento_automatico();
                }
            }
        }, delay);

        log.info("[Alerter]: " + Frasi.Current_language.replace("{LANGUAGE}", Language_main.Language_selected1));
               

    }

    /**
     * Registers the listeners of each module whose switch is on; it is called only from onEnable,
     * so /al r reloads settings without adding or removing listeners. With
     * Globali.activate_alerter false no listener is registered at all, though commands still work.
     */
    void caricaa() {

        if (!Globali.activate_alerter) {
            log.info("[Alerter] ALERTER is disabled from the file settings");
            return;
        }

        PluginManager pm = getServer().getPluginManager();
        /*BLOCK PLACE AND BREAK*/
        pm.registerEvent(Event.Type.SIGN_CHANGE, blockListener, Event.Priority.Normal, this);
        // Several listeners can take the same event type (SIGN_CHANGE, BLOCK_BREAK,
        // PLAYER_INTERACT and others); each registered listener gets the event, and since all use
        // Normal priority this code sets no order between them.
        if (protect_object.protect_object_2) {
            pm.registerEvent(Event.Type.BLOCK_BREAK, blockListener_object, Event.Priority.Normal, this);
            pm.registerEvent(Event.Type.REDSTONE_CHANGE, blockListener_object, Event.Priority.Normal, this);
            pm.registerEvent(Event.Type.BLOCK_PISTON_EXTEND, blockListener_object, Event.Priority.Normal, this);
            
            pm.registerEvent(Event.Type.SIGN_CHANGE, blockListener_object, Event.Priority.Normal, this);
            pm.registerEvent(Event.Type.PLAYER_INTERACT, playerlistener_object, Event.Priority.Normal, this);
        }

        /**AREA**/
        if (Area.attiva_zone) {
            //DAMAGE
            pm.registerEvent(Event.Type.ENTITY_DAMAGE, entityListener_area, Event.Priority.Normal, this);
            //EXPLODE
            pm.registerEvent(Event.Type.ENTITY_EXPLODE, entityListener_area, Event.Priority.Normal, this);
            //CREATURE SPAWN
            pm.registerEvent(Event.Type.CREATURE_SPAWN, entityListener_area, Event.Priority.Normal, this);
            //PLAYER INTERACT
            pm.registerEvent(Event.Type.PLAYER_INTERACT, playerlistener_area, Event.Priority.Normal, this);
            //PLAYER MOVE
            pm.registerEvent(Event.Type.PLAYER_MOVE, playerlistener_area, Event.Priority.Normal, this);
            //PLAYER_BUCKET_EMPTY
            pm.registerEvent(Event.Type.PLAYER_BUCKET_EMPTY, playerlistener_area, Event.Priority.Normal, this);
            //PLAYER_JOIN
            pm.registerEvent(Event.Type.PLAYER_JOIN, playerlistener_area, Event.Priority.Normal, this);
            //PLAYER_QUIT
            pm.registerEvent(Event.Type.PLAYER_QUIT, playerlistener_area, Event.Priority.Normal, this);
            //BLOCK_BREAK
            pm.registerEvent(Event.Type.BLOCK_BREAK, blockListener_area, Event.Priority.Normal, this);
            //BLOCK_PLACE
            pm.registerEvent(Event.Type.BLOCK_PLACE, blockListener_area, Event.Priority.Normal, this);
            //SIGN_CHANGE
            pm.registerEvent(Event.Type.SIGN_CHANGE, blockListener_area, Event.Priority.Normal, this);
            //EXPLOSION_PRIME
            pm.registerEvent(Event.Type.EXPLOSION_PRIME, entityListener_area, Event.Priority.Normal, this);



        }
        /*WARNING*/
        if (Warning.Activate_warning) {
            //place
            pm.registerEvent(Event.Type.BLOCK_PLACE, blockListener_warning, Event.Priority.Normal, this);
            //break
            pm.registerEvent(Event.Type.BLOCK_BREAK, blockListener_warning, Event.Priority.Normal, this);
            //join
            pm.registerEvent(Event.Type.PLAYER_JOIN, playerlistener_warning, Event.Priority.Normal, this);
            //quit
            pm.registerEvent(Event.Type.PLAYER_QUIT, playerlistener_warning, Event.Priority.Normal, this);
            //emtpy bucket
            pm.registerEvent(Event.Type.PLAYER_BUCKET_EMPTY, playerlistener_warning, Event.Priority.Normal, this);
            //fill bucket
            pm.registerEvent(Event.Type.PLAYER_BUCKET_FILL, playerlistener_warning, Event.Priority.Normal, this);
            //command
            pm.registerEvent(Event.Type.PLAYER_COMMAND_PREPROCESS, playerlistener_warning, Event.Priority.Normal, this);

        }

        /*BLOCK FORBIDDEN*/
        if (BlockForbidden.Activate_blockforbidden) {
            //place
            pm.registerEvent(Event.Type.BLOCK_PLACE, blockListener_blockforbidden, Event.Priority.Normal, this);
            //burn
            pm.registerEvent(Event.Type.BLOCK_BURN, blockListener_blockforbidden, Event.Priority.Normal, this);
            //bucket
            pm.registerEvent(Event.Type.PLAYER_BUCKET_EMPTY, playerlistener_blockforbidden, Event.Priority.Normal, this);


        }

        /*INVENTORY*/
        if (OpenInv.Inventory_control_activate) {
            // Join, respawn, pickup and damage events feed the inventory-control module while
            // OpenInv.Inventory_control_activate is on.
            pm.registerEvent(Event.Type.PLAYER_JOIN, playerlistener_openinv, Event.Priority.Normal, this);
            pm.registerEvent(Event.Type.PLAYER_RESPAWN, playerlistener_openinv, Event.Priority.Normal, this);
            pm.registerEvent(Event.Type.PLAYER_PICKUP_ITEM, playerlistener_openinv, Event.Priority.Normal, this);
            pm.registerEvent(Event.Type.ENTITY_DAMAGE, entityListener_openinv, Event.Priority.Normal, this);


        }

    }
    /**
     * Set by setupPermissions when PermissionsEx is found; like permissionsPlugin_activate it is
     * informational, the checks query the plugin manager directly.
     */
    static boolean permissionsEX_active = false;

    /**
     * Detects the legacy Permissions plugin, whose handler it stores, and PermissionsEx, which it
     * only logs; both can be found at once, and with neither found the checks fall back to
     * superperms and op.
     */
    private void setupPermissions() {
        if (!this.Activate_permissions) {
            log.info("[Alerter] Permission is disabled from Alerter.dat, defaulting to OP + default permissions");
            return;
        }
        Plugin permissionsPlugin = this.getServer().getPluginManager().getPlugin("Permissions");
        if (permissionsPlugin == null) {
            permissionsPlugin_activate = false;
        } else {
            // The plugin registered under the name "Permissions" is cast to that plugin's class to
            // obtain its handler.
            permissionHandler = ((Permissions) permissionsPlugin).getHandler();
            log.info("[Alerter] " + ((Permissions) permissionsPlugin).getDescription().getFullName() + " found");
            permissionsPlugin_activate = true;
        }
        if (this.getServer().getPluginManager().getPlugin("PermissionsEx") != null) {
            permissionsEX_active = true;
            Plugin plug = this.getServer().getPluginManager().getPlugin("PermissionsEx");
            log.info("[Alerter] " + plug.getDescription().getFullName() + " found");
        }
        // Reached only when detection ran and found neither plugin.
        if ((permissionsPlugin_activate == false) && (permissionsEX_active == false)) {
            log.info("[Alerter] Permission system not detected, defaulting to OP + default permissions");
        }
    }

    /**
     * Grants in this order: superperms holding alerter_op or the node, or op status when admin is
     * true; then, if Activate_permissions is on, the legacy Permissions plugin and then
     * PermissionsEx, each checking alerter_op before the node. For example, an op with admin false
     * and no nodes passes only through one of the plugins; with neither plugin enabled the result
     * is false.
     */
    public static boolean permissions(Player player, String string, boolean admin) {
        // A null player, as onCommand gets when the sender name matches no online player, is never
        // granted; command handlers therefore also test sender.isOp().
        if (player==null){
            return false;
        }
            if ((player.hasPermission(alerter_op) || player.hasPermission(string)) || ((player.isOp()) && (admin) == true)) {
            return true;
        } else {
            if (Activate_permissions == false) {
                return false;
            }
            // Checks whether the plugin is enabled now rather than reading
            // permissionsPlugin_activate, so the result follows the plugin's current state.
            if (player.getServer().getPluginManager().isPluginEnabled("Permissions")) {


                if (permissionHandler.has(player, alerter_op)) {
                    return true;
                }
                if (permissionHandler.has(player, string)) {
                    return true;
                }

            }
            if (player.getServer().getPluginManager().isPluginEnabled("PermissionsEx")) {
                PermissionManager permissions = PermissionsEx.getPermissionManager();
                if (permissions.has(player, alerter_op)) {
                    return true;
                }
                if (permissions.has(player, string)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Narrower check that consults only the two permission plugins: no superperms, no op status
     * and no alerter_op, so a node grants here only when one of those plugins holds it.
     */
    public static boolean permissions_nega(Player player, String string) {
        if (player==null){
            return false;
        }
        if (Activate_permissions == false) {
            return false;
        }

        if (player.getServer().getPluginManager().isPluginEnabled("Permissions")) {

            if (permissionHandler.has(player, string)) {
                return true;
            }

        }
        if (player.getServer().getPluginManager().isPluginEnabled("PermissionsEx")) {
            PermissionManager permissions = PermissionsEx.getPermissionManager();
            if (permissions.has(player, string)) {
                return true;
            }
        }





        return false;
    }

    /**
     * Group membership is asked only of the legacy Permissions plugin, in the player's current
     * world; with that plugin absent or Activate_permissions off the answer is false, and the
     * player must not be null.
     */
    public static boolean permissions_group(Player player, String groupName) {
        if (Activate_permissions == false) {
            return false;
        }
        if (player.getServer().getPluginManager().isPluginEnabled("Permissions")) {

            if (permissionHandler.inGroup(player.getWorld().getName(), player.getName(), groupName)) {
                return true;
            }



        }
        return false;
    }

    /**
     * Returns true for every /al, /alerter and /altp call, so Bukkit never prints their usage
     * text; any other command returns false.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        /*Retrieve the player who send the command*/
        String player_name = sender.toString().replace("CraftPlayer{name=", "").replace("}", "");
        Player player_command = getServer().getPlayer(player_name);															// This retrieve the player name



        if ((cmd.getName().equalsIgnoreCase("al")) || (cmd.getName().equalsIgnoreCase("alerter"))) {




            if (args.length > 0) {

                if (args[0].equalsIgnoreCase("r")) {

                    // sender.isOp() is tested first so an op sender is allowed even when
                    // player_command is null.
                    if (sender.isOp() || permissions(player_command,Area.alerter_op,Permissions_main.alerter_al_reload_op) || permissions(player_command,"alerter.al.reload",Permissions_main.alerter_al_reload_op)) {
                        
                        // Reload order: settings first, then the warning module's online-player
                        // pass, then a full area stop and start before the remaining modules start
                        // again.
                        startup.carica_solo();
                        Warning_main.giocatori_online(getServer());
                        Area_main.onDisable();
                        Area_main.onEnable(getServer());
                        BlockForbidden_main.onEnabled();
                        protect_object_main.onEnable();
                        Warning_main.onEnable(getServer());
                        Language_main.onEnable();
                        OpenInv.onEnable();
                        sender.sendMessage(Frasi.frase_settings_reloaded);
                    } else {
                        non_hai_permessi(sender, cmd, args);
                        return true;
                    }


                } else if (args[0].equalsIgnoreCase("tp")) {
                    // Any one of the area op node, alerter.al.tp or alerter.al.player allows the
                    // teleport.
                    if (sender.isOp() || permissions(player_command,Area.alerter_op,Permissions_main.alerter_altp_to_op) || permissions(player_command,"alerter.al.tp",Permissions_main.alerter_altp_to_op) || permissions(player_command,"alerter.al.player",Permissions_main.alerter_altp_to_op)) {
                        Globali.teleport_to_player(sender, args, getServer());
                    } else {
                        non_hai_permessi(sender, cmd, args);
                        return true;
                    }
                } else if ((args[0].equalsIgnoreCase("h")) || (args[0].equalsIgnoreCase("help"))) {
                    help(sender);
                } else if (args[0].equalsIgnoreCase("dat")) {
                    // Prints current setting values read straight from the modules' static fields.
                    sender.sendMessage(Globali.colore_oggetto+"                        ALERTER v" + Globali.plugin_version + " ''ALERTER.DAT''");
                    sender.sendMessage("");
                    sender.sendMessage(ChatColor.GOLD + "Activate_Alerter: " + ChatColor.WHITE+ Globali.activate_alerter);
                    sender.sendMessage(ChatColor.GOLD + "Auto_update: " + ChatColor.WHITE + auto_update);
                    sender.sendMessage(ChatColor.GOLD+ "Log_file: "+ChatColor.WHITE+Globali.logxtxt);
                    sender.sendMessage(ChatColor.GOLD + "Activate_Areas: " + ChatColor.WHITE + Area.attiva_zone);
                    sender.sendMessage(ChatColor.GOLD + "Area_owner_settings: " + ChatColor.WHITE + Area.area_owner);
                    sender.sendMessage(ChatColor.GOLD + "Selection tools: " + ChatColor.WHITE + Globali.nome_ogetto(Area.materiale_selezionatore));
                    sender.sendMessage(ChatColor.GOLD + "Area_allplayer_create: " + ChatColor.WHITE + Area.Area_allplayer_create);
                    sender.sendMessage(ChatColor.GOLD + "Area_autoprotect: " + ChatColor.WHITE + Area.automatico_proteggi);
                    sender.sendMessage(ChatColor.GOLD + "Area_autoexpandmax: " + ChatColor.WHITE + Area.automatico_espandi);
                    sender.sendMessage(ChatColor.GOLD + "Area_autoprotect: " + ChatColor.WHITE + Area.automatico_proteggi);
                    
                    sender.sendMessage(ChatColor.GOLD + "Alerter_Placing: " + ChatColor.WHITE + Warning.activate_place);
                    sender.sendMessage(ChatColor.GOLD + "Alerter_Breaking: " + ChatColor.WHITE + Warning.activate_breaking);
                    sender.sendMessage(ChatColor.GOLD + "Alerter_Command: " + ChatColor.WHITE + Warning.activate_commandi);
                    sender.sendMessage(ChatColor.GOLD + "Alerter_action_op: " + ChatColor.WHITE + Warning.Alerter_op);
                    sender.sendMessage(ChatColor.GOLD + "Alert_only_console: " + ChatColor.WHITE + Warning.log_only_console);
                    sender.sendMessage("");
                    sender.sendMessage("");
                } else if (args[0].equalsIgnoreCase("error")) {
                    sender.sendMessage(Globali.colore_oggetto +"                        ALERTER v" + Globali.plugin_version + " ERROR help");
                    sender.sendMessage("");
                    
                    // startup.conflitti holds what startup.controlla_conflitti recorded during
                    // onEnable.
                    sender.sendMessage(ChatColor.GOLD+"Conflicts: "+ChatColor.WHITE+startup.conflitti);
                    sender.sendMessage(ChatColor.GOLD+"Alerter: "+ChatColor.WHITE+Globali.activate_alerter);
                    sender.sendMessage(ChatColor.GOLD+"Area: "+ChatColor.WHITE+Area.attiva_zone);
                    
                    sender.sendMessage(ChatColor.GOLD + "Permissions: " + ChatColor.WHITE + permissionsPlugin_activate);
                    sender.sendMessage("");
                    sender.sendMessage("");
                    sender.sendMessage("");
                } else if ((args[0].equalsIgnoreCase("inv")) || (args[0].equalsIgnoreCase("open"))) {
                    // The inventory module gets the full argument array, including "inv" or "open"
                    // at index 0.
                    OpenInv.onCommand(sender, cmd, commandLabel, args, getServer());
                } else if (args[0].equalsIgnoreCase("news")) {


                    sender.sendMessage(Globali.colore_oggetto+"                        ALERTER v" + Globali.plugin_version + " NEWS");
                    sender.sendMessage("");
                    sender.sendMessage("* Sub-Area support");
                    sender.sendMessage("* Limited area size creation");
                    sender.sendMessage("* permissions + permissionsEX + bpermissions + superperms support");
                    sender.sendMessage("* Bukkit 1185");
                    sender.sendMessage("* New command: \"/al rename\", \"/al prevententry\" , \"/al warp\" , \"/al setwarp\" ");
                
                    sender.sendMessage("you can found all news on: "+ChatColor.GOLD+"http://www.alerter-news.example");

                } else if (((args[0].equalsIgnoreCase("update")) || (args[0].equalsIgnoreCase("up"))) || (args[0].equalsIgnoreCase("upgrade"))) {
                    // Only sets off the update search; the download and server reload follow
                    // inside cerca_aggiornamento_commando when a newer version is found.
                    if (Area.controlla_opp(player_command,Permissions_main.alerter_al_update_op) || permissions(player_command, Area.permissions_update,Permissions_main.alerter_al_update_op)) {
                        cerca_aggiornamento_commando(player_command);
                    } else {
                        player_command.sendMessage(Frasi.frase_no_permesso);
                    }
                } 
                else if (((args[0].equalsIgnoreCase("fupdate")) || (args[0].equalsIgnoreCase("fup"))) || (args[0].equalsIgnoreCase("fupgrade"))) {
                    // Same permission rule as update, but the forced search installs whatever
                    // version the page names.
                    if (Area.controlla_opp(player_command,Permissions_main.alerter_al_update_op) || permissions(player_command, Area.permissions_update,Permissions_main.alerter_al_update_op)) {
                        cerca_aggiornamento_commando_force(player_command);
                    } else {
                        player_command.sendMessage(Frasi.frase_no_permesso);
                    }
                }
                else{
                    // The && chain stops at the first module whose onCommand returns true, so
                    // modules are tried in the order area, forbidden block, protected object,
                    // warning, language, and help is shown only when all five decline.
                    if(Area_main.onCommand(sender, cmd, commandLabel, args,player_command)==false && BlockForbidden_main.onCommand(sender, cmd, commandLabel, args,player_command)==false && protect_object_main.onCommand(sender, cmd, commandLabel, args,player_command)==false && Warning_main.onCommand(sender, cmd, commandLabel, args,player_command)==false && Language_main.onCommand(sender, cmd, commandLabel, args,player_command)==false){
                help(sender);
            }
                }
                
            } else {
                help(sender);
            }
            return true;

            /*Command altp*/
        } else if ((cmd.getName().equalsIgnoreCase("altp"))) {
            // Teleport needs op status or either altp node; without arguments it falls back to
            // help instead of teleporting.
            if (sender.isOp() || (permissions(player_command,"alerter.altp.to",Permissions_main.alerter_altp_player_op)) || (permissions(player_command,"alerter.altp.player",Permissions_main.alerter_altp_player_op))) {
                if (args.length>0){
                Globali.teleport_to_player1(sender, args, getServer());
                }
                else{
                    help(sender);
                }
            } else {
                non_hai_permessi(sender, cmd, args);
            }
            return true;
        }
        // Reached only for commands other than al, alerter and altp.
        return false;
    }

    /*help*/
    public void help(CommandSender sender) {

        // Same name extraction as onCommand, so a sender that resolves to no player sees only the
        // lines needing no permission.
        String player_name = sender.toString().replace("CraftPlayer{name=", "").replace("}", "");
        Player player_command = getServer().getPlayer(player_name);	

        sender.sendMessage("");
        sender.sendMessage(Globali.colore_oggetto +"                        ALERTER v" + Globali.plugin_version + " HELP "+ChatColor.GOLD+"("+Language_main.Language_selected1+")");
        if (permissions(player_command, "alerter.al.id", Permissions_main.alerter_al_id_op)) {
            sender.sendMessage("" + Globali.colore_prefixx + Globali.colore_commando + " /al <ID>" + Globali.colore_default + " - " + Frasi.help_alid);
        }
        if (permissions(player_command,"alerter.al.reload",Permissions_main.alerter_al_reload_op)) {
            sender.sendMessage("" + Globali.colore_prefixx + Globali.colore_commando + " /al r" + Globali.colore_default + " - " + Frasi.help_reload);
        }

        if (permissions(player_command, "alerter.al.update", Permissions_main.alerter_al_update_op)) {
            sender.sendMessage("" + Globali.colore_prefixx + Globali.colore_commando + " /al update" + Globali.colore_default + " - " + Frasi.help_update);
        }
        /*Comando altp*/
        if (permissions(player_command, "alerter.altp.player", Permissions_main.alerter_altp_player_op)) {
            sender.sendMessage("" + Globali.colore_prefixx + Globali.colore_commando + " /altp <player> [player]" + Globali.colore_default + " - " + Frasi.help_altp);
        }
        if (permissions(player_command, OpenInv.permissions_openinv, Permissions_main.Alerter_inventory_open_op)) {
            sender.sendMessage("" + Globali.colore_prefixx + Globali.colore_commando + " /al inv <player>" + Globali.colore_default + " - " + Frasi.help_inventory);
        }
        sender.sendMessage("" + Globali.colore_prefixx + Globali.colore_commando + " /al area" + Globali.colore_default + " - " + Frasi.help_area);
        sender.sendMessage("" + Globali.colore_prefixx + Globali.colore_commando + " /al private" + Globali.colore_default + " - " + Frasi.help_private);
        sender.sendMessage("" + Globali.colore_prefixx + Globali.colore_commando + " /al language" + Globali.colore_default + " - " + Frasi.help_language);
        sender.sendMessage(Globali.colore_default+Frasi.created.replace("{CREATOR}",Globali.colore_prefixx+"PluginAuthor"));
        readURL.cerca_aggiornamento1(player_command);
    }

    /**
     * Rebuilds the typed command for the refusal message, e.g. command "al" with args ["tp",
     * "Steve"] gives "/al tp Steve", which replaces {COMMAND} in the message.
     */
    public static void non_hai_permessi(CommandSender sender, Command cmd, String[] args) {
        String command_line = "/" + cmd.getName();
        int i = 0;
        for (i = 0; i < args.length; i++) {
            command_line = command_line + " " + args[i];
        }
        sender.sendMessage(Frasi.frase_no_permesso1.replace("{COMMAND}",Globali.colore_nome+command_line));

    }

    public static void tele(Player sender, Location location) {

        sender.teleport(location);
    }
    /**
     * On by default; gates the delayed startup update and also enables the manual update search
     * when readURL.search_update is off.
     */
    static boolean auto_update = true;

    /**
     * Acts only when readURL.aggionamento_trovato is set: the download runs inline on the calling
     * thread through run(), then every player is told the new version and the server is reloaded
     * through the reload command.
     */
    public void aggiotnamento_automatico() {

        if (readURL.aggionamento_trovato == true) {
            //update
            log.info("[Alerter] Updating plugin...");
            new AutoDownloader("Alerter", Globali.link_url).run();
            getServer().broadcastMessage(Frasi.frase_reloading.replace("{VERSION}",ChatColor.BLUE+""+Float.toString(readURL.aggionamento_trovato_versione)));
            log.info("[Alerter]: Reloading server to update plugin....");
            getServer().dispatchCommand((CommandSender) getServer(), "reload");

        }
    }

    /**
     * Reads a page of the form <version>#<link>#, e.g. "2.5#somelink#" gives version 2.5 and that
     * link, stores the link in Globali.link_url, and starts the update only when the remote
     * version is above Version. It returns true only when the update starts.
     */
    boolean cerca_aggiornamento_commando(Player player) {
        if (readURL.search_update == true || auto_update == true) {
            player.sendMessage(Frasi.Searching_update);
            String version_text= "";
            float new_version = 0;
            String link="";
            try {
                String page = readURL.readURL1("http://updates.example/download/plugin/bukkit/Alerter/plugin_version.html", player);

                // Page format: <version>#<download link>#
                int pos = 0;
                version_text= "";
                // A page with no '#' runs past the end and throws; the catch below reports the
                // error and leaves new_version at 0, so nothing further happens.
                while (page.charAt(pos) != '#') {

                    version_text = version_text + page.charAt(pos);
                    pos = pos + 1;
                }
                pos++;
                link = "";
                while (page.charAt(pos) != '#') {

                    link = link + page.charAt(pos);
                    pos++;
                }
                // The link is stored before the version is parsed, so it stays updated even when
                // parsing then fails.
                Globali.link_url = link;
                new_version = Float.parseFloat(version_text);
            } catch (Exception e) {
                player.sendMessage(Frasi.error_update);
            }
            // Zero means the read or parse failed, so neither newer nor latest is reported.
            if (new_version != 0) {

                if (this.Version < new_version) {
                    player.sendMessage(Frasi.frase_new_version.replace("{VERSION}", "v" + Float.toString(new_version)));
                    readURL.aggionamento_trovato_versione = new_version;
                    readURL.aggionamento_trovato = true;
                    // Runs the download and server reload at once, inside the command call.
                    aggiotnamento_automatico();
                    return true;
                } else {
                    player.sendMessage(Frasi.frase_last);
                }
            }

        }

        return false;

    }

    /**
     * Same fetch and parse as cerca_aggiornamento_commando, but any successfully parsed nonzero
     * version is installed without comparing to Version, so the same or an older release can be
     * reinstalled.
     */
    boolean cerca_aggiornamento_commando_force(Player player) {
        if (readURL.search_update == true || auto_update == true) {
            player.sendMessage(Frasi.Searching_update);
            String version_text= "";
            float new_version = 0;
            String link="";
            try {
                String page = readURL.readURL1("http://updates.example/download/plugin/bukkit/Alerter/plugin_version.html", player);

                // Page format: <version>#<download link>#
                int pos = 0;
                version_text= "";
                while (page.charAt(pos) != '#') {

                    version_text = version_text + page.charAt(pos);
                    pos = pos + 1;
                }
                pos++;
                link = "";
                while (page.charAt(pos) != '#') {

                    link = link + page.charAt(pos);
                    pos++;
                }
                Globali.link_url = link;
                new_version = Float.parseFloat(version_text);
            } catch (Exception e) {
                player.sendMessage(Frasi.error_update);
            }
            // Without the comparison, a parsed version of 2.0 is installed even when Version is
            // already 2.5.
            if (new_version != 0) {

                    player.sendMessage(Frasi.frase_new_version.replace("{VERSION}", "v" + Float.toString(new_version)));
                    readURL.aggionamento_trovato_versione = new_version;
                    readURL.aggionamento_trovato = true;
                    aggiotnamento_automatico();
                    return true;
                
            }
        }
        return false;
    }
}
