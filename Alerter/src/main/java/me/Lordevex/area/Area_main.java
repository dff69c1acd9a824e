/*
 * Sets up area storage when the plugin starts, loads the area settings, clears in-progress
 * selection state on shutdown, and dispatches the area subcommands of "/al". onEnable makes a
 * database folder named after the first world and, for database type 0, opens SQLite. It creates
 * the zone table with a seed row if the table is missing, probes for columns added later, and then
 * hands off to Area.carica_database_zone1 and carica_impostazioni. onCommand matches args[0]
 * case-insensitively against a chain of keywords, and each branch checks argument count,
 * permission or ownership, whether areas are enabled and, where it applies, the geometry mode,
 * before delegating to Area, Poligonal, Area_function or OpenInv. All configuration and selection
 * state lives in static fields of Area and Poligonal, so the settings loaded here govern how every
 * later command behaves.
 */
package me.Lordevex.area;

import com.nijikokun.register.payment.Method;
import com.nijikokun.register.payment.Methods;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.logging.Logger;

import lib.PatPeter.SQLibrary.MySQL;
import lib.PatPeter.SQLibrary.SQLite;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.alerter.startup;
import me.Lordevex.openinv.OpenInv;
import me.Lordevex.language.Frasi;
import me.Lordevex.permissions.Permissions_main;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Area_main {

	public static String Zone = "Alerter_Area";
	/**
	 * SQLite handle opened in onEnable only when Alerter.Database_type is 0. It stays null for any
	 * other type, which is why onDisable checks it before closing.
	 */
	public static SQLite manageSQLite_area;
	public static MySQL manageMySQL_area;
	/**
	 * Logger and prefix are shared with the SQLite wrapper, which receives both in its
	 * constructor, so its messages appear in the server log under the same tag.
	 */
	public static Logger log = Logger.getLogger("Minecraft");
	public static String logPrefix = "[Alerter] ";

	/**
	 * Must run after the server has loaded its worlds: the database path is built from
	 * server.getWorlds().get(0), which throws IndexOutOfBoundsException on an empty list. The
	 * steps run in order: schema setup, loading zones, and then settings. As a result, the
	 * settings file is read after the zones are loaded, not before.
	 */
	public static void onEnable(Server server) {
		// Resets the selection point counter so a reload does not continue from a count left by
		// the previous run.
		Area.settingRegion_points.N1 = 0;

		/*database*/
		String pFolder3 = "plugins/Alerter/database/" + server.getWorlds().get(0).getName();
		(new File(pFolder3)).mkdir();		
		// Same directory as the folder created just above, rebuilt with File.separator. File.mkdir
		// creates only the last path element and returns false without throwing if the parents are
		// missing or the folder exists, so the plugins/Alerter/database parent has to exist
		// already.
		File pFolder = new File("plugins" + File.separator + "Alerter" + File.separator + "database" + File.separator + server.getWorlds().get(0).getName());
		File pFolder8 = new File("plugins" + File.separator + "Alerter" + File.separator + "database" + File.separator + server.getWorlds().get(0).getName() + File.separator + "Alerter.db");
		if (!pFolder8.exists()) {
		}

		// Only type 0 sets up the database in this method. With any other value the schema steps
		// are skipped, but the zone loader at the end of the method is still called.
		if (Alerter.Database_type == 0) {
			manageSQLite_area = new SQLite(log, logPrefix, "Alerter", pFolder.getPath());
			// initialize opens the connection, and controlla_database.main() runs after it and
			// before the table check, so anything it changes is seen by checkTable.
			manageSQLite_area.initialize();
			controlla_database.main();
			// The table is created and seeded only when it is absent. An existing table is left as
			// it is and brought up to date by the column probes below.
			if (!manageSQLite_area.checkTable(Area.Zone)) {
				// Creates the full schema in one statement, including XZ, worldID, Area, exception
				// and Tax_entry. Column N is not part of it: a fresh table gets N from the probe
				// further down, which adds it with default 2. The Byte flag columns default to 0
				// or 1 as listed, and movementfactor defaults to 1.
				String query = "CREATE TABLE " + Area.Zone + "( 'id' INTEGER PRIMARY KEY AUTOINCREMENT, 'AreaNome' VARCHAR(20),XZ  VARCHAR(10000), 'x1' Double , 'x2' Double , 'y1' Double , 'y2' Double , 'z1' Double , 'z2' Double , 'showwelcome' Byte DEFAULT 1, 'showleave' Byte DEFAULT 1, 'protected' Byte DEFAULT 0, 'prevententry' Byte DEFAULT 0, 'preventexit' Byte DEFAULT 0, 'welcomemsg' VARCHAR(50) ,'leavemsg' VARCHAR(50) , 'owner' VARCHAR(30) , 'healthenabled' Byte DEFAULT 1 , 'exceptions' Byte DEFAULT 0 , 'movementfactor' DOUBLE DEFAULT 1 , 'pvp'  Byte DEFAULT 0 , 'healthregen' Byte DEFAULT 0 , 'prohibitedmobs' Byte DEFAULT 1 , 'world' VARCHAR(50) , 'lsps' Byte DEFAULT 0, 'warps' VARCHAR(200), 'warning' Byte DEFAULT 1, worldID INT DEFAULT 0 , Area Int DEFAULT -1, exception VARCHAR(500), Tax_entry Double DEFAULT 0 );";
				manageSQLite_area.createTable(query);
				// Seeds one row named "default" with owner "default", all six bounds at "0", Area
				// set to "999999" and Tax_entry set to "0". Every value is written as a quoted
				// string, and SQLite's column type affinity converts numeric-looking text for the
				// Double and Int columns. Columns not listed (id, XZ, warps, exception) take their
				// autoincrement, declared default or NULL.
				String query1 = "INSERT INTO " + Area.Zone + " (x1, x2, y1, y2, z1, z2, AreaNome,owner, welcomemsg ,leavemsg, showwelcome, showleave, protected, prevententry, preventexit, healthenabled, exceptions ,movementfactor, pvp, healthregen, prohibitedmobs, world,worldID, lsps, warning,Area, Tax_entry ) VALUES ('" + "0" + "', '" + "0" + "', '" + "0" + "', '" + "0" + "', '" + "0" + "', '" + "0" + "', '" + "default" + "', '" + "default" + "', '" + " " + "', '" + " " + "', '" + 0 + "', '" + 0 + "', '" + 0 + "', '" + 0 + "', '" + 0 + "', '" + 1 + "', '" + 0 + "', '" + 1.0 + "', '" + 1 + "', '" + 0 + "', '" + 0 + "', '" + " " + "', '" + "0" + "', '" + 0 + "', '" + 0 + "', '" + "999999" + "', '" + "0" + "');";
				manageSQLite_area.query(query1);
			}

			// Column probe: the WHERE clause names the column directly, so the statement only
			// succeeds if worldID exists. The code treats a null return from query as a missing
			// column and adds it with ALTER TABLE. Tables made before that column existed are
			// upgraded this way on the next start.
			ResultSet result = null;
			String query5 = "SELECT * FROM " +Area.Zone + " WHERE worldID";
			result = manageSQLite_area.query(query5);
			if (result == null) {
				log.info("[Alerter] [SQLite] creating column 'worldID'");
				String query1 = "ALTER TABLE " +Area.Zone + " ADD worldID INT DEFAULT 0;";
				manageSQLite_area.query(query1);
			}

			ResultSet result8 = null;
			// Same probe for Tax_entry. Added rows default to 0, so existing areas have no entry
			// tax until one is set.
			String query8 = "SELECT * FROM " +Area.Zone + " WHERE Tax_entry";
			result8 = manageSQLite_area.query(query8);
			if (result8 == null) {
				log.info("[Alerter] [SQLite] creating column 'Tax_entry'");
				String query10 = "ALTER TABLE " +Area.Zone + " ADD Tax_entry Double DEFAULT 0;";
				manageSQLite_area.query(query10);
			}

			ResultSet result11 = null;
			// Probe for N. When it is added, every existing row gets N = 2, and this is also the
			// path by which a freshly created table receives the column.
			String query11 = "SELECT * FROM " +Area.Zone + " WHERE N";
			result11 = manageSQLite_area.query(query11);
			if (result11 == null) {
				log.info("[Alerter] [SQLite] creating column 'N'");
				String query10 = "ALTER TABLE " +Area.Zone + " ADD N Int DEFAULT 2;";
				manageSQLite_area.query(query10);
			}

			ResultSet result12 = null;
			// Probe for XZ, added as VARCHAR(10000) with no default, so rows that already existed
			// have XZ set to NULL.
			String query12 = "SELECT * FROM " +Area.Zone + " WHERE XZ";
			result12 = manageSQLite_area.query(query12);
			if (result12 == null) {
				log.info("[Alerter] [SQLite] creating column 'XZ'");
				String query10 = "ALTER TABLE " +Area.Zone + " ADD XZ  VARCHAR(10000);";
				manageSQLite_area.query(query10);
			}
		}

		// Called outside the type-0 block, so it runs on every enable whatever the database type,
		// after any schema changes above have been applied.
		Area.carica_database_zone1();
		/*end database*/

		carica_impostazioni(server);

	}

	/**
	 * Closes the SQLite handle only if onEnable opened one, then empties the five static
	 * collections that hold in-progress region selection and modification state. Any selection a
	 * player started is lost across a disable/enable cycle.
	 */
	public static void onDisable() {
		if (manageSQLite_area != null) {
			manageSQLite_area.close();
		}
		Area.settingRegion.clear();
		Area.regionSetSecondPoint.clear();
		Area.regionSetFirstPoint.clear();
		Area.modifysettingRegion.clear();
		Area.settingRegion_id.clear();
	}

	/**
	 * Reads plugins/Alerter/Alerter.dat as a java.util.Properties file and copies each key into a
	 * static field of Area or Poligonal. If the file is missing, FileInputStream throws
	 * FileNotFoundException, which is caught below. In that case no setting is assigned and every
	 * field keeps its previous value, but the world list after the try block is still built.
	 */
	static void carica_impostazioni(Server server) {
		String mainDirectory = "plugins/Alerter";
		/* settaggi */
		File alerterFile = new File(mainDirectory + File.separator + "Alerter.dat");
		// Properties.load expects ISO-8859-1 key=value lines.
		Properties prop = new Properties();

		FileInputStream in;
		try {
			in = new FileInputStream(alerterFile);
			prop.load(in); /* carica */
			// Numeric keys all follow one pattern. A missing key yields the given default, so an
			// absent Selection_tools becomes "286" and then 286. The string must pass
			// startup.controlla_settaggio_numero before Integer.parseInt is called. If validation
			// fails, the field is left at whatever value it already had rather than reset.
			String a = prop.getProperty("Selection_tools", "286");
			if (a != null && a.length() > 0) {
				if (startup.controlla_settaggio_numero(a, "Selection_tools", "")) {
					Area.materiale_selezionatore = Integer.parseInt(a);
				}
			}
			String b = prop.getProperty("Area_default_height", "20");
			if (b != null && b.length() > 0) {
				if (startup.controlla_settaggio_numero(b, "Area_default_height", "")) {
					Area.area_deafult_height = Integer.parseInt(b);
				}
			}
			// Area_size_max defaults to 0 when the key is absent; what a zero limit means is
			// decided where Area_max is read.
			String c = prop.getProperty("Area_size_max", "0");
			if (c != null && c.length() > 0) {
				if (startup.controlla_settaggio_numero(c, "Area_size_max", "")) {
					Area.Area_max = Integer.parseInt(c);
				}
			}
			String c1 = prop.getProperty("Max_number_area_player", "0");
			if (c1 != null && c1.length() > 0) {
				if (startup.controlla_settaggio_numero(c1, "Max_number_area_player", "")) {
					Area.Max_number_area_player = Integer.parseInt(c1);
				}
			}
			// Max_polygon_point is clamped to the range 2..100, and anything outside it becomes
			// 100, not the nearest bound. For example, 1 becomes 100, 150 becomes 100, and 50
			// stays 50. This clamp only runs when the value passes validation.
			String t = prop.getProperty("Max_polygon_point", "100");
			if (t != null && t.length() > 0) {
				if (startup.controlla_settaggio_numero(t, "Max_polygon_point", "")) {
					Poligonal.Max_points = Integer.parseInt(t);
					if (Poligonal.Max_points > 100 || Poligonal.Max_points < 2) {
						Poligonal.Max_points = 100;
					}
				}
			}

			// The boolean keys use String.contains, which is case-sensitive and matches
			// substrings. "true" and "istrue" both enable the setting, while "True" or "yes"
			// disable it.
			String value = prop.getProperty("Activate_Areas", "true");
			if (value.contains("true")) {
				Area.attiva_zone = true;
			}else Area.attiva_zone = false;

			value = prop.getProperty("Area_owner_settings", "true");
			if (value.contains("true")) {
				Area.area_owner = true;
			}else Area.area_owner = false;

			value = prop.getProperty("Area_autoprotect", "false");
			if (value.contains("true")) {
				Area.automatico_proteggi = true;
			}else Area.automatico_proteggi = false;

			value = prop.getProperty("Area_autoexpandmax", "false");
			if (value.contains("true")) {
				Area.automatico_espandi = true;
			}else Area.automatico_espandi = false;

			value = prop.getProperty("Area_allplayer_create", "false");
			if (value.contains("true")) {
				Area.Area_allplayer_create = true;
			}else Area.Area_allplayer_create = false;

			// This key and the next three test for "false" instead of "true", so any value that
			// does not contain the lowercase word "false" gives 1. For example, "no", "False" or
			// an empty value all give 1 here.
			value = prop.getProperty("Default_show_welcomemsg", "true");
			if (value.contains("false")) {
				Area.Default_show_welcomemsg = 0;
			}else Area.Default_show_welcomemsg = 1;

			value = prop.getProperty("Default_show_leavemsg", "true");
			if (value.contains("false")) {
				Area.Default_show_leavemsg = 0;
			}else Area.Default_show_leavemsg = 1;

			// Defaults to "false", giving 0. Only a value that lacks the substring "false" turns
			// entry prevention on by default.
			value = prop.getProperty("Default_prevent_entry", "false");
			if (value.contains("false")) {
				Area.Default_prevent_entry = 0;
			}else Area.Default_prevent_entry = 1;

			value = prop.getProperty("Default_mob_spawn", "true");
			if (value.contains("false")) {
				Area.Default_mob_spawn = 0;
			}else Area.Default_mob_spawn = 1;

			// Gates the taxentry subcommand in onCommand: when this is false, that command replies
			// that the function is deactivated.
			value = prop.getProperty("Players_can_tax_area_entry", "true");
			if (value.contains("true")) {
				Area.Players_can_tax_area_entry = true;
			}else Area.Players_can_tax_area_entry = false;

			// When true, expandmax also requires the global Alerter op permission, even for an
			// area's owner (see the expandmax branch).
			value = prop.getProperty("Disable_expandmax_players", "false");
			if (value.contains("true")) {
				Area.Disable_expandmax_players = true;
			}else Area.Disable_expandmax_players = false;

			value = prop.getProperty("List_only_own_area", "false");
			if (value.contains("true")) {
				Area.List_only_own_area = true;
			}else Area.List_only_own_area = false;

			value = prop.getProperty("Player_can_create_subarea", "false");
			if (value.contains("true")) {
				Area.Player_can_create_subarea = true;
			}else Area.Player_can_create_subarea = false;

			// Only a value containing "rectangle" selects 0. The default "polygonal" and any other
			// text give 1. Mode 0 routes set, create and modify through Area, and mode 1 routes
			// set and create through Poligonal.
			value = prop.getProperty("Area_geometry", "polygonal");
			if (value.contains("rectangle")) {
				Area.Area_geometry = 0;
			}else Area.Area_geometry = 1;

			/* Iconomy */
			String e = prop.getProperty("Economy_tax_area_creation", "0");
			// Unlike the integer keys, the two economy values are reset to 0.0 when the key is
			// empty or fails validation, instead of keeping their earlier value. A value like
			// "2.5" that passes validation becomes 2.5 through Double.parseDouble.
			if (e != null && e.length() > 0 && startup.controlla_settaggio_numero(e, "Economy_tax_area_creation", "")) {
				Area.economy_tax_area_creation = Double.parseDouble(e);
			} else Area.economy_tax_area_creation = 0.0;

			String f = prop.getProperty("Economy_tax_area_creation_size", "0");
			if (f != null && f.length() > 0 && startup.controlla_settaggio_numero(f, "Economy_tax_area_creation_size", "")) {
				Area.economy_tax_area_creation_size = Double.parseDouble(f);
			} else Area.economy_tax_area_creation_size = 0.0;

			// Reached only when no exception was thrown above, so the stream is closed on the
			// normal path.
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// mondi
		Area.pos_elenco_mondi = 0;
		// Stores every loaded world name at index i and counts them in pos_elenco_mondi. The
		// elenco_mondi array must have at least as many slots as the server has worlds, or this
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < server.getWorlds().size(); i++) {
			Area.elenco_mondi[i] = server.getWorlds().get(i).getName();
			Area.pos_elenco_mondi++;
		}

	}

	/**
	 * args[0] is read before any length check, so the caller must pass at least one argument, or
	 * an ArrayIndexOutOfBoundsException follows. Every recognised keyword returns true, including
	 * when the player is refused or usage is shown, and false means no keyword matched. All
	 * replies go to player_command; sender and cmd are only forwarded by the "open" branch.
	 */
	public static boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args, Player player_command) {

		// The player is refused only when all three checks fail: the controlla_opp op check, the
		// global Area_allplayer_create switch, and the permission node. With Area_allplayer_create
		// on, any player may start a selection. After that, attiva_zone must be on, and
		// Area_geometry picks rectangular (0) or polygonal selection.
		if (args[0].equalsIgnoreCase("set")) {// ***************************************************************************************************************************************************
			// comando per selezionare un area
			if (!Area.controlla_opp(player_command, Permissions_main.alerter_area_create_op) && !Area.Area_allplayer_create && !Alerter.permissions(player_command, Area.permissions_zone_create, Permissions_main.alerter_area_create_op)) { 
				player_command.sendMessage(Frasi.frase_no_permesso);
			} else {
				if (Area.attiva_zone) {
					if (Area.Area_geometry == 0) {
						Area.set(player_command); 
					} else Poligonal.set(player_command);
				} else player_command.sendMessage(Frasi.frase_zone_disable);
			}
			return true;
			// fine comando per selezionare un area
		} else if (args[0].equalsIgnoreCase("sets")) {// *********************************************************************************************************************************************
			// comando per selezionare un area rettangolare
			if (!Area.controlla_opp(player_command, Permissions_main.alerter_area_create_op) && !Area.Area_allplayer_create && !Alerter.permissions(player_command, Area.permissions_zone_create, Permissions_main.alerter_area_create_op)) { 
				player_command.sendMessage(Frasi.frase_no_permesso);
			} else {
				if (Area.attiva_zone) {
					Area.set(player_command); 
				}else player_command.sendMessage(Frasi.frase_zone_disable);
			}
			return true;
			// fine comando per selezionare un area
		}else if (args[0].equalsIgnoreCase("air")) {// ******************************************************************************************************************************************************
			// comando per cancellare gli oggetti di un area
			if (args.length > 1) {
				if (!Area.controlla_opp(player_command, Permissions_main.alerter_area_air) && !Alerter.permissions(player_command, Area.permissions_zone_air, Permissions_main.alerter_area_air)) { 
					player_command.sendMessage(Frasi.frase_no_permesso);
				} else {
					if (Area.attiva_zone) {Area_function.cancella_oggetti(player_command.getServer(),player_command.getWorld(),args[1],player_command,0);}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al air <Area_name>");
			}
			return true;
			// fine comando per cancellare gli oggetti di un area
		}else if (args[0].equalsIgnoreCase("trasform")) {// *********************************************************************************************************************************************
			// comando per sostituire gli oggetti di un area con l'ID dato
			if (args.length > 2) {
				// Needs both a name and an ID. The ID is validated with
				// Globali.controlla_se_numero before Integer.parseInt, so a value like "abc" gets
				// an error message instead of a NumberFormatException. Permission uses the air
				// node paired with the trasform op node.
				if (!Area.controlla_opp(player_command, Permissions_main.alerter_area_trasform) && !Alerter.permissions(player_command, Area.permissions_zone_air, Permissions_main.alerter_area_trasform)) { 
					player_command.sendMessage(Frasi.frase_no_permesso);
				} else {
					if (!Globali.controlla_se_numero(args[2])) {player_command.sendMessage(Frasi.frase_numero_errore);}
					else if (Area.attiva_zone) {Area_function.cancella_oggetti(player_command.getServer(),player_command.getWorld(),args[1],player_command,Integer.parseInt(args[2]));}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al trasform <Area_name> <ID>");
			}
			return true;
			// fine comando per sostituire gli oggetti di un area
		}else if (args[0].equalsIgnoreCase("cancel")) {//*********************************************************************************************************************************************
			//comando per cancellare tutti i cordinate segnati
			Area.cancel(player_command);
			return true;
			//fine comando per cancellare tutti i cordinate segnati
		}else if (args[0].equalsIgnoreCase("create")) {//*********************************************************************************************************************************************
			//comando per creare la zone
			if (args.length > 1) {
				// Uses the same three-way create gate as "set". Area_geometry decides whether Area
				// or Poligonal builds the area from the current selection.
				if (!Area.controlla_opp(player_command, Permissions_main.alerter_area_create_op) && !Area.Area_allplayer_create && !Alerter.permissions(player_command, Area.permissions_zone_create, Permissions_main.alerter_area_create_op)) { 
					player_command.sendMessage(Frasi.frase_no_permesso);
				} else {
					if (Area.attiva_zone) {
						if (Area.Area_geometry == 0) {
							Area.create(player_command,args);
						} else Poligonal.create(player_command, args);
					}else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al create <Area_name>");
			}
			return true;
			//fine comando per creare la zone
		}else if (args[0].equalsIgnoreCase("creates")) {//******************************************************************************************************************************************************
			//comando per creare la zone rettangolare
			if (args.length > 1) {
				// Always creates through Area.create, the rectangular counterpart of "sets".
				if (!Area.controlla_opp(player_command, Permissions_main.alerter_area_create_op) && !Area.Area_allplayer_create && !Alerter.permissions(player_command, Area.permissions_zone_create, Permissions_main.alerter_area_create_op)) { 
					player_command.sendMessage(Frasi.frase_no_permesso);
				} else {
					if (Area.attiva_zone) {
						Area.create(player_command,args);
					}else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al creates <Area_name>");
			}
			return true;
			//fine comando per creare la zone rettangolare
		}else if (args[0].equalsIgnoreCase("protect")) {//********************************************************************************************************************************************
			//comando per proteggere la zone
			if (args.length > 1) {
				// Area names are lowercased before the ownership check. A player passes if
				// controlla_owner accepts them for that area or if they hold the protect node. A
				// refusal here sends frase_no_comando, while the selection and creation branches
				// send frase_no_permesso.
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_protect_op) && !Alerter.permissions(player_command, Area.permissions_zone_protect, Permissions_main.alerter_area_protect_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {
						Area.protect(player_command,args);
					}else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al protect <Area_name>");
			}
			return true;
			//fine comando per proteggere la zone
		}else if (args[0].equalsIgnoreCase("unprotect")) {//******************************************************************************************************************************************
			//comando per togliere la protezione alla zone
			if (args.length > 1) {
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_protect_op) && !Alerter.permissions(player_command, Area.permissions_zone_protect, Permissions_main.alerter_area_protect_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {
						Area.unprotect(player_command,args);
					}else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al unprotect <Area_name>");
			}
			return true;
			//fine comando per togliere la protezione alla zone
		}else if (args[0].equalsIgnoreCase("expandup")) {//*******************************************************************************************************************************************
			//comando per espandere la zone
			if (args.length > 2) {
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_expand_op) && !Alerter.permissions(player_command, Area.permissions_zone_expand, Permissions_main.alerter_area_expand_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {
						Area.expandup(player_command,args);
					}else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al expandup <Area_name> <number>");
			}
			return true;
			//fine comando per espandere la zone
		}else if (args[0].equalsIgnoreCase("expanddown")) {//*******************************************************************************************************************************************
			//comando per espandere la zone
			if (args.length > 2) {
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_expand_op) && !Alerter.permissions(player_command, Area.permissions_zone_expand, Permissions_main.alerter_area_expand_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {
						Area.expanddown(player_command,args);
					}else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al expanddown <Area_name> <number>");
			}
			return true;
			//fine comando per espandere la zone
		}else if (args[0].equalsIgnoreCase("height")) {// *******************************************************************************************************************************************************
			//comando per cambiare l'altezza minimo e massimo di una zone
			if (args.length > 2) {
				// Height changes are covered by the same expand permissions as expandup and
				// expanddown.
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_expand_op) && !Alerter.permissions(player_command, Area.permissions_zone_expand, Permissions_main.alerter_area_expand_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {
						Area_function.height(player_command,args);
					}else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al height <Area_name> <number>");
			}
			return true;
			//fine comando per cambiare l'altezza minimo e massimo di una zone
		}else if (args[0].equalsIgnoreCase("expandmax")) {//*******************************************************************************************************************************************
			//comando per espandere la zone al masimo
			if (args.length > 1) {
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_expand_op) && !Alerter.permissions(player_command, Area.permissions_zone_expand, Permissions_main.alerter_area_expand_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					// Extra gate after ownership: when Disable_expandmax_players is set, only
					// holders of the global Alerter op node may use expandmax.
					if (Area.Disable_expandmax_players && !Alerter.permissions(player_command, Globali.permissions_alerter_op, Permissions_main.alerter_area_expand_op)) { 
						player_command.sendMessage(Frasi.frase_no_permesso);
					} else {
						if (Area.attiva_zone) {Area.expandmax(player_command,args);}
						else player_command.sendMessage(Frasi.frase_zone_disable);
					}
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al expandmax <Area_name> ");
			}
			return true;
			//fine comando per espandere la zone al masimo
		}else if (args[0].equalsIgnoreCase("modify")) {// **********************************************************************************************************************************************
			//comando per modificare la zone
			if (args.length > 1) {
				// "confirm" is matched before any permission check, so finishing a modification is
				// not gated here, and an area literally named "confirm" cannot be opened for
				// modification through this branch. In mode 0, confirmation goes to
				// Area.modify_confirm and modification to Area.modify1. In mode 1, confirmation
				// goes to Poligonal.modify_confirm and modification to Area.modify.
				if (Area.attiva_zone) {
					if (args[1].equalsIgnoreCase("confirm")) {
						if (Area.Area_geometry == 0) {
							Area.modify_confirm(player_command);
						} else Poligonal.modify_confirm(player_command);
					} else {
						// Refused only when all four alternatives fail: op, the modify node, the
						// create node, or global creation enabled together with ownership of the
						// named area.
						if (!Area.controlla_opp(player_command, Permissions_main.alerter_area_modify_op) && !Alerter.permissions(player_command, Area.permissions_zone_modify, Permissions_main.alerter_area_modify_op) && !Alerter.permissions(player_command, Area.permissions_zone_create, Permissions_main.alerter_area_create_op) && !(Area.Area_allplayer_create && Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_create_op))) { 
							player_command.sendMessage(Frasi.frase_no_comando);
						} else {
							if (Area.Area_geometry == 0) {
								Area.modify1(player_command,args);
							} else Area.modify(player_command,args);
						}
					}
				}else player_command.sendMessage(Frasi.frase_zone_disable);
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al modify <Area_name/confirm> ");
			}
			return true;
			//fine comando per modificare la zone
		}else if (args[0].equalsIgnoreCase("addex") || args[0].equalsIgnoreCase("add")) {//***********************************************************************************************************************************
			//comando per aggiungere un ospite alla Area
			if (args.length > 2) {
				// "add" and "addex" are aliases. Both need an area name and a player name, and
				// both are gated by ownership or the addex node.
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_add_op) && !Alerter.permissions(player_command, Area.permissions_zone_addex, Permissions_main.alerter_area_add_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {Area.addex(player_command,args);}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al add <Area_name> <player>");
			}
			return true;
			//fine comando per aggiungere un ospite alla Area
		}else if (args[0].equalsIgnoreCase("remex") || args[0].equalsIgnoreCase("remove")) {//***********************************************************************************************************************************
			//comando per rimuovere un ospite dalla Area
			if (args.length > 2) {
				// "remove" and "remex" are aliases, using the same gate as add.
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_add_op) && !Alerter.permissions(player_command, Area.permissions_zone_addex, Permissions_main.alerter_area_add_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {Area.remex(player_command,args);}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al remove <Area_name> <player>");
			}
			return true;
			//fine comando per rimuovere un ospite dalla Area
		}else if (args[0].equalsIgnoreCase("list")) {//*************************************************************************************************************************************************************
			//comando per elencare le zone
			if (Area.attiva_zone) {
				// Exactly two arguments list the areas of the named player. Any other count,
				// including extra trailing words, falls back to the general list. No permission
				// check is made.
				if (args.length == 2) {Area.list_player(player_command,args[1]);}
				else Area.list(player_command);
			}else player_command.sendMessage(Frasi.frase_zone_disable);
			return true;
			//fine comando per elencare le zone
		}else if (args[0].equalsIgnoreCase("info")) {//**************************************************************************************************************************************************************
			//comando per ottenere informazioni della zona
			if (Area.attiva_zone) {
				// With a name, info is shown for that area after lowercasing. With no name, the
				// area containing the player is found by location, and zone.n > 0 is taken as a
				// match; otherwise a red hint is sent.
				if (args.length > 1) {Area.info(player_command,args[1].toLowerCase());}
				else if (args.length == 1){
					Database_zone1 zone = Area.controlla_cordinate(player_command.getLocation());
					if (zone.n > 0) Area.info(player_command,zone.AreaName.toLowerCase());
					else player_command.sendMessage(Area.prefixx_zone + Area.Colore_red + "You must write an area-name or you must be in an   area!!");
				}
			}else player_command.sendMessage(Frasi.frase_zone_disable);
			return true;
			//fine comando per ottenere informazioni della zona
		} else if (args[0].equalsIgnoreCase("delete")) {//************************************************************************************************************************************************************
			//comando per cancellare la zone
			if (args.length > 1) {
				// Deleting is gated by ownership or the create node, not a separate delete
				// permission.
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_create_op) && !Alerter.permissions(player_command, Area.permissions_zone_create, Permissions_main.alerter_area_create_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {
						Area.delete(player_command,args);
					}else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al delete <Area_name>");
			}
			return true;
			//fine comando per cancellare la zone
		}else if (args[0].equalsIgnoreCase("area") || args[0].equalsIgnoreCase("area1")) {//***********************************************************************************************************************************
			// "area" and "area1" show the first help page, "area2" the second, with no permission
			// checks.
			Area.zone_help1(player_command);
			return true;
		}else if (args[0].equalsIgnoreCase("area2")) {//******************************************************************************************************************************************************
			Area.zone_help2(player_command);
			return true;
		} 
		else if (args[0].equalsIgnoreCase("mobspawn")) {//******************************************************************************************************************************************************
			//comando per abilitare o no lo spawn dei mob in questa Area
			if (args.length > 2) {
				// The settings commands from here to "owner" share the settings permission node
				// and lowercase the area name for the ownership check. Parsing the true/false or
				// text value is left to the delegated method.
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_settings_op) && !Alerter.permissions(player_command, Area.permissions_zone_settings, Permissions_main.alerter_area_settings_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {Area.mobspawn(player_command,args);}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al mobspawn <Area_name> <true/false>");
			}
			return true;
			//fine comando per abilitare o no lo spawn dei mob
		} else if (args[0].equalsIgnoreCase("showwelcome")) {//********************************************************************************************************************************************************
			//comando per se mandare il messaggio di benvenuto o no
			if (args.length > 2) {
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_settings_op) && !Alerter.permissions(player_command, Area.permissions_zone_settings, Permissions_main.alerter_area_settings_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {Area.showwelcome(player_command,args);}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al showwelcome <Area_name> <true/false>");
			}
			return true;
			//fin comando per se mandare il messaggio di benvenuto o no
		} else if (args[0].equalsIgnoreCase("showleave")) {//********************************************************************************************************************************************************
			//comando per se mandare il messaggio di uscita o no
			if (args.length > 2) {
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_settings_op) && !Alerter.permissions(player_command, Area.permissions_zone_settings, Permissions_main.alerter_area_settings_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {Area.showleave(player_command,args);}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al showleave <Area_name> <true/false>");
			}
			return true;
			//fin comando per se mandare il messaggio di uscita o no
		}else if (args[0].equalsIgnoreCase("setwelcome") || args[0].equalsIgnoreCase("welcomemsg")) {//********************************************************************************************************************************************************
			//comando per mettere un messaggio di benvenuta personalizzato
			if (args.length > 2) {
				// "setwelcome" and "welcomemsg" are aliases. The whole args array is passed, so
				// words after the area name are available to setwelcomemsg to build the message.
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_settings_op) && !Alerter.permissions(player_command, Area.permissions_zone_settings, Permissions_main.alerter_area_settings_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {Area.setwelcomemsg(player_command,args);}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al welcomemsg <Area_name> <message>");
			}
			return true;
			//fine comando per mettere un messaggio di benvenuta personalizzato
		}else if (args[0].equalsIgnoreCase("setleave") || args[0].equalsIgnoreCase("leavemsg")) {//********************************************************************************************************************************************************
			//comando per mettere un messaggio di uscita personalizzato
			if (args.length > 2) {
				// "setleave" and "leavemsg" are aliases, built the same way as the welcome message
				// command.
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_settings_op) && !Alerter.permissions(player_command, Area.permissions_zone_settings, Permissions_main.alerter_area_settings_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {Area.setleavemsg(player_command,args);}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al leavemsg <Area_name> <message>");
			}
			return true;
			//fine comando per mettere un messaggio di uscita personalizzato
		}else if (args[0].equalsIgnoreCase("health")) {//******************************************************************************************************************************************************
			//comando per far abilitare o no la vita in questa Area
			if (args.length > 2) {
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_settings_op) && !Alerter.permissions(player_command, Area.permissions_zone_settings, Permissions_main.alerter_area_settings_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {Area_function.sethealth(player_command,args);}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al health <Area_name> <true/false>");
			}
			return true;
			//fine comando per far abilitare o no la vita in questa Area
		}else if (args[0].equalsIgnoreCase("pvp")) {//******************************************************************************************************************************************************
			//comando per far abilitare o no il pvp in questa Area
			if (args.length > 2) {
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_settings_op) && !Alerter.permissions(player_command, Area.permissions_zone_settings, Permissions_main.alerter_area_settings_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {Area.setpvp(player_command,args);}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al pvp <Area_name> <true/false>");
			}
			return true;
			//fine comando per far abilitare o no il pvp in questa Area
		}else if (args[0].equalsIgnoreCase("rename")) {//********************************************************************************************************************************************************
			//comando per rinominare una Area
			if (args.length > 2) {
				// Ownership is checked against the old name in args[1], and the new name is taken
				// from args[2] by Area.rename.
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_settings_op) && !Alerter.permissions(player_command, Area.permissions_zone_settings, Permissions_main.alerter_area_settings_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {Area.rename(player_command,args);}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al rename <OLD_Area_name> <NEW_Area_name>");
			}
			return true;
			//fine comando per rinominare una Area
		}else if (args[0].equalsIgnoreCase("warp")) {//*********************************************************************************************************************************************************
			//comando per andare al warp di questa Area
			if (args.length > 0) {
				// No ownership or permission check: any player can reach Area_function.warp while
				// areas are enabled, and it receives the full args array.
				if (Area.attiva_zone) {Area_function.warp(player_command,args);}
				else player_command.sendMessage(Frasi.frase_zone_disable);
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al warp <Area_name>");
			}
			return true;
			//fine comando per andare al warp di questa Area
		}else if (args[0].equalsIgnoreCase("setwarp")) {//******************************************************************************************************************************************************
			//comando per mettere un warp di questa Area
			if (args.length > 1) {
				// Only needs the area name. Where the warp is placed is decided inside
				// Area_function.setwarp.
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_settings_op) && !Alerter.permissions(player_command, Area.permissions_zone_settings, Permissions_main.alerter_area_settings_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {Area_function.setwarp(player_command,args);}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al setwarp <Area_name>");
			}
			return true;
			//fine comando per mettere un warp di questa Area
		}else if (args[0].equalsIgnoreCase("open")) {//********************************************************************************************************************************************************
			//comando apre l'inventario di aerea
			OpenInv.onCommand(sender, cmd, commandLabel, args, player_command.getServer());
			return true;
			//fine comando apre l'inventario di aerea
		}else if (args[0].equalsIgnoreCase("prevententry")) {//*******************************************************************************************************************************************
			//comando per far entrare o no i player in questa Area
			if (args.length > 2) {
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_settings_op) && !Alerter.permissions(player_command, Area.permissions_zone_settings, Permissions_main.alerter_area_settings_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {Area.prevententry(player_command,args);}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al prevententry <Area_name> <true/false>");
			}
			return true;
			//fine comando per far entrare o no i player in questa Area
		}else if (args[0].equalsIgnoreCase("taxentry")) {//*******************************************************************************************************************************************
			// mette una tassa per l'entrata
			if (args.length > 2) {
				// Three gates in order: ownership or the settings node, areas enabled, then the
				// global Players_can_tax_area_entry switch from the settings file.
				if (!Area.controlla_owner(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_settings_op) && !Alerter.permissions(player_command, Area.permissions_zone_settings, Permissions_main.alerter_area_settings_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {
						if (Area.Players_can_tax_area_entry) {Area_function.tax_entry(player_command,args);}
						else {
							player_command.sendMessage(Frasi.function_deactivated);
							return true;
						}
					}else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al taxentry <Area_name> <tax>");
			}
			return true;
			//fine mette una tassa per l'entrata
		} else if (args[0].equalsIgnoreCase("balance")) {// mette il bilancio
			
			// Binds the payment Methods API to whatever economy plugin the PluginManager offers,
			// on every call. If none is found, an economy error is sent and the command still
			// returns true.
			PluginManager mana = player_command.getServer().getPluginManager(); 
			Methods.setMethod(mana);
			if (!Methods.hasMethod()) { player_command.sendMessage(Frasi.frase_iconomy_error); return true; }
			if (args.length > 1) {
				// With a player name, shows that account's balance using frase_balance1 and
				// substitutes {PLAYER}. No permission check, so any player may look up another's
				// balance. A null account means the economy has no such name.
				Method.MethodAccount account2 = Methods.getMethod().getAccount(args[1]); // Now, lets get the players account.
				if (account2 == null) {
					player_command.sendMessage(Frasi.frase_iconomy_error2.replace("{PLAYER}",ChatColor.BLUE + args[1] + ChatColor.RED));
					return true;
				}
				player_command.sendMessage(Frasi.frase_balance1.replace("{MONEY}",ChatColor.GOLD + "" + account2.balance() + ChatColor.BLUE).replace("{PLAYER}",args[1]));
				
			} else {
				// Without a name, looks up the sender's own account by player name and uses
				// frase_balance, which has no {PLAYER} placeholder.
				Method.MethodAccount account2 = Methods.getMethod().getAccount(player_command.getName()); // Now, lets get the players account.
				if (account2 == null) {
					player_command.sendMessage(Frasi.frase_iconomy_error2.replace("{PLAYER}",ChatColor.BLUE + player_command.getName() + ChatColor.RED));
					return true;
				}
				player_command.sendMessage(Frasi.frase_balance.replace("{MONEY}",ChatColor.GOLD + "" + account2.balance() + ChatColor.BLUE)); 
			}
			return true;
		} else if (args[0].equalsIgnoreCase("owner")) {//*********************************************************************************************************************************************************
			//comando per cambiare l'owner ad un player
			if (args.length > 2) {
				// Uses controlla_owner_only instead of controlla_owner, the only branch that does.
				// Holders of the settings node pass either way.
				if (!Area.controlla_owner_only(player_command, args[1].toLowerCase(), Permissions_main.alerter_area_settings_op) && !Alerter.permissions(player_command, Area.permissions_zone_settings, Permissions_main.alerter_area_settings_op)) { 
					player_command.sendMessage(Frasi.frase_no_comando);
				} else {
					if (Area.attiva_zone) {Area.owner_change(player_command,args);}
					else player_command.sendMessage(Frasi.frase_zone_disable);
				}
			}else {
				player_command.sendMessage(Frasi.frase_information_required);
				player_command.sendMessage(Area.colore_commando + "/al owner <Area_name> <player>");
			}
			return true;
			//fine comando per cambiare l'owner ad un player
		}
	// Reached only when args[0] matched none of the keywords, so false tells the caller this
	// handler did not consume the command.
	return false;
}
}
