/*
 * Keeps a cached copy of the area rows from an SQLite table in the static `database` and
 * `exceptions` arrays, and runs the player commands that create, modify, rename, resize, flag,
 * list and delete areas. Most commands write SQL first and then patch the cached slot that
 * trova_area_database finds by name; create and delete instead reload the whole cache through
 * carica_database_zone1. Selection is tracked per player in static maps: set, modify or modify1
 * open a session, onPlayerInteract records the left-click and right-click corners, create or
 * modify_confirm use them, and cancel clears the session flags. The move, break, place, bucket and
 * interact handlers call controlla_cordinate to find the smallest area containing a location, then
 * controlla_player to check owner, permission and exception-list access. The arrays are parallel
 * and indexed by load position, and pos_database counts how many slots are filled.
 */
package me.Lordevex.area;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.alerter.code;
import me.Lordevex.language.Frasi;
import me.Lordevex.permissions.Permissions_main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class Area {

	/**
	 * Only the constructor sets this; every other field and method is static, so all instances
	 * share one set of areas and sessions.
	 */
	public Alerter plugin;

	public Area(Alerter instance) {
		plugin = instance;
	}

	/**
	 * In this class it is only read to print ACTIVATED or DEACTIVATED on the two help pages.
	 */
	public static boolean attiva_zone = true; // attiva / disattiva le aree
	static boolean logxtxt = true; // salva su txt i log delle
									// regioni//assieme con la classe code
	public static boolean automatico_espandi = false;
	/**
	 * Read together with automatico_espandi by settaggi_automatici right after a create succeeds;
	 * when expansion is automatic, create also skips its default-height step.
	 */
	public static boolean automatico_proteggi = false;
	// soceltario se un player può creare una zona;
	public static boolean Area_allplayer_create = false;
	/**
	 * When false, onPlayerInteract refuses a corner click inside a protected area unless
	 * controlla_owner accepts the player for that area.
	 */
	public static boolean Player_can_create_subarea = false;
	/**
	 * When false, controlla_owner ignores the exception list, so only ops and the owner pass it.
	 */
	public static boolean area_owner = true; // se trova il player nella lista
												// Area, allora lo fa costruire
												// anche se non è il
												// proprietario
	public static int materiale_selezionatore = 286; // id oggetto per
														// selezionare
	public static String prefixx_zone = Globali.colore_prefixx + Globali.preffix
			+ ChatColor.YELLOW + Globali.colore_default;
	/**
	 * Entry tax is charged in controlla_posizione only when this is true and the area's own
	 * tax_entry is above 0.
	 */
	public static boolean Players_can_tax_area_entry = true; // enable tax;
	/**
	 * Written in place of every apostrophe in names, messages and exception lists before they are
	 * put into SQL text; the loaders turn it back into an apostrophe. replaceAll reads it as a
	 * regex, and "~" has no special meaning there.
	 */
	public static String segno = "~";
	/**
	 * Compared with the x*z footprint in create and modify_confirm; players who pass controlla_opp
	 * skip the check.
	 */
	public static int Area_max = 0; // Area max block, use 0 for disable.
	public static int Area_geometry = 1;
	/**
	 * After create or modify_confirm, if |y2 - y1| is smaller than |this|, Area_function.height is
	 * called with args {"height", name, "|this|"}.
	 */
	public static int area_deafult_height = 0; // 0 disabilita!
	/**
	 * A flat charge; whenever it is above 0, the per-size charge below is not applied at all.
	 */
	public static double economy_tax_area_creation = 0; // set 0 for disable!
	public static double economy_tax_area_entry = 0;
	/**
	 * Multiplied by the footprint, e.g. 0.5 per block on a 15-block area charges 7.5; used only
	 * when the flat charge is 0 or less.
	 */
	public static double economy_tax_area_creation_size = 0; // set 0 for
																// disable!
	public static byte Default_show_welcomemsg = 1;
	/**
	 * The Default_* bytes are written into new rows by create, both into the cache and into the
	 * INSERT; 1 turns the feature on.
	 */
	public static byte Default_show_leavemsg = 1;
	public static byte Default_mob_spawn = 1;
	public static byte Default_prevent_entry = 0;
	/**
	 * A limit of 0 switches off the first area-count check in create; the count comes from
	 * player_number_area.
	 */
	public static int Max_number_area_player = 0;
	static boolean Disable_expandmax_players = false;
	/**
	 * When true, list shows only the areas the caller owns or is an exception of, instead of the
	 * prebuilt List_areas.
	 */
	static boolean List_only_own_area = false;
	/**
	 * The table name, concatenated into every query in this class.
	 */
	public static String Zone = "Alerter_Area";
	public static String Zone1 = "Alerter_Area";
	// permessi
	static String permissions_zone_op = "alerter.area.op";
	static String permissions_zone_ecceczione = "alerter.area.exceptions";
	static String permissions_zone_create = "alerter.area.create";
	static String permissions_zone_protect = "alerter.area.protect";
	static String permissions_zone_expand = "alerter.area.expand";
	static String permissions_zone_addex = "alerter.area.add";
	static String permissions_zone_modify = "alerter.area.modify";
	static String permissions_zone_list = "alerter.area.list";
	static String permissions_zone_settings = "alerter.area.settings";
	public static String alerter_op = "alerter.all.op";
	public static String permissions_update = "alerter.al.update";
	static String permissions_zone_warp = "alerter.warp.use";
	static String permissions_zone_air = "alerter.area.air";
	/**
	 * In create, holding this permission triggers a second count check against
	 * Max_number_area_player even when that limit is 0, so with limit 0 a holder who already owns
	 * an area is refused.
	 */
	static String alerter_area_maxnumber = "alerter.area.maxnumber";

	public static final HashMap<Player, ArrayList<Block>> zoneUsers = new HashMap<Player, ArrayList<Block>>();

	public static boolean enabled_zone(Player player) {

		return zoneUsers.containsKey(player);

	}

	/**
	 * Each block handler writes the verdict here and reads it back in the same call.
	 */
	public static Map<Player, Boolean> playerCanBuild = new HashMap<Player, Boolean>();
	/**
	 * Marks a player who ran set; create also needs both corner flags below before it will run.
	 */
	public static Map<Player, Boolean> settingRegion = new HashMap<Player, Boolean>();
	public static Map<Player, Boolean> regionSetFirstPoint = new HashMap<Player, Boolean>();
	public static Map<Player, Boolean> regionSetSecondPoint = new HashMap<Player, Boolean>();
	/**
	 * The corner Locations are stored by onPlayerInteract; cancel clears only the flags, so these
	 * stay until the next click replaces them.
	 */
	public static Map<Player, Location> regionFirstPointLocation = new HashMap<Player, Location>();
	public static Map<Player, Location> regionSecondPointLocation = new HashMap<Player, Location>();
	/**
	 * The next group of maps lets controlla_posizione detect area changes between moves: this
	 * flag, the id of the last area entered, and its footprint size (-1 when outside).
	 */
	public static Map<Player, Boolean> playerInsideRegion = new HashMap<Player, Boolean>();
	public static Map<Player, Integer> playerInsideRegion_int = new HashMap<Player, Integer>();
	public static Map<Player, Integer> playerInsideRegion_area = new HashMap<Player, Integer>();
	/**
	 * The name of the area entered; controlla_cordinate_getvalue finds the slot again through it.
	 */
	public static Map<Player, String> playerInsideRegionName = new HashMap<Player, String>();
	/**
	 * The leave message and its show flag are saved on entry so they can still be shown after the
	 * player has left.
	 */
	public static Map<Player, String> playerLeaveRegionName = new HashMap<Player, String>();
	public static Map<Player, Byte> playerLeaveRegionNameview = new HashMap<Player, Byte>();
	/**
	 * Set to 1 on entering an area with health regen on, and removed on leaving any area.
	 */
	public static Map<Player, Byte> player_health = new HashMap<Player, Byte>();
	/**
	 * Holds the lowercased name of the area being modified; both modify and modify1 fill it.
	 */
	public static Map<Player, String> modifysettingRegion = new HashMap<Player, String>();
	public static Map<Player, Boolean> information_zone = new HashMap<Player, Boolean>();
	/**
	 * Move throttle: false between a handled move and a task two ticks later that sets it back to
	 * true.
	 */
	public static Map<Player, Boolean> player_time = new HashMap<Player, Boolean>();
	/**
	 * Owner name to number of areas owned; rebuilt on every reload and adjusted by create and
	 * owner_change.
	 */
	public static Map<String, Integer> player_number_area = new HashMap<String, Integer>();

	// Area poligonal
	public static Map<Player, Boolean> settingRegion_poligonal = new HashMap<Player, Boolean>();
	/**
	 * Each player's slot in settingRegion_points during a polygon modify, taken from the rolling
	 * counter N1.
	 */
	public static Map<Player, Integer> settingRegion_id = new HashMap<Player, Integer>();
	static Point_player settingRegion_points = new Point_player();

	static boolean zone_set = false;
	static boolean zone_create = false;

	/* Colori */
	public static ChatColor Colore_avviso = ChatColor.BLUE;
	public static ChatColor Colore_green = ChatColor.GREEN;
	public static ChatColor Colore_red = ChatColor.RED;
	public static ChatColor colore_commando = ChatColor.GREEN;
	static ChatColor colore_zone_name = ChatColor.GREEN;
	static ChatColor colori_areaName = ChatColor.RED;
	static ChatColor colori_areaName1 = ChatColor.GREEN;
	static ChatColor colori_name = ChatColor.RED;
	static ChatColor colore_oggetto = ChatColor.RED;
	static ChatColor colore_nome = ChatColor.GREEN;
	public static ChatColor colore_default = ChatColor.WHITE;
	public static ChatColor colore_prefixx = ChatColor.GOLD;
	/**
	 * Prebuilt display string of every area name not containing "default", each as GREEN name RED
	 * " | ".
	 */
	static String List_areas = "";
	// database
	static Database_zone database = new Database_zone();
	static int pos_database = 0;
	// exceptions
	static Exceptions exceptions = new Exceptions();
	static int pos_exceptions = 0;
	/**
	 * The top y that expandmax sets; the bottom is always 0.
	 */
	static int skylimit = 130;
	static Logger log = Logger.getLogger("Minecraft");
	/* lista mondi */
	static String[] elenco_mondi = new String[20];
	static int pos_elenco_mondi = 0;

	/* carica il database delle zone */
	public static void carica_database_zone1() {
		// Rebuilds the cache from SELECT * on the table: rows fill slots 0, 1, 2... in result
		// order, so a slot index matches id-1 only while ids have no gaps. It also rebuilds
		// List_areas, the per-owner counts and each slot's exception list from the comma-separated
		// exception column. Slots past the new row count keep old values, but every loop stops at
		// pos_database.
		List_areas = "";
		// Clears the exception counts of the first 5000 slots so that slots with no row this time
		// show no exceptions.
		for (int kk = 0; kk < 5000; kk++) {
			exceptions.regionID[kk] = 0;
		}
		pos_database = 0;
		// A 1-based row counter; each row's slot is cont-1.
		int cont = 1;
		ResultSet result = null;
		String query = "SELECT * FROM " + Zone;
		result = Area_main.manageSQLite_area.query(query);
		player_number_area.clear();
		try {
			while (result.next()) {
				database.id[cont - 1] = result.getInt("id");
				// Turns stored segno characters back into apostrophes; the welcome, leave and
				// owner columns are handled the same way.
				database.AreaName[cont - 1] = (result.getString("AreaNome")
						.replaceAll(segno, "'"));
				database.x1[cont - 1] = result.getInt("x1");
				database.x2[cont - 1] = result.getInt("x2");
				database.y1[cont - 1] = result.getInt("y1");
				database.y2[cont - 1] = result.getInt("y2");
				database.z1[cont - 1] = result.getInt("z1");
				database.z2[cont - 1] = result.getInt("z2");
				database.showwelcome[cont - 1] = result
						.getByte("showwelcome");
				database.showleave[cont - 1] = result.getByte("showleave");
				database.protect[cont - 1] = result.getByte("protected");
				database.prevententry[cont - 1] = result.getByte("prevententry");
				database.preventexit[cont - 1] = result.getByte("preventexit");
				database.welcomemsg[cont - 1] = (result
						.getString("welcomemsg").replaceAll(segno, "'"));
				database.leavemsg[cont - 1] = (result.getString("leavemsg")
						.replaceAll(segno, "'"));
				database.owner[cont - 1] = (result.getString("owner")
						.replaceAll(segno, "'"));
				database.healthenabled[cont - 1] = result
						.getByte("healthenabled");
				database.exceptions[cont - 1] = result.getByte("exceptions");

				database.movementfactor[cont - 1] = result
						.getDouble("movementfactor");
				database.pvp[cont - 1] = result.getByte("pvp");

				database.healthregen[cont - 1] = result.getByte("healthregen");
				database.prohibitedmobs[cont - 1] = result
						.getByte("prohibitedmobs");
				database.world[cont - 1] = (result.getString("world"));
				database.worldID[cont - 1] = result.getInt("worldID");
				database.lsps[cont - 1] = result.getByte("lsps");
				database.warps[cont - 1] = result.getString("warps");
				database.warning[cont - 1] = result.getByte("warning");
				database.area[cont - 1] = result.getInt("Area");
				database.tax_entry[cont - 1] = result.getDouble("Tax_entry");
				// The slot index is saved with the row; list and list_player pass it to
				// controlla_player_nome.
				database.n[cont - 1] = (cont - 1);
				// poligonal
				Poligonal.carica_coordinate(result.getString("XZ"), cont - 1);
				// A value of 2 means a two-corner rectangle; controlla_cordinate uses the polygon
				// test only when it is above 2.
				database.N_cordinate[cont - 1] = result.getInt("N");
				// numero area
				if (!player_number_area.containsKey(database.owner[cont - 1])) {
					player_number_area.put(database.owner[cont - 1], 1);
				} else {
					int number_area = player_number_area.get(database.owner[cont - 1]);
					number_area++;
					player_number_area.put(database.owner[cont - 1], number_area);
				}
				// Names containing "default" are left out of the list; the location lookups skip
				// them as well.
				if (!database.AreaName[cont - 1].contains("default")) {
					List_areas = List_areas + ChatColor.GREEN
							+ database.AreaName[cont - 1] + ChatColor.RED
							+ " | ";
				}
				// carica exception;
				exceptions.regionID[cont - 1] = 0;

				String exception_list = result.getString("exception");
				if ((exception_list != null) && (exception_list.length() > 0)) {
					String delimiter = ",";
					// Splits on commas, e.g. "p1,[g1]" gives two entries; controlla_player reads
					// an entry containing "[" as a group name.
					String[] temp = exception_list.split(delimiter); // riempiamo l'array
															// con le parole
					for (int i = 0; i < temp.length; i++) {

						exceptions.Nomi[cont - 1][exceptions.regionID[cont - 1]] = temp[i];
						exceptions.regionID[cont - 1]++;
					}
				}
				// After the loop pos_database equals the number of rows read.
				pos_database++;

				cont++;
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reloads one slot's exception list from the comma column of the row with this name, turning
	 * segno back into apostrophes; callers pass the cache slot and the lowercased area name.
	 */
	@SuppressWarnings("javadoc")
	static void carica_exception(int a, String string) {
		exceptions.regionID[a] = 0;
		ResultSet result1 = null;
		String query1 = "SELECT * FROM " + Zone + " WHERE AreaNome = '"
				+ string.replaceAll("'", segno) + "';";
		exceptions.regionID[a] = 0;
		result1 = Area_main.manageSQLite_area.query(query1);
		try {
			if ((result1 != null) && (result1.next())) {
				String exception_list = result1.getString("exception");
				if ((exception_list != null) && (exception_list.length() > 0)) {
					String delimiter = ",";
					String[] temp = exception_list.split(delimiter); // riempiamo l'array
															// con le parole

					for (int i = 0; i < temp.length; i++) {
						exceptions.Nomi[a][exceptions.regionID[a]] = temp[i]
								.replaceAll(segno, "'");
						exceptions.regionID[a]++;
					}
				}
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens a creation session. If a selector item id is set and the player lacks that item, the
	 * player gets one: an occupied hand is swapped for a single selector and its old stack is
	 * re-added to the inventory, an empty hand gets the selector added to the inventory, and a
	 * full inventory refuses. The payment notice shows the flat charge, or the per-size rate
	 * marked "x Area size".
	 */
	static void set(Player player) {

		// Refused while a create or modify session is already open.
		if ((!settingRegion.containsKey(player))
				&& (!modifysettingRegion.containsKey(player))) {
			// With the selector id 0 this test fails, so the session opens without any item.
			if ((!player.getInventory().contains(materiale_selezionatore))
					&& (materiale_selezionatore != 0)) // premuto una prima
														// volta!
			{
				// firstEmpty returns a negative value when there is no free slot.
				if (player.getInventory().firstEmpty() < 0) // inventario
															// pieno.
				{
					player.sendMessage(Frasi.frase_inventario_pieno);
				} else {
					// Type id 0 is an empty hand; item_amount then keeps 1 and is not used.
					int item_id = player.getItemInHand().getTypeId();
					int item_amount = 1;
					if (item_id > 0) {
						item_amount = player.getItemInHand().getAmount();
					}
					if (item_id > 0) {
						player.getItemInHand().setTypeId(
								materiale_selezionatore);
						player.getItemInHand().setAmount(1);
						player.getInventory().addItem(
								new ItemStack(item_id, item_amount));
					} else {
						player.getInventory().addItem(
								new ItemStack(materiale_selezionatore, 1));
					}
					settingRegion.put(player, true);
					player.sendMessage(Frasi.frase_set);
					// info payment
					if (economy_tax_area_creation > 0) {
						player.sendMessage(Frasi.tax_set.replace("{MONEY}",
								ChatColor.GOLD + "$ "
										+ economy_tax_area_creation + ChatColor.BLUE));
					} else if (economy_tax_area_creation_size > 0) {
						player.sendMessage(Frasi.tax_set.replace("{MONEY}",
								ChatColor.GOLD + "$ "
										+ economy_tax_area_creation_size + ChatColor.BLUE + " (x Area size)"));
					}
				}

			} else // premuto per la seconda volta;
			{
				settingRegion.put(player, true);
				player.sendMessage(Frasi.frase_set);

				// info payment
				if (economy_tax_area_creation > 0) {
					player.sendMessage(Frasi.tax_set.replace("{MONEY}",
							ChatColor.GOLD + "$ "
									+ economy_tax_area_creation + ChatColor.BLUE));
				} else if (economy_tax_area_creation_size > 0) {
					player.sendMessage(Frasi.tax_set.replace("{MONEY}",
							ChatColor.GOLD + "$ "
									+ economy_tax_area_creation_size + ChatColor.BLUE + " (x Area size)"));
				}

			}
		} else {
			player.sendMessage(Frasi.frase_gia_settando);
		}
	}

	/**
	 * Opens a polygon modification session for an existing area: it hands out the selector like
	 * set, reserves the next slot of settingRegion_points for the player, empties that slot's
	 * point count and stores the area name. It is refused while any set, modify or polygon session
	 * is open.
	 */
	@SuppressWarnings("javadoc")
	static void modify(Player player, String[] args) {
		if (args.length > 1) {
			if (doesregionexist(args[1].toLowerCase())) {
				if ((!settingRegion.containsKey(player))
						&& (!modifysettingRegion.containsKey(player))
						&& (!settingRegion_id.containsKey(player))) {
					if (!player.getInventory().contains(
							materiale_selezionatore)) // premuto una prima
														// volta!
					{
						if (player.getInventory().firstEmpty() < 0) // inventario
																	// pieno.
						{
							player.sendMessage(Frasi.frase_inventario_pieno);
						} else {
							int item_id = player.getItemInHand().getTypeId();
							int item_amount = 1;
							if (item_id > 0) {
								item_amount = player.getItemInHand().getAmount();
							}
							if (item_id > 0) {
								player.getItemInHand().setTypeId(
										materiale_selezionatore);
								player.getItemInHand().setAmount(1);
								player.getInventory()
										.addItem(new ItemStack(item_id, item_amount));
							} else {
								player.getInventory()
										.addItem(
												new ItemStack(
														materiale_selezionatore,
														1));
							}
							// N1 wraps at 999, so reserved slots cycle 0..998: at 999 it returns
							// to 0, that slot is used and N1 becomes 1.
							if (settingRegion_points.N1 >= 999) {
								settingRegion_points.N1 = 0;
							}
							settingRegion_id.put(player,
									settingRegion_points.N1);
							// The reused slot may still hold points from an earlier session, so
							// its count is set to 0.
							settingRegion_points.N[settingRegion_points.N1] = 0;
							settingRegion_points.N1++;

							// Lowercased to match how create stores names.
							modifysettingRegion.put(player, args[1].toLowerCase());
							player.sendMessage(Frasi.frase_modify_poligonal);
						}
					} else // premuto per la seconda volta;
					{

						if (settingRegion_points.N1 >= 999) {
							settingRegion_points.N1 = 0;
						}
						settingRegion_id.put(player, settingRegion_points.N1);
						settingRegion_points.N[settingRegion_points.N1] = 0;
						settingRegion_points.N1++;

						modifysettingRegion.put(player, args[1].toLowerCase());
						player.sendMessage(Frasi.frase_modify_poligonal);
					}
				} else {
					player.sendMessage(Frasi.frase_gia_settando);
				}
			} else {
				player.sendMessage(Frasi.frase_error1.replace("{AREA}",
						Colore_avviso + args[1].toLowerCase() + Colore_red));
			}
		} else {
			player.sendMessage(Frasi.frase_error2);
		}
	}

	/**
	 * Opens a rectangle modification session for an existing area, handing out the selector like
	 * set but reserving no polygon slot; modify_confirm later applies the two corners.
	 */
	static void modify1(Player player, String[] args) {
		if (args.length > 1) {
			if (doesregionexist(args[1].toLowerCase())) {
				if ((!settingRegion.containsKey(player))
						&& (!modifysettingRegion.containsKey(player))) {
					if (!player.getInventory().contains(
							materiale_selezionatore)) // premuto una prima
														// volta!
					{
						if (player.getInventory().firstEmpty() < 0) // inventario
																	// pieno.
						{
							player.sendMessage(Frasi.frase_inventario_pieno);
						} else {
							int item_id = player.getItemInHand().getTypeId();
							int item_amount = 1;
							if (item_id > 0) {
								item_amount = player.getItemInHand().getAmount();
							}
							if (item_id > 0) {
								player.getItemInHand().setTypeId(
										materiale_selezionatore);
								player.getItemInHand().setAmount(1);
								player.getInventory()
										.addItem(new ItemStack(item_id, item_amount));
							} else {
								player.getInventory()
										.addItem(
												new ItemStack(
														materiale_selezionatore,
														1));
							}

							modifysettingRegion.put(player, args[1].toLowerCase());
							player.sendMessage(Frasi.frase_modify);
						}
					} else // premuto per la seconda volta;
					{
						modifysettingRegion.put(player, args[1].toLowerCase());
						player.sendMessage(Frasi.frase_modify);
					}
				} else {
					player.sendMessage(Frasi.frase_gia_settando);
				}
			} else {
				player.sendMessage(prefixx_zone + Area.Colore_red
						+ Frasi.frase_error1.replace("{AREA}",
								Colore_avviso + args[1].toLowerCase() + Colore_red));
			}
		} else {
			player.sendMessage(Frasi.frase_error2);
		}
	}

	/**
	 * Clears the session flags, the modified name and the polygon slot link; the stored corner
	 * Locations and the settingRegion_points slot contents are left as they are.
	 */
	static void cancel(Player player) {

		if (settingRegion.containsKey(player)
				|| modifysettingRegion.containsKey(player)
				|| settingRegion_id.containsKey(player)) {
			settingRegion.remove(player);
			regionSetSecondPoint.remove(player);
			regionSetFirstPoint.remove(player);
			modifysettingRegion.remove(player);
			settingRegion_id.remove(player);
			player.sendMessage(Frasi.frase_cancel);
		} else {
			player.sendMessage(Frasi.frase_cancel1);
		}

	}

	// creazione della zona
	static void database_inizializza_riga(int a) {

		// Only the protect flag is cleared here; create then assigns every field of the slot
		// itself.
		database.protect[a] = 0;
	}

	/**
	 * Turns a finished selection into a new area. The order is: name check, area-count caps, size
	 * cap, payment, filling the next cache slot, INSERT, then a full reload, which replaces every
	 * slot, List_areas and player_number_area with table values. Any failed check returns before
	 * anything is written or charged further. After the reload it clears the session, runs the
	 * automatic settings and may apply the default height.
	 */
	static void create(Player player, String[] args) {
		if (settingRegion.containsKey(player)
				&& (regionSetFirstPoint.containsKey(player))
				&& (regionSetSecondPoint.containsKey(player))) {

			// Uniqueness is checked against the table using the lowercased name.
			if (!doesregionexist(args[1].toLowerCase())) {

				// Footprint from the corner blocks, e.g. first x 10, second x 14 gives |4 + 1| =
				// 5, and z 3 to 5 gives 3, so area = 15.
				int x = (int) Math.abs((regionSecondPointLocation.get(player)
						.getX() - regionFirstPointLocation.get(player).getX()) + 1);
				int z = (int) Math.abs((regionSecondPointLocation.get(player)
						.getZ() - regionFirstPointLocation.get(player).getZ()) + 1);
				int area = x * z;
				// numero area
				if (player_number_area.containsKey(player.getName())
						&& (!controlla_opp(player,
								Permissions_main.alerter_area_settings_op))
						&& (Area.Max_number_area_player != 0)) {
					int number_area = player_number_area.get(player.getName());
					if ((number_area + 1) > Area.Max_number_area_player) {
						player.sendMessage(Frasi.frase_area_max_error.replace(
								"{NUMBER}", "" + Colore_avviso
										+ Area.Max_number_area_player + ChatColor.RED));
						return;
					}
				}
				// numero area da permessi
				if (player_number_area.containsKey(player.getName())
						&& !controlla_opp(
								player,
								Permissions_main.alerter_area_settings_op)
						&& Alerter.permissions(player,
								Area.alerter_area_maxnumber,
								Permissions_main.alerter_area_settings_op)) {
					int number_area = player_number_area.get(player.getName());
					if ((number_area + 1) > Area.Max_number_area_player) {
						player.sendMessage(Frasi.frase_area_max_error.replace(
								"{NUMBER}", "" + Colore_avviso
										+ Area.Max_number_area_player + ChatColor.RED));
						return;
					}
				}

				// controllo la grandezza dell'area
				if ((Area_max > 0)
						&& (area > Area_max)
						&& (!controlla_opp(player,
								Permissions_main.alerter_area_settings_op))) {

					player.sendMessage(Frasi.frase_create_error4.replace("{1}",
							"" + Colore_avviso + Area_max + ChatColor.RED));
					return;
				}

				// pagamento
				if (!Globali.pagamento(player, player.getName(),
						economy_tax_area_creation, true, "",
						player.getServer())) {
					return;
				}
				// Per-size charge only when there is no positive flat charge, e.g. rate 0.5 on
				// area 15 charges 7.5.
				if (!(economy_tax_area_creation > 0)) {
					if (!Globali.pagamento(player, player.getName(),
							(economy_tax_area_creation_size * area), true, "",
							player.getServer())) {
						return;
					}
				}
				// Default welcome and leave texts are built from the language templates with
				// {AREA} replaced by the colored name.
				String welc = colori_areaName1
						+ Frasi.frase_welcome
								.replace(
										"{AREA}",
										colori_areaName1
												+ args[1].toLowerCase() + Area.colori_areaName1);
				String leav = colori_areaName
						+ Frasi.frase_leave.replace("{AREA}",
								colori_areaName + args[1].toLowerCase() + Area.colori_areaName);
				// pos_database is the first free slot; the id set here is provisional, since the
				// reload below overwrites it with the table's real id.
				database_inizializza_riga(pos_database);
				database.id[pos_database] = pos_database + 1;
				database.AreaName[pos_database] = args[1].toLowerCase();
				database.x1[pos_database] = regionFirstPointLocation.get(player)
						.getX();
				database.x2[pos_database] = regionSecondPointLocation.get(
						player).getX();
				database.y1[pos_database] = regionFirstPointLocation.get(player)
						.getY();
				database.y2[pos_database] = regionSecondPointLocation.get(
						player).getY();
				database.z1[pos_database] = regionFirstPointLocation.get(player)
						.getZ();
				database.z2[pos_database] = regionSecondPointLocation.get(
						player).getZ();
				database.showwelcome[pos_database] = Area.Default_show_welcomemsg;
				database.showleave[pos_database] = Area.Default_show_leavemsg;
				database.protect[pos_database] = 0;
				database.prevententry[pos_database] = Area.Default_prevent_entry;
				database.preventexit[pos_database] = 0;
				database.welcomemsg[pos_database] = welc;
				database.leavemsg[pos_database] = leav;
				database.owner[pos_database] = player.getName();
				database.healthenabled[pos_database] = 1;
				database.exceptions[pos_database] = 0;
				database.movementfactor[pos_database] = 1;
				database.pvp[pos_database] = 1;
				database.healthregen[pos_database] = 0;
				database.prohibitedmobs[pos_database] = Area.Default_mob_spawn;
				// Apostrophes and spaces are removed from the world name before it is stored.
				database.world[pos_database] = (player.getWorld().getName()
						.replace("'", "")).replace(" ", "");
				database.worldID[pos_database] = Area_function
						.ritorna_mondo_numero(regionFirstPointLocation
								.get(player).getWorld().getName());
				database.lsps[pos_database] = 0;
				database.warning[pos_database] = 0;
				database.area[pos_database] = area;
				database.tax_entry[pos_database] = 0;
				// poligonal
				database.N_cordinate[pos_database] = 2;
				database.x[pos_database][0] = regionFirstPointLocation.get(
						player).getX();
				database.z[pos_database][0] = regionFirstPointLocation.get(
						player).getZ();
				database.x[pos_database][1] = regionSecondPointLocation.get(
						player).getX();
				database.z[pos_database][1] = regionSecondPointLocation.get(
						player).getZ();
				database.n[pos_database] = pos_database;
				// XZ text in the form the loader reads, e.g. "10.0,3.0!14.0,5.0", since Location
				// coordinates are doubles.
				String coordinatee = regionFirstPointLocation.get(player)
						.getX()
						+ ","
						+ regionFirstPointLocation.get(player).getZ()
						+ "!"
						+ regionSecondPointLocation.get(player).getX()
						+ ","
						+ regionSecondPointLocation.get(player).getZ();
				// inserimento del database
				String query = "INSERT INTO "
						+ Zone
						+ " "
						+ "(x1, x2, y1, y2, z1, z2,XZ,N, AreaNome,owner, welcomemsg ,leavemsg, showwelcome, showleave, protected, prevententry, preventexit, healthenabled, exceptions "
						+ ",movementfactor, pvp, healthregen, prohibitedmobs, world,worldID, lsps, warning,Area, Tax_entry ) VALUES "
						+ "('"
						+ regionFirstPointLocation.get(player).getX()
						+ "', '"
						+ regionSecondPointLocation.get(player).getX()
						+ "', '"
						+ regionFirstPointLocation.get(player).getY()
						+ "', '"
						+ regionSecondPointLocation.get(player).getY()
						+ "', '"
						+ regionFirstPointLocation.get(player).getZ()
						+ "', '"
						+ regionSecondPointLocation.get(player).getZ()
						+ "', '"
						+ coordinatee
						+ "', '"
						+ 2
						+ "', '"
						+ args[1].toLowerCase().replaceAll("'", segno)
						+ "', '"
						+ player.getName()
						+ "', '"
						+ welc.replaceAll("'", segno)
						+ "', '"
						+ leav.replaceAll("'", segno)
						+ "', '" + Area.Default_show_welcomemsg + "', '"
						+ Area.Default_show_leavemsg + "', '"
						+ 0/* int protect */+ "', '" + Area.Default_prevent_entry/* int pre_entry */
						+ "', '" + 0/* int pre_exit */+ "', '" + 1
						/* health */+ "', '" + 0/* int exception */
						+ "', '" + 1.0/* movement */
						+ "', '" + 1/* int pvp */+ "', '" + 0/* health regen */
						+ "', '" + Area.Default_mob_spawn/* mob spawn */+ "', '"
						+ (player.getWorld().getName().replace("'", ""))
								.replace(" ", "")
						/* world */+ "', '"
						+ Area_function.ritorna_mondo_numero(regionFirstPointLocation
								.get(player).getWorld().getName()) + "', '" + 0
						/* lsps */+ "', '" + 0/* warning */+ "', '" + area
						/* area */+ "', '" + "0"/* tax */+ "');";
				Area_main.manageSQLite_area.query(query);
				// numero area
				if (!player_number_area.containsKey(database.owner[pos_database])) {
					player_number_area.put(database.owner[pos_database], 1);
				} else {
					int number_area = player_number_area.get(database.owner[pos_database]);
					number_area++;
					player_number_area.put(database.owner[pos_database], number_area);
				}
				// Writes the create message and both corners, cast to int, to the text log.
				if (Globali.logxtxt) {
					code.log_lineatxt(
							Frasi.frase_create_p1.replace("{AREA}",
									Colore_avviso + args[1].toLowerCase()
											+ Area.Colore_green),
							" P1=(x=" + (int) database.x1[pos_database] + ", y="
									+ (int) database.y1[pos_database] + ", z="
									+ (int) database.z1[pos_database] + ") P2= (x="
									+ (int) database.x2[pos_database] + ", y="
									+ (int) database.y2[pos_database] + ", z="
									+ (int) database.z2[pos_database] + ")",
							player.getLocation(), "Areas");
				}
				// Appended here as well, although the reload below rebuilds List_areas from the
				// table.
				List_areas = List_areas + ChatColor.GREEN
						+ database.AreaName[pos_database] + ChatColor.RED + " | ";
				pos_database++;
				// The reload resets pos_database to the table's row count and fills the new row
				// into its slot.
				carica_database_zone1();
				player.sendMessage(Frasi.frase_create_p1.replace("{AREA}",
						Colore_avviso + args[1].toLowerCase() + Area.Colore_green));
				// Only the flags are removed; the corner Locations are still read by the height
				// step below.
				settingRegion.remove(player);
				regionSetSecondPoint.remove(player);
				regionSetFirstPoint.remove(player);
				// automatici settaggi
				settaggi_automatici(player, args);
				// Skipped when expandmax already ran; e.g. corners at y 64 and 66 give c = 2, and
				// with a default of 10 Area_function.height is asked for 10.
				if (area_deafult_height != 0 && !automatico_espandi) {
					// imposta il limite di altezza da terra a cielo
					double Y1 = regionFirstPointLocation.get(player).getY();
					double Y2 = regionSecondPointLocation.get(player).getY();
					double c = Math.abs(Y2 - Y1);
					if (c < (Math.abs(area_deafult_height))) {
						String[] args1 = new String[4];
						args1[1] = args[1];
						args1[2] = Math.abs(area_deafult_height)
								+ "";
						args1[0] = "height";
						Area_function.height(player, args1);
					}
				}

			} else {
				player.sendMessage(Frasi.frase_create_error1.replace("{AREA}",
						Colore_avviso + args[1] + Colore_red));
			}
		} else {
			// Sent when the session or either corner is missing.
			player.sendMessage(Frasi.frase_create_error);
		}
	}

	/**
	 * Applies the current corners to the area named in modifysettingRegion: size cap only (no
	 * count cap or charge), separate UPDATEs for y1, y2, XZ and worldID, one prepared UPDATE for
	 * N, Area and the x/z bounds, then a patch of the cached slot. It ends with the default-height
	 * step, the log line and clearing of the session.
	 */
	static void modify_confirm(Player player) {
		if (modifysettingRegion.containsKey(player)
				&& (regionSetFirstPoint.containsKey(player))
				&& (regionSetSecondPoint.containsKey(player))) {
			// Same footprint formula as create, e.g. x 10 to 14 and z 3 to 5 gives 15.
			int x = (int) Math.abs((regionSecondPointLocation.get(player)
					.getX() - regionFirstPointLocation.get(player).getX()) + 1);
			int z = (int) Math.abs((regionSecondPointLocation.get(player)
					.getZ() - regionFirstPointLocation.get(player).getZ()) + 1);
			int area = x * z;
			// controllo la grandezza dell'area
			if ((Area_max > 0)
					&& (area > Area_max)
					&& (!controlla_opp(player,
							Permissions_main.alerter_area_settings_op))) {

				player.sendMessage(Frasi.frase_create_error4.replace("{1}",
						"" + Colore_avviso + Area_max + ChatColor.RED));
				return;
			}

			String coordinatee = regionFirstPointLocation.get(player).getX()
					+ ","
					+ regionFirstPointLocation.get(player).getZ()
					+ "!"
					+ regionSecondPointLocation.get(player).getX()
					+ ","
					+ regionSecondPointLocation.get(player).getZ();
			// inserimento del database
			String rename2 = "UPDATE " + Zone + " SET y1= "
					+ regionFirstPointLocation.get(player).getY()
					+ " WHERE AreaNome='"
					+ modifysettingRegion.get(player).replaceAll("'", segno)
					+ "';";
			Area_main.manageSQLite_area.query(rename2);
			String rename3 = "UPDATE " + Zone + " SET y2= "
					+ regionSecondPointLocation.get(player).getY()
					+ " WHERE AreaNome='"
					+ modifysettingRegion.get(player).replaceAll("'", segno) + "';";
			Area_main.manageSQLite_area.query(rename3);
			String rename10 = "UPDATE " + Zone + " SET XZ= '" + coordinatee
					+ "' WHERE AreaNome='"
					+ modifysettingRegion.get(player).replaceAll("'", segno) + "';";
			Area_main.manageSQLite_area.query(rename10);
			String rename6 = "UPDATE "
					+ Zone
					+ " SET worldID= "
					+ Area_function.ritorna_mondo_numero(regionFirstPointLocation
							.get(player).getWorld().getName())
					+ " WHERE AreaNome='"
					+ modifysettingRegion.get(player).replaceAll("'", segno)
					+ "';";
			Area_main.manageSQLite_area.query(rename6);
			try {
				// Sets N back to 2 and stores the new footprint and the x/z bounds; the name
				// parameter carries segno in place of apostrophes to match the stored name.
				PreparedStatement misure = Area_main.manageSQLite_area.getConnection().prepareStatement(
						"UPDATE " + Zone + " SET N= ?, Area= ?, x1= ?, x2= ?, z1= ?, z2= ? WHERE AreaNome= ?");
				misure.setInt(1, 2);
				misure.setInt(2, area);
				misure.setDouble(3, regionFirstPointLocation.get(player).getX());
				misure.setDouble(4, regionSecondPointLocation.get(player).getX());
				misure.setDouble(5, regionFirstPointLocation.get(player).getZ());
				misure.setDouble(6, regionSecondPointLocation.get(player).getZ());
				misure.setString(7, modifysettingRegion.get(player).replaceAll("'", segno));
				misure.executeUpdate();
				misure.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// The slot is found in the cache by name; it is patched here because the table is not
			// reloaded.
			int g = trova_area_database(modifysettingRegion.get(player));
			database.x1[g] = regionFirstPointLocation.get(player).getX();
			database.x2[g] = regionSecondPointLocation.get(player).getX();
			database.z1[g] = regionFirstPointLocation.get(player).getZ();
			database.z2[g] = regionSecondPointLocation.get(player).getZ();
			database.y1[g] = regionFirstPointLocation.get(player).getY();
			database.y2[g] = regionSecondPointLocation.get(player).getY();
			// poligonal
			database.N_cordinate[g] = 2;
			database.x[g][0] = regionFirstPointLocation.get(player).getX();
			database.z[g][0] = regionFirstPointLocation.get(player).getZ();
			database.x[g][1] = regionSecondPointLocation.get(player).getX();
			database.z[g][1] = regionSecondPointLocation.get(player).getZ();
			database.area[g] = area;
			database.worldID[g] = Area_function.ritorna_mondo_numero(regionFirstPointLocation
					.get(player).getWorld().getName());
			// Unlike create, the default height applies here whatever automatico_espandi is set
			// to.
			if (area_deafult_height != 0) {
				// imposta il limite di altezza da terra a cielo
				double Y1 = regionFirstPointLocation.get(player).getY();
				double Y2 = regionSecondPointLocation.get(player).getY();

				double c = Math.abs(Y2 - Y1);

				if (c < (Math.abs(area_deafult_height))) {
					String[] args1 = new String[4];
					args1[1] = modifysettingRegion.get(player);
					args1[2] = Math.abs(area_deafult_height)
							+ "";
					args1[0] = "height";
					Area_function.height(player, args1);
				}
			}

			// Read before the session entry is removed below.
			String nome_area = modifysettingRegion.get(player);
			player.sendMessage(Frasi.frase_modifyconfirm_p1.replace("{AREA}",
					Colore_avviso + nome_area + Area.Colore_green));
			modifysettingRegion.remove(player);
			regionSetSecondPoint.remove(player);
			regionSetFirstPoint.remove(player);
			if (Globali.logxtxt) {
				code.log_lineatxt(
						Frasi.frase_modifyconfirm_p1.replace("{AREA}",
								Colore_avviso + nome_area
										+ Area.colore_default),
						" P1=(x=" + (int) database.x1[g] + ", y="
								+ (int) database.y1[g] + ", z="
								+ (int) database.z1[g] + ") P2= (x="
								+ (int) database.x2[g] + ", y="
								+ (int) database.y2[g] + ", z="
								+ (int) database.z2[g] + ")",
						player.getLocation(), "Areas");
			}
		} else {
			player.sendMessage(Frasi.frase_create_error);
		}
	}

	/**
	 * Renames an area in the table, the cache slot and List_areas. The stored welcome or leave
	 * text is rewritten only when it contains the exact "Welcome to: " or "You have left: " form
	 * followed by the old name; any other text is left as is. Requires args {cmd, old, new}, and
	 * the new name must be free.
	 */
	@SuppressWarnings("javadoc")
	static void rename(Player player, String[] args) {
		if (args.length > 2) {
			if (doesregionexist(args[1].toLowerCase())) {
				if (!doesregionexist(args[2].toLowerCase())) {
					ResultSet result = null;
					String query = "SELECT * FROM " + Zone
							+ " WHERE AreaNome = '" + args[1].toLowerCase().replaceAll("'", segno)
							+ "';";
					result = Area_main.manageSQLite_area.query(query);
					try {
						// The row is read before the UPDATE, so the message checks below see the
						// old text and the row id.
						if ((result != null) && (result.next())) {
							String rename = "UPDATE " + Zone
									+ " SET AreaNome= '" + args[2].toLowerCase().replaceAll("'", segno)
									+ "' WHERE AreaNome='" + args[1].toLowerCase().replaceAll("'", segno)
									+ "';";
							Area_main.manageSQLite_area.query(rename);
							int g = trova_area_database(args[1].toLowerCase());
							database.AreaName[g] = args[2].toLowerCase();
							// The colored name is replaced inside the prebuilt list, so the list
							// order stays the same.
							List_areas = List_areas.replace(ChatColor.GREEN + args[1].toLowerCase() + ChatColor.RED, ChatColor.GREEN + args[2].toLowerCase() + ChatColor.RED);
							if (result
									.getString("welcomemsg")
									.contains(
											Area.colori_areaName1
													+ "Welcome to: "
													+ Area.colori_areaName1
													+ args[1].toLowerCase().replaceAll("'",
															segno))) {
								String welc = Area.colori_areaName1
										+ "Welcome to: "
										+ Area.colori_areaName1
										+ args[2].toLowerCase();
								// This UPDATE targets the row by id, because AreaNome already
								// holds the new name.
								String rename1 = "UPDATE " + Zone
										+ " SET welcomemsg= '" + welc.replaceAll("'",
												segno) + "' WHERE id='"
												+ result.getInt("id") + "';";
								Area_main.manageSQLite_area.query(rename1);
								database.welcomemsg[g] = welc;
							}
							if (result
									.getString("leavemsg")
									.contains(
											Area.colori_areaName
													+ "You have left: "
													+ Area.colori_areaName
													+ args[1].toLowerCase().replaceAll("'",
															segno))) {
								String leav = Area.colori_areaName
										+ "You have left: "
										+ Area.colori_areaName + args[2].toLowerCase();
								String rename1 = "UPDATE " + Zone
										+ " SET leavemsg= '" + leav.replaceAll("'",
												segno) + "' WHERE id='"
												+ result.getInt("id") + "';";
								Area_main.manageSQLite_area.query(rename1);
								database.leavemsg[g] = leav;
							}
							player.sendMessage(Frasi.frase_rename.replace(
									"{AREA}", Colore_avviso + args[1].toLowerCase()
											+ Area.Colore_green).replace("{1}",
													Colore_avviso + args[2].toLowerCase()));
						}

					} catch (SQLException e) {
						e.printStackTrace();
					}
				} else {
					player.sendMessage(Frasi.frase_create_error1.replace(
							"{AREA}", Colore_avviso + args[2] + Colore_red));
				}
			} else {
				player.sendMessage(Frasi.frase_error1.replace("{AREA}",
						Colore_avviso + args[1].toLowerCase() + Colore_red));
			}
		} else {
			// error
			player.sendMessage(Frasi.frase_error2);
		}
	}

	/**
	 * Raises the top of the area by args[2] blocks: whichever of y1 and y2 is larger gets
	 * increased, in the table and in the cache. E.g. y1 64 and y2 70 with args[2] "10" makes y2
	 * 80.
	 */
	@SuppressWarnings("javadoc")
	static void expandup(Player player, String[] args) {
		if (args.length > 2) {
			if (doesregionexist(args[1].toLowerCase())) {
				ResultSet result = null;
				String query = "SELECT * FROM " + Zone + " WHERE AreaNome = '"
						+ args[1].toLowerCase().replaceAll("'", segno) + "';";
				result = Area_main.manageSQLite_area.query(query);
				try {
					if ((result != null) && (result.next())) {
						float a = result.getFloat("y1");
						float b = result.getFloat("y2");
						float c = 0;
						// When y1 is the larger value it is the top, so y1 is the one raised.
						if (a >= b) {
							c = a + Float.parseFloat(args[2]);
							String rename = "UPDATE " + Zone + " SET y1= " + c
									+ " WHERE AreaNome='"
									+ args[1].toLowerCase().replaceAll("'", segno)
									+ "';";
							Area_main.manageSQLite_area.query(rename);
							int g = trova_area_database(args[1].toLowerCase());
							database.y1[g] = c;
							player.sendMessage(Frasi.frase_expandup.replace(
									"{AREA}", Colore_avviso + args[1].toLowerCase()
											+ Area.Colore_green).replace("{1}",
													"" + Colore_avviso + b + Area.Colore_green)
													.replace("{2}", "" + Colore_avviso + c + Area.Colore_green));
						} else {
							c = b + Float.parseFloat(args[2]);
							String rename = "UPDATE " + Zone + " SET y2= " + c
									+ " WHERE AreaNome='"
									+ args[1].toLowerCase().replaceAll("'", segno)
									+ "';";
							Area_main.manageSQLite_area.query(rename);
							int g = trova_area_database(args[1].toLowerCase());
							database.y2[g] = c;
							player.sendMessage(Frasi.frase_expandup.replace(
									"{AREA}", Colore_avviso + args[1].toLowerCase()
											+ Area.Colore_green).replace("{1}",
													"" + Colore_avviso + b + Area.Colore_green)
													.replace("{2}", "" + Colore_avviso + c + Area.Colore_green));
						}
					}

				} catch (SQLException e) {
					e.printStackTrace();
				}
			} else {
				player.sendMessage(Frasi.frase_error1.replace("{AREA}",
						Colore_avviso + args[1].toLowerCase() + Colore_red));
			}
		} else {
			// error
			player.sendMessage(Frasi.frase_error2);
		}
	}

	/**
	 * Lowers the bottom of the area by args[2] blocks: whichever of y1 and y2 is smaller is
	 * decreased. E.g. y1 64 and y2 70 with "5" makes y1 59; equal values lower y2.
	 */
	@SuppressWarnings("javadoc")
	static void expanddown(Player player, String[] args) {
		if (args.length > 2) {
			if (doesregionexist(args[1].toLowerCase())) {
				ResultSet result = null;
				String query = "SELECT * FROM " + Zone + " WHERE AreaNome = '"
						+ args[1].toLowerCase().replaceAll("'", segno) + "';";
				result = Area_main.manageSQLite_area.query(query);
				try {
					if ((result != null) && (result.next())) {
						float a = result.getFloat("y1");
						float b = result.getFloat("y2");
						float c = 0;
						if (a >= b) {
							c = b - Float.parseFloat(args[2]);
							String rename = "UPDATE " + Zone + " SET y2= " + c
									+ " WHERE AreaNome='"
									+ args[1].toLowerCase().replaceAll("'", segno)
									+ "';";
							Area_main.manageSQLite_area.query(rename);
							int g = trova_area_database(args[1].toLowerCase());
							database.y2[g] = c;
							player.sendMessage(Frasi.frase_expanddown.replace(
									"{AREA}", Colore_avviso + args[1].toLowerCase()
											+ Area.Colore_green).replace("{1}",
													"" + Colore_avviso + b + Area.Colore_green)
													.replace("{2}", "" + Colore_avviso + c + Area.Colore_green));
						} else {
							c = a - Float.parseFloat(args[2]);
							String rename = "UPDATE " + Zone + " SET y1= " + c
									+ " WHERE AreaNome='"
									+ args[1].toLowerCase().replaceAll("'", segno)
									+ "';";
							Area_main.manageSQLite_area.query(rename);
							int g = trova_area_database(args[1].toLowerCase());
							database.y1[g] = c;
							player.sendMessage(Frasi.frase_expanddown.replace(
									"{AREA}", Colore_avviso + args[1].toLowerCase()
											+ Area.Colore_green).replace("{1}",
													"" + Colore_avviso + b + Area.Colore_green)
													.replace("{2}", "" + Colore_avviso + c + Area.Colore_green));
						}
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			} else {
				player.sendMessage(Frasi.frase_error1.replace("{AREA}",
						Colore_avviso + args[1].toLowerCase() + Colore_red));
			}
		} else {
			// error
			player.sendMessage(Frasi.frase_error2);
		}
	}

	/**
	 * Runs right after create with its args, so the automatic steps act on the new area; expansion
	 * runs before protection.
	 */
	@SuppressWarnings("javadoc")
	static void settaggi_automatici(Player player, String[] args) {
		if (automatico_espandi) {
			expandmax(player, args);
		}

		if (automatico_proteggi) {
			protect(player, args);
		}
	}

	/**
	 * Stretches the area to y 0 through skylimit (130), in the table and in the cache.
	 */
	@SuppressWarnings("javadoc")
	static void expandmax(Player player, String[] args) {
		if (args.length > 1) {
			if (doesregionexist(args[1].toLowerCase())) {
				String rename = "UPDATE " + Zone + " SET y1= " + 0
						+ " WHERE AreaNome='"
						+ args[1].toLowerCase().replaceAll("'", segno) + "';";
				String rename1 = "UPDATE " + Zone + " SET y2= " + skylimit
						+ " WHERE AreaNome='"
						+ args[1].toLowerCase().replaceAll("'", segno) + "';";
				Area_main.manageSQLite_area.query(rename);
				Area_main.manageSQLite_area.query(rename1);
				int g = trova_area_database(args[1].toLowerCase());
				database.y1[g] = 0;
				database.y2[g] = skylimit;
				player.sendMessage(Frasi.frase_expandmax.replace("{AREA}",
						Colore_avviso + args[1].toLowerCase() + Area.Colore_green));

			} else {
				player.sendMessage(Frasi.frase_error1.replace("{AREA}",
						Colore_avviso + args[1].toLowerCase() + Area.Colore_green));
			}
		} else {
			// error
			player.sendMessage(Frasi.frase_error2);
		}

	}

	/**
	 * Exact, case-sensitive match of a name against the cached exception entries of slot a,
	 * including bracketed group entries as written.
	 */
	static boolean controlla_player_add(int a, Player player, String string) {
		for (int u = 0; u < exceptions.regionID[a]; u++) {
			if (string.equals(exceptions.Nomi[a][u])) {
				return true;
			}

		}
		return false;
	}

	/**
	 * Adds a name to the area's comma-separated exception column: reads the current text, appends
	 * ",name" or stores the name alone, writes it back, then reloads the slot through
	 * carica_exception. E.g. "p1" becomes "p1,p2". Duplicates are detected through the cached
	 * list.
	 */
	@SuppressWarnings("javadoc")
	static void addex(Player player, String[] args) {
		if (args.length > 2) {
			if (doesregionexist(args[1].toLowerCase())) {
				int g = trova_area_database(args[1].toLowerCase());
				if (!controlla_player_add(g, player, args[2])) {
					ResultSet result1 = null;
					String query2 = "SELECT * FROM " + Zone
							+ " WHERE AreaNome = '"
							+ args[1].toLowerCase().replaceAll("'", segno) + "';";
					result1 = Area_main.manageSQLite_area.query(query2);
					String except = "";
					try {
						if ((result1 != null) && (result1.next())) {
							except = result1.getString("exception");
						}

					} catch (SQLException e) {
						e.printStackTrace();
					}
					if ((except != null) && (except.length() > 0)) {
						except = except + "," + args[2];
					} else {
						except = args[2];
					}
					String rename = "UPDATE " + Zone + " SET exception= '"
							+ except.replaceAll("'", segno) + "' WHERE AreaNome='"
							+ args[1].toLowerCase().replaceAll("'", segno)
							+ "';";
					Area_main.manageSQLite_area.query(rename);
					carica_exception(g, args[1].toLowerCase());
					player.sendMessage(Frasi.frase_addex.replace("{PLAYER}",
							Colore_avviso + args[2] + Area.Colore_green).replace(
									"{AREA}", Colore_avviso + args[1] + Area.Colore_green));
				} else {
					player.sendMessage(Frasi.frase_addex_errore.replace(
							"{PLAYER}", Colore_avviso + args[2] + Colore_red).replace(
									"{AREA}", Colore_avviso + args[1] + Colore_red));
				}
			} else {
				player.sendMessage(Frasi.frase_error1.replace("{AREA}",
						Colore_avviso + args[1].toLowerCase() + Colore_red));
			}
		} else {
			// error
			player.sendMessage(Frasi.frase_error2);
		}
	}

	/**
	 * Stores the exception as a row in a table named after the area, creating that table first if
	 * needed. carica_exception afterwards reads the comma column of the main table, not this
	 * per-area table.
	 */
	@SuppressWarnings("javadoc")
	static void addex1(Player player, String[] args) {
		if (args.length > 2) {
			if (doesregionexist(args[1].toLowerCase())) {
				int g = trova_area_database(args[1].toLowerCase());
				if (!controlla_player_add(g, player, args[2])) {
					if (!Area_main.manageSQLite_area.checkTable(args[1].toLowerCase())) {
						String query = "CREATE TABLE "
								+ quoteIdentifier(args[1].toLowerCase())
								+ " ( 'id' INTEGER PRIMARY KEY AUTOINCREMENT, 'exceptions' VARCHAR(50));";
						Area_main.manageSQLite_area.createTable(query);
					}
					String query1 = "INSERT INTO " + quoteIdentifier(args[1].toLowerCase())
							+ " (exceptions) VALUES ('" + args[2].replaceAll("'", segno) + "');";
					Area_main.manageSQLite_area.createTable(query1);
					carica_exception(g, args[1].toLowerCase());
					player.sendMessage(Frasi.frase_addex.replace("{PLAYER}",
							Colore_avviso + args[2] + Area.Colore_green).replace(
									"{AREA}", Colore_avviso + args[1] + Area.Colore_green));
				} else {
					player.sendMessage(Frasi.frase_addex_errore.replace(
							"{PLAYER}", Colore_avviso + args[2] + Colore_red).replace(
									"{AREA}", Colore_avviso + args[1] + Colore_red));
				}
			} else {
				player.sendMessage(Frasi.frase_error1.replace("{AREA}",
						Colore_avviso + args[1].toLowerCase() + Colore_red));
			}
		} else {
			// error
			player.sendMessage(Frasi.frase_error2);
		}
	}

	/**
	 * Double-quotes a name for use as an SQL identifier, doubling inner quotes, e.g. my"area
	 * becomes "my""area".
	 */
	private static String quoteIdentifier(String name) {
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	/**
	 * Server.getPlayer can return an online player whose name only starts with the given text; the
	 * contains test then rejects a longer found name, e.g. "abc" does not match a player "abcd".
	 */
	static boolean controola_player_is_online(String string, Server server) {
		Player player1 = server.getPlayer(string);
		if ((player1 != null) && (string.contains(player1.getName()))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Removes one entry from the comma column by wrapping the list in commas, e.g. ",p1,p2,p3,"
	 * minus ",p2," gives ",p1,p3,", and leading and trailing commas are then trimmed to "p1,p3".
	 * If the given name equals the owner, the owner becomes "none" in the cache and the table;
	 * that check runs whether or not the name was in the list.
	 */
	@SuppressWarnings("javadoc")
	static void remex(Player player, String[] args) {
		if (args.length > 2) {
			if (doesregionexist(args[1].toLowerCase())) {
				int g = trova_area_database(args[1].toLowerCase());
				if (controlla_player_add(g, player, args[2])) {
					ResultSet result1 = null;
					String query2 = "SELECT * FROM " + Zone
							+ " WHERE AreaNome = '"
							+ args[1].toLowerCase().replaceAll("'", segno) + "';";
					result1 = Area_main.manageSQLite_area.query(query2);
					String except = "";
					try {
						if ((result1 != null) && (result1.next())) {
							except = result1.getString("exception");
						}

					} catch (SQLException e) {
						e.printStackTrace();
					}
					if ((except != null) && (except.length() > 0)) {
						except = ("," + except + ",").replace("," + args[2] + ",", ",");
						except = except.replaceAll("^,+|,+$", "");
					}
					String rename = "UPDATE " + Zone + " SET exception= '"
							+ except.replaceAll("'", segno) + "' WHERE AreaNome='"
							+ args[1].toLowerCase().replaceAll("'", segno)
							+ "';";
					Area_main.manageSQLite_area.query(rename);
					carica_exception(g, args[1].toLowerCase());
					player.sendMessage(Frasi.frase_remex.replace("{PLAYER}",
							Colore_avviso + args[2] + Area.Colore_green).replace(
									"{AREA}", Colore_avviso + args[1] + Area.Colore_green));
				} else {
					player.sendMessage(Frasi.frase_remex_errore.replace(
							"{PLAYER}", Colore_avviso + args[2] + Colore_red).replace(
									"{AREA}", Colore_avviso + args[1] + Colore_red));
				}
				if ((database.owner[g].contains(args[2]))
						&& (database.owner[g].length() == args[2].length())) {
					database.owner[g] = "none";
					String rename = "UPDATE " + Zone + " SET owner= " + "'none'"
							+ " WHERE AreaNome='"
							+ args[1].toLowerCase().replaceAll("'", segno) + "';";
					Area_main.manageSQLite_area.query(rename);
				}
			} else {
				player.sendMessage(Frasi.frase_error1.replace("{AREA}",
						Colore_avviso + args[1].toLowerCase() + Colore_red));
			}
		} else {
			// error
			player.sendMessage(Frasi.frase_error2);
		}
	}

	/**
	 * Sets the protected flag to 1 in the table and the cache; an already protected area gets an
	 * error message, and too few args sends nothing.
	 */
	@SuppressWarnings("javadoc")
	static void protect(Player player, String[] args) {
		if (args.length > 1) {
			if (doesregionexist(args[1].toLowerCase())) {
				if (!allredyprotected(args[1].toLowerCase())) {
					String rename = "UPDATE " + Zone + " SET protected='" + 1
							+ "' WHERE AreaNome='"
							+ args[1].toLowerCase().replaceAll("'", segno) + "';";
					Area_main.manageSQLite_area.query(rename);

					int g = trova_area_database(args[1].toLowerCase());
					database.protect[g] = 1;
					player.sendMessage(Frasi.frase_protect_p2.replace("{AREA}",
							Colore_avviso + args[1].toLowerCase() + Area.Colore_green));
				} else {
					player.sendMessage(Frasi.frase_protect_p3.replace("{AREA}",
							Colore_avviso + args[1].toLowerCase() + Colore_red));
				}
			} else {
				player.sendMessage(Frasi.frase_error1.replace("{AREA}",
						Colore_avviso + args[1].toLowerCase() + Colore_red));
			}

		}

	}

	/**
	 * Sets the protected flag to 0; an area that is not protected gets an error message, and too
	 * few args sends nothing.
	 */
	@SuppressWarnings("javadoc")
	static void unprotect(Player player, String[] args) {
		if (args.length > 1) {
			if (doesregionexist(args[1].toLowerCase())) {
				if (allredyprotected(args[1].toLowerCase())) {
					String rename = "UPDATE " + Zone + " SET protected='" + 0
							+ "' WHERE AreaNome='"
							+ args[1].toLowerCase().replaceAll("'", segno) + "';";
					Area_main.manageSQLite_area.query(rename);

					int g = trova_area_database(args[1].toLowerCase());
					database.protect[g] = 0;
					player.sendMessage(Frasi.frase_non_protetta.replace("{AREA}",
							Colore_avviso + args[1].toLowerCase() + Colore_red));
				} else {
					player.sendMessage(Frasi.frase_non_protetta_e1.replace(
							"{AREA}", Colore_avviso + args[1].toLowerCase() + Colore_red));
				}
			} else {
				player.sendMessage(Frasi.frase_error1.replace("{AREA}",
						Colore_avviso + args[1].toLowerCase() + Colore_red));
			}

		}

	}

	/**
	 * Exact match on the stored name after apostrophes become segno; callers pass lowercased
	 * names. Any SQL error ends up as false.
	 */
	static boolean doesregionexist(String args) {

		ResultSet result = null;
		String query = "SELECT * FROM " + Zone + " WHERE AreaNome = '"
				+ args.replaceAll("'", segno) + "';";
		result = Area_main.manageSQLite_area.query(query);
		try {
			if ((result != null) && (result.next())) {
				return true;
			}
		} catch (SQLException e) {

			e.printStackTrace();
		}
		return false;

	}

	/**
	 * True only when the row exists and its protected column is exactly 1.
	 */
	static boolean allredyprotected(String args) {

		ResultSet result = null;
		String query = "SELECT * FROM " + Zone + " WHERE AreaNome = '"
				+ args.replaceAll("'", segno) + "';";
		result = Area_main.manageSQLite_area.query(query);
		try {
			if ((result != null) && (result.next())) {
				int h = result.getInt("protected");
				if (h == 1) {
					return true;
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;

	}

	// End creazione della zona

	/* controllo la posizione */
	static void controlla_posizione(PlayerMoveEvent event) {
		// Runs on each move. When Alerter_optimized is set, a handled move blocks further handling
		// until a task two ticks later clears the block. The smallest area containing the player
		// is compared with what was stored for that player to detect entry, a switch between
		// areas, or leaving, and only on those changes are messages, health regen, entry tax and
		// the stored names updated.
		Player player = event.getPlayer();
		if (Globali.Alerter_optimized) {
			if (player_time.containsKey(player)) {
				if (!player_time.get(player)) {
					return;
				}
			}
		}
		Location loc_player = event.getPlayer().getLocation();
		Database_zone1 zone = controlla_cordinate(loc_player);
		// -1 marks "not in any area" for the size comparison below.
		if (!playerInsideRegion_area.containsKey(player)) {
			playerInsideRegion_area.put(player, -1);
		}

		if (zone.id != -1) {
			// nelle aree non si può entrare.

			if (((zone.prevententry == 1) && (!controlla_player(zone.n, player)))
					|| (player.getName().contains("none"))) {
				player.teleport(Area_function.bordo_vicino(player, zone));
				player.sendMessage(Frasi.frase_prevententry);
				return;

			}
			if (playerInsideRegion.containsKey(player)) {
				// controlla la regione in modo molto rapido.
				if (!playerInsideRegion.get(event.getPlayer())
						|| (playerInsideRegion_int.get(event.getPlayer()) != zone.id)) {
					// Shows the previous area's leave message only when moving into a larger area,
					// e.g. from a nested area of size 20 into its enclosing area of 100; going
					// from 100 into 20 shows none. Coming from outside shows nothing, because
					// leaving removed the stored flag.
					if ((playerInsideRegion_area.get(event.getPlayer()) != zone.area)
							&& (playerInsideRegion_area.get(event.getPlayer()) < zone.area) && (zone.area != -1)) {
						// mostra l'avviso di uscita
						if (playerLeaveRegionNameview.containsKey(player)) {
							if (playerLeaveRegionNameview.get(player) == 1) {
								player.sendMessage(prefixx_zone
										+ playerLeaveRegionName.get(player));
							}
						}
					}

					playerInsideRegion.put(player, true);
					playerInsideRegion_int.put(player, zone.id);
					playerInsideRegion_area.put(player, zone.area);
					if (zone.healthregen == 1) {
						player_health.put(player, (byte) 1);
						Area_function.vita_aumenta(player);
					}
					if (zone.showwelcome == 1) {
						player.sendMessage(prefixx_zone + zone.welcomemsg);
					}
					// prendi il denaro dal giocatore
					if (zone.tax_entry > 0) {
						if (Players_can_tax_area_entry) {
							if (!controlla_owner(player, zone.AreaName,
									Permissions_main.alerter_tax_bypass_op)) {
								// prendi il denaro dal giocatore.
								if (!Globali.pagamento(event.getPlayer(),
										event.getPlayer().getName(), zone.tax_entry, true,
										"", player.getServer())) {
									player.teleport(Area_function
											.bordo_vicino(player, zone));
								} else // paga il player
								{
									// The owner object is null when the owner is offline; it is
									// passed on as is, together with the owner's name.
									Player owner_player = player
											.getServer().getPlayer(zone.owner);
									Globali.pagamento_riscosso(owner_player, zone.owner,
											zone.tax_entry, true, "",
											player.getServer());
								}
							}
						}
					}
					playerInsideRegionName.put(player, zone.AreaName);
					playerLeaveRegionName.put(player, zone.leavemsg);
					playerLeaveRegionNameview.put(player, zone.showleave);
				}
			} else {
				// First move seen for this player: the area is recorded and the welcome shown,
				// with no health regen, tax or leave message.
				playerInsideRegion.put(player, true);
				playerInsideRegion_int.put(player, zone.id);
				if (zone.showwelcome == 1) {
					player.sendMessage(prefixx_zone + zone.welcomemsg);
				}

				playerInsideRegionName.put(player, zone.AreaName);
				playerLeaveRegionName.put(player, zone.leavemsg);
				playerLeaveRegionNameview.put(player, zone.showleave);
			}
		} else {

			if (playerInsideRegion.containsKey(player)) {

				// Leaving: the leave message is shown only if the flag saved on entry is 1, then
				// the per-area state is dropped.
				if (playerInsideRegion.get(event.getPlayer())) {
					playerInsideRegion.put(player, false);
					if (playerLeaveRegionNameview.get(player) == 1) {
						player.sendMessage(prefixx_zone
								+ playerLeaveRegionName.get(player));
					}

					player_health.remove(player);
					playerInsideRegionName.remove(player);
					playerLeaveRegionName.remove(player);
					playerLeaveRegionNameview.remove(player);
				}
			} else {
				// First move seen outside any area: only the flag is initialised.
				playerInsideRegion.put(player, false);
				playerInsideRegionName.remove(player);
				playerLeaveRegionName.remove(player);
			}

		}
		// The size tracker is refreshed on every handled move, so the next comparison uses this
		// move's area.
		if (zone.id != -1) {
			playerInsideRegion_area.put(player, zone.area);
		} else {
			playerInsideRegion_area.put(player, -1);
		}
		if (Globali.Alerter_optimized) {
			player_time.put(player, false);
			// The delay is in server ticks; the task only sets the flag back to true.
			long delay = 2;
			player.getServer().getScheduler().scheduleSyncDelayedTask(AreaPlayerListener.plugin, new Runnable() {
				@Override
				public void run() {
					player_time.put(player, true);
				}
			}, delay);
		}
	}

	/* break */
	static void blocca_break(BlockBreakEvent event) {
		// gestisci la check region
		Player player = event.getPlayer();
		// The broken block's location is tested, not the player's. Breaking is denied when the
		// block lies in a protected area and controlla_player refuses the player, and also
		// whenever the player's name contains "none"; when allowed,
		// AreaBlockListener.controlla_cartello_owner also runs.
		Location loc_player = event.getBlock().getLocation();
		Database_zone1 zone = controlla_cordinate(loc_player);
		if (((zone.id != -1) && (zone.protect == 1) && (!controlla_player(zone.n,
				player)))
				|| (player.getName().contains("none"))) {
			playerCanBuild.put(player, false);
		} else {
			playerCanBuild.put(player, true);
			AreaBlockListener.controlla_cartello_owner(event);
		}

		// The verdict was just written, so this branch always finds it; false cancels the event
		// with a message.
		if (playerCanBuild.containsKey(player)) {
			if (!playerCanBuild.get(event.getPlayer())) {
				event.getPlayer().sendMessage(Frasi.frase_no_costruire);
				event.setCancelled(true);
			}
		} else {
			event.setCancelled(true);
		}
	}

	/* controlla le eccezioni */
	static boolean controlla_player(int a, Player player) {
		// Access test for slot a. Holders of the area-op, global-op or exception permission and
		// the owner (case-insensitive) pass at once. Otherwise an exception entry must equal the
		// name exactly (contains plus equal length), or contain "[" and, with the brackets
		// removed, e.g. "[g1]" to "g1", name a group that Alerter.permissions_group accepts for
		// the player.
		if (!Alerter.permissions(player, permissions_zone_op, true)
				&& !Alerter.permissions(player, alerter_op, true)
				&& !Alerter.permissions(player, permissions_zone_ecceczione, true)
				&& !player.getName().equalsIgnoreCase(database.owner[a])) {
			for (int u = 0; u < exceptions.regionID[a]; u++) {
				if ((exceptions.Nomi[a][u].contains(player.getName()))
						&& (exceptions.Nomi[a][u].length() == player.getName()
								.length())) {
					return true;
				}
				if (exceptions.Nomi[a][u].contains("[") && Alerter.permissions_group(player, (exceptions.Nomi[a][u]
							.replace("[", "")).replace("]", ""))) {
					return true;
				}

			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Case-sensitive owner or exception-list match with no permission checks; the listing commands
	 * use it.
	 */
	static boolean controlla_player_nome(int a, String player_name) {
		if ((database.owner[a].contains(player_name))
				&& (database.owner[a].length() == player_name.length())) {
			return true;
		}
		for (int u = 0; u < exceptions.regionID[a]; u++) {
			if ((exceptions.Nomi[a][u].contains(player_name))
					&& (exceptions.Nomi[a][u].length() == player_name.length())) {
				return true;
			}

		}
		return false;
	}

	/**
	 * Joins the entries as "a, b, " including the trailing separator.
	 */
	static String exception_list(int a) {
		String lista = "";
		for (int u = 0; u < exceptions.regionID[a]; u++) {
			lista = lista + exceptions.Nomi[a][u] + ", ";
		}
		return lista;
	}

	/**
	 * True for server ops when permi_op is set, for area or global op permission, and for the
	 * owner. Anyone else passes only when area_owner is on and controlla_player accepts them. An
	 * unknown area name sends an error message and returns false.
	 */
	static boolean controlla_owner(Player player, String string, boolean permi_op) {
		int a = trova_area_database(string);
		if (a >= 0) {
			if (!((player.isOp()) && (permi_op))
					&& !Alerter.permissions(player, Area.permissions_zone_op,
							permi_op)
					&& !Alerter.permissions(player, Area.alerter_op,
							permi_op)
					&& !player.getName().equalsIgnoreCase(database.owner[a])) {
				if (area_owner) {
					if (controlla_player(a, player)) {

					} else {
						return false;
					}
				} else {
					return false;
				}
			}
		} else {
			player.sendMessage(Frasi.frase_error1.replace("{AREA}",
					Colore_avviso + string.toLowerCase() + Area.Colore_red));
			return false;
		}
		return true;
	}

	// controlla solo se il player è l'owner oppurre alerter.op
	static boolean controlla_owner_only(Player player, String string, boolean permi_op) {
		// Same as controlla_owner but without the exception-list path, so only ops and the owner
		// pass.
		int a = trova_area_database(string);
		if (a >= 0) {
			if (!((player.isOp()) && (permi_op))
					&& !Alerter.permissions(player, Area.permissions_zone_op,
							permi_op)
					&& !Alerter.permissions(player, Area.alerter_op,
							permi_op)
					&& !player.getName().equalsIgnoreCase(database.owner[a])) {

				return false;

			}
		} else {
			player.sendMessage(Frasi.frase_error1.replace("{AREA}",
					Colore_avviso + string.toLowerCase() + Area.Colore_red));
			return false;
		}
		return true;
	}

	// controllo gli op
	public static boolean controlla_opp(Player player, boolean nega_op) {
		// nega_op decides whether plain server op status counts, and it is also passed to both
		// permission checks.
		if (((player.isOp()) && (nega_op))
				|| Alerter.permissions(player, Area.alerter_op,
						nega_op)
				|| Alerter.permissions(player, Area.permissions_zone_op,
						nega_op)) {
			return true;
		} else {
			return false;
		}
	}

	// trova l'area più piccola che contiene la posizione (id -1 se nessuna)
	public static Database_zone1 controlla_cordinate(Location locc) {
		// Scans slots 0 to pos_database-1 and keeps those in the same world number, whose name
		// does not contain "default", whose y range (in either order, ends included) contains the
		// point, and whose shape contains x/z: the polygon test when N is above 2, otherwise the
		// rectangle test. The smallest footprint wins, e.g. slots 3 (area 100) and 7 (area 20)
		// both match and 7 is chosen. The result copies the slot and sets n to its index.
		Database_zone1 zone = new Database_zone1();
		Database_zone1 nul = new Database_zone1();// oggetto nullo
		int pos = 0;
		// database.Num caps how many matches can be collected.
		int[] aree = new int[database.Num];
		int pos_aree = 0;
		// poligonal
		for (int i = 0; i < pos_database; i++) {
			Point_array poligonale = new Point_array();
			poligonale.x = database.x[i];
			poligonale.z = database.z[i];
			Point p = new Point();
			p.x = locc.getX();
			p.z = locc.getZ();
			if (database.N_cordinate[i] > 2) {
				// E.g. y1 70, y2 64 and player y 66 pass the first half of the y test; y exactly
				// 70 also passes.
				if (((Area_function.ritorna_mondo_numero(locc.getWorld().getName()) == database.worldID[i])
						&& (!database.AreaName[i].contains("default")) && (((database.y1[i] >= locc
						.getY()) && (database.y2[i] <= locc.getY())) || ((database.y1[i] <= locc
						.getY()) && (database.y2[i] >= locc.getY())))
						&& Poligonal.InsidePolygon(poligonale, database.N_cordinate[i],
								p))) { // se punto interno

					aree[pos_aree] = i;
					pos_aree++;
				}
			} else {
				if (((Area_function.ritorna_mondo_numero(locc.getWorld().getName()) == database.worldID[i])
						&& (!database.AreaName[i].contains("default")) && (((database.y1[i] >= locc
						.getY()) && (database.y2[i] <= locc.getY())) || ((database.y1[i] <= locc
						.getY()) && (database.y2[i] >= locc.getY())))
						&& Poligonal.InsideRectangle(poligonale, database.N_cordinate[i],
								p))) { // se rettangolo
					aree[pos_aree] = i;
					pos_aree++;
				}
			}
		}
		if (pos_aree == 1) {
			pos = aree[0];
		} else if (pos_aree > 1) {
			// The comparison is <=, so when two matches have the same size the later slot wins.
			int temp = aree[0];
			for (int u = 0; u < pos_aree; u++) {
				if (database.area[aree[u]] <= database.area[temp]) {
					temp = aree[u];
				}
			}
			pos = temp;
		} else {
			pos = -1;
		}
		// se trovato l'elemento
		if (pos != -1) {
			zone.id = (database.id[pos]);
			zone.AreaName = (database.AreaName[pos]);
			zone.x1 = (database.x1[pos]);
			zone.x2 = (database.x2[pos]);
			zone.y1 = (database.y1[pos]);
			zone.y2 = (database.y2[pos]);
			zone.z1 = (database.z1[pos]);
			zone.z2 = (database.z2[pos]);
			zone.showwelcome = (database.showwelcome[pos]);
			zone.showleave = (database.showleave[pos]);
			zone.protect = (database.protect[pos]);
			zone.prevententry = (database.prevententry[pos]);
			zone.welcomemsg = (database.welcomemsg[pos]);
			zone.leavemsg = (database.leavemsg[pos]);
			zone.owner = (database.owner[pos]);
			zone.healthenabled = (database.healthenabled[pos]);
			zone.exceptions = (database.exceptions[pos]);
			zone.movementfactor = (database.movementfactor[pos]);
			zone.pvp = (database.pvp[pos]);
			zone.healthregen = (database.healthregen[pos]);
			zone.healthregen = (database.healthregen[pos]);
			zone.prohibitedmobs = (database.prohibitedmobs[pos]);
			zone.world = (database.world[pos]);
			zone.worldID = (database.worldID[pos]);
			zone.lsps = (database.lsps[pos]);
			zone.warps = (database.warps[pos]);
			zone.warning = (database.warning[pos]);
			zone.area = (database.area[pos]);
			zone.tax_entry = (database.tax_entry[pos]);
			// Java assigns array references, so zone.x and zone.z are the cached vertex arrays
			// themselves, not copies.
			zone.x = database.x[pos];
			zone.z = database.z[pos];
			zone.N_cordinate = database.N_cordinate[pos];
			zone.n = (pos);
			return zone;

		} else {
			// Only id is set on the empty result; callers test id == -1.
			nul.id = -1;
			return nul;
		}

	}

	/**
	 * Same search as controlla_cordinate without the height test, so a point at any y inside the
	 * footprint matches; onPlayerInteract uses it for its subarea check.
	 */
	public static Database_zone1 controlla_cordinate_solo_lat_lon(Location locc) {
		Database_zone1 zone = new Database_zone1();
		Database_zone1 nul = new Database_zone1();// oggetto nullo
		int pos = 0;
		int[] aree = new int[database.Num];
		int pos_aree = 0;
		// poligonal
		for (int i = 0; i < pos_database; i++) {
			Point_array poligonale = new Point_array();
			poligonale.x = database.x[i];
			poligonale.z = database.z[i];
			Point p = new Point();
			p.x = locc.getX();
			p.z = locc.getZ();
			if (database.N_cordinate[i] > 2) {
				if (((Area_function.ritorna_mondo_numero(locc.getWorld().getName()) == database.worldID[i])
						&& (!database.AreaName[i].contains("default")) && Poligonal
						.InsidePolygon(poligonale, database.N_cordinate[i], p))) { // se
																					// punto
																					// interno

					aree[pos_aree] = i;
					pos_aree++;
				}
			} else {
				if (((Area_function.ritorna_mondo_numero(locc.getWorld().getName()) == database.worldID[i])
						&& (!database.AreaName[i].contains("default")) && Poligonal
						.InsideRectangle(poligonale, database.N_cordinate[i], p))) { // se
																						// rettangolo
					aree[pos_aree] = i;
					pos_aree++;
				}
			}
		}
		if (pos_aree == 1) {
			pos = aree[0];
		} else if (pos_aree > 1) {
			int temp = aree[0];
			for (int u = 0; u < pos_aree; u++) {
				if (database.area[aree[u]] <= database.area[temp]) {
					temp = aree[u];
				}
			}
			pos = temp;
		} else {
			pos = -1;
		}
		// se trovato l'elemento
		if (pos != -1) {
			zone.id = (database.id[pos]);
			zone.AreaName = (database.AreaName[pos]);
			zone.x1 = (database.x1[pos]);
			zone.x2 = (database.x2[pos]);
			zone.y1 = (database.y1[pos]);
			zone.y2 = (database.y2[pos]);
			zone.z1 = (database.z1[pos]);
			zone.z2 = (database.z2[pos]);
			zone.showwelcome = (database.showwelcome[pos]);
			zone.showleave = (database.showleave[pos]);
			zone.protect = (database.protect[pos]);
			zone.prevententry = (database.prevententry[pos]);
			zone.welcomemsg = (database.welcomemsg[pos]);
			zone.leavemsg = (database.leavemsg[pos]);
			zone.owner = (database.owner[pos]);
			zone.healthenabled = (database.healthenabled[pos]);
			zone.exceptions = (database.exceptions[pos]);
			zone.movementfactor = (database.movementfactor[pos]);
			zone.pvp = (database.pvp[pos]);
			zone.healthregen = (database.healthregen[pos]);
			zone.healthregen = (database.healthregen[pos]);
			zone.prohibitedmobs = (database.prohibitedmobs[pos]);
			zone.world = (database.world[pos]);
			zone.worldID = (database.worldID[pos]);
			zone.lsps = (database.lsps[pos]);
			zone.warps = (database.warps[pos]);
			zone.warning = (database.warning[pos]);
			zone.area = (database.area[pos]);
			zone.tax_entry = (database.tax_entry[pos]);
			zone.x = database.x[pos];
			zone.z = database.z[pos];
			zone.N_cordinate = database.N_cordinate[pos];
			zone.n = (pos);
			return zone;

		} else {
			nul.id = -1;
			return nul;
		}

	}

	/**
	 * Finds the slot through the area name stored when the player last entered an area, with no
	 * geometry test. It returns id -1 when no name is stored or the name is no longer cached.
	 * worldID, x, z and N_cordinate are not copied into the result.
	 */
	static Database_zone1 controlla_cordinate_getvalue(Player player) {

		Database_zone1 zone = new Database_zone1();
		Database_zone1 nul = new Database_zone1();// oggetto nullo
		nul.id = -1;
		// se null polygal area name
		if (playerInsideRegionName.get(player) == null) {
			return nul;
		}
		int g = trova_area_database(playerInsideRegionName.get(player));
		if (g == -1) {
			return nul;
		}
		{
			int i = g;
			zone.id = (database.id[i]);
			zone.AreaName = (database.AreaName[i]);
			zone.x1 = (database.x1[i]);
			zone.x2 = (database.x2[i]);
			zone.y1 = (database.y1[i]);
			zone.y2 = (database.y2[i]);
			zone.z1 = (database.z1[i]);
			zone.z2 = (database.z2[i]);
			zone.showwelcome = (database.showwelcome[i]);
			zone.showleave = (database.showleave[i]);
			zone.protect = (database.protect[i]);
			zone.prevententry = (database.prevententry[i]);
			zone.welcomemsg = (database.welcomemsg[i]);
			zone.leavemsg = (database.leavemsg[i]);
			zone.owner = (database.owner[i]);
			zone.healthenabled = (database.healthenabled[i]);
			zone.exceptions = (database.exceptions[i]);
			zone.movementfactor = (database.movementfactor[i]);
			zone.pvp = (database.pvp[i]);
			zone.healthregen = (database.healthregen[i]);
			zone.healthregen = (database.healthregen[i]);
			zone.prohibitedmobs = (database.prohibitedmobs[i]);
			zone.world = (database.world[i]);
			zone.lsps = (database.lsps[i]);
			zone.warps = (database.warps[i]);
			zone.warning = (database.warning[i]);
			zone.area = (database.area[i]);
			zone.tax_entry = (database.tax_entry[i]);
			zone.n = (i);
			return zone;
		}

	}

	// trova l'elemento nel database.
	static int trova_area_database1(String string) {
		// Returns the table id minus 1, which equals the cache slot only when the row with that id
		// was loaded into slot id-1; -1 when no row matches.
		ResultSet result = null;
		String query = "SELECT * FROM " + Zone + " WHERE ((AreaNome = '"
				+ string.replaceAll("'", segno) + "'));";
		result = Area_main.manageSQLite_area.query(query);
		try {
			if ((result != null) && (result.next())) {

				return result.getInt("id") - 1;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return -1;

	}

	/**
	 * Linear scan of the cache; contains plus equal length means an exact, case-sensitive match,
	 * so callers lowercase names first. Returns -1 when not found.
	 */
	static int trova_area_database(String string) {
		for (int i = 0; i < pos_database; i++) {
			if ((string.contains(database.AreaName[i]))
					&& (string.length() == database.AreaName[i].length())) {
				return (i);

			}
		}
		return -1;

	}

	// gestisci la check region
	static void blocca_place(BlockPlaceEvent event) {
		// Same rule as blocca_break for the placed block, without the "none" name check or the
		// sign hook.
		Player player = event.getPlayer();
		Location loc_player = event.getBlock().getLocation();
		Database_zone1 zone = controlla_cordinate(loc_player);
		if ((zone.id != -1) && (zone.protect == 1)
				&& (!controlla_player(zone.n, player))) {
			playerCanBuild.put(player, false);
		} else {
			playerCanBuild.put(player, true);
		}

		if (playerCanBuild.containsKey(player)) {
			if (!playerCanBuild.get(event.getPlayer())) {
				event.getPlayer().sendMessage(Frasi.frase_no_costruire);
				event.setCancelled(true);
			}
		} else {
			event.setCancelled(true);
		}

	}

	// gestisci la check region
	static void blocca_place_secchio(PlayerBucketEmptyEvent event) {
		// Tests the clicked block's location, i.e. the block the bucket was used on.
		Player player = event.getPlayer();
		Location loc_player = event.getBlockClicked().getLocation();
		Database_zone1 zone = controlla_cordinate(loc_player);
		if ((zone.id != -1) && (zone.protect == 1)
				&& (!controlla_player(zone.n, player))) {
			playerCanBuild.put(player, false);
		} else {
			playerCanBuild.put(player, true);
		}

		if (playerCanBuild.containsKey(player)) {

			if (!playerCanBuild.get(event.getPlayer())) {

				event.getPlayer().sendMessage(Frasi.frase_no_costruire);

				event.setCancelled(true);
			}
		} else {
			event.setCancelled(true);
		}

	}

	/**
	 * Logs the clicked block's type id on every call, then acts only on a left click on type 321,
	 * with the same protection rule as blocca_place.
	 */
	static void blocca_break_place_painting(PlayerInteractEvent event) {
		// gestisci la check region
		log.info(event.getClickedBlock().getTypeId() + "");
		if ((event.getClickedBlock().getTypeId() == 321)
				&& (event.getAction() == Action.LEFT_CLICK_BLOCK)) {
			Player player = event.getPlayer();
			Location loc_player = event.getClickedBlock().getLocation();
			Database_zone1 zone = controlla_cordinate(loc_player);
			if ((zone.id != -1) && (zone.protect == 1)
					&& (!controlla_player(zone.n, player))) {
				playerCanBuild.put(player, false);
			} else {
				playerCanBuild.put(player, true);
			}

			if (playerCanBuild.containsKey(player)) {

				if (!playerCanBuild.get(event.getPlayer())) {

					event.getPlayer().sendMessage(Frasi.frase_no_costruire);

					event.setCancelled(true);
				}
			} else {
				event.setCancelled(true);
			}

		}
	}

	/**
	 * Shared by all players: the standing location of the last player who set a corner;
	 * onPlayerInteract writes them and nothing in this class reads them.
	 */
	static Location loc1 = null;
	static Location loc2 = null;

	// utilizzati per selezionare le zone!!!
	static void onPlayerInteract(PlayerInteractEvent event) {
		// Records selection corners: a left click sets the first corner and a right click the
		// second, each using the clicked block's location. The selector item must be in hand
		// unless its id is 0. It does not check that a session is open; create and modify_confirm
		// check the flags instead.
		Player player = event.getPlayer();
		if (event.getClickedBlock() == null) {
			return;
		}
		// Subarea check: clicking inside a protected area (found without height) needs
		// controlla_owner to pass, and it applies only when the found slot index n is above 0.
		if (!Player_can_create_subarea) {
			Database_zone1 zone = controlla_cordinate_solo_lat_lon(event
					.getClickedBlock().getLocation());
			if ((zone.n > 0) && (zone.protect == 1)) {
				if (!controlla_owner(event.getPlayer(), zone.AreaName,
						Permissions_main.alerter_area_create_op)) {
					player.sendMessage(Frasi.frase_set_error1);
					return;
				}
			}
		}

		Location loc_player = event.getClickedBlock().getLocation();
		if (((event.getPlayer().getItemInHand().getTypeId() != materiale_selezionatore))
				&& (materiale_selezionatore != 0)) {
			event.getPlayer().sendMessage(
					Frasi.frase_point_error.replace(
							"{ID}",
							Colore_avviso
									+ Globali.nome_ogetto(materiale_selezionatore)
									+ Colore_red));
		} else if (event.getAction() == Action.LEFT_CLICK_BLOCK) {
			if (!regionSetFirstPoint.containsKey(player)) {
				loc1 = event.getPlayer().getLocation();
				regionSetFirstPoint.put(player, true);
				regionFirstPointLocation.put(player, loc_player);
				event.getPlayer().sendMessage(Frasi.frase_first_point);
			} else {
				loc1 = event.getPlayer().getLocation();
				regionFirstPointLocation.put(player, loc_player);
				event.getPlayer().sendMessage(Frasi.frase_first_point1);
			}

		} else if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (!regionSetSecondPoint.containsKey(player)) {
				regionSecondPointLocation.put(player, loc_player);
				loc2 = event.getPlayer().getLocation();
				regionSetSecondPoint.put(player, true);
				event.getPlayer().sendMessage(Frasi.frase_second_point);
			} else {
				regionSecondPointLocation.put(player, loc_player);
				loc2 = event.getPlayer().getLocation();
				event.getPlayer().sendMessage(Frasi.frase_second_point1);
			}

		}
	}

	/**
	 * With List_only_own_area, builds the list from the areas the player owns or is an exception
	 * of; otherwise appends the prebuilt List_areas. {1} becomes " (name)" or empty.
	 */
	static void list(Player player) {

		String elenco = Frasi.frase_list;
		if (List_only_own_area) {
			elenco = elenco + " ";
			elenco = elenco.replace("{1}", " (" + player.getName() + ")");

			for (int i = 0; i < pos_database; i++) {
				if (!database.AreaName[i].contains("default")) {
					// database.n[i] is the slot index saved at load time.
					if (controlla_player_nome(database.n[i], player.getName())) {
						elenco = elenco + ChatColor.GREEN + database.AreaName[i]
								+ ChatColor.RED + " | ";
					}
				}
			}
		} else {
			elenco = elenco + " " + List_areas;
			elenco = elenco.replace("{1}", "");
		}

		player.sendMessage(prefixx_zone + elenco);

	}

	/**
	 * Needs op or the list permission. "all" in any case, exactly three letters, prints every
	 * area; any other text lists the areas that name owns or is an exception of.
	 */
	@SuppressWarnings("javadoc")
	static void list_player(Player player, String string_player) {
		if ((controlla_opp(player, true))
				|| Alerter.permissions(player,
						Area.permissions_zone_list, true)) {
			String elenco = Frasi.frase_list.replace("{1}", " (" + string_player
					+ ")");
			if ((string_player.toLowerCase().contains("all"))
					&& (string_player.length() == 3)) {
				elenco = elenco + " " + List_areas;
				player.sendMessage(prefixx_zone + elenco);
				return;
			}
			elenco = elenco + " ";
			for (int i = 0; i < pos_database; i++) {
				if (!database.AreaName[i].contains("default")) {
					if (controlla_player_nome(database.n[i], string_player)) {
						elenco = elenco + ChatColor.GREEN + database.AreaName[i]
								+ ChatColor.RED + " | ";
					}
				}
			}

			player.sendMessage(prefixx_zone + elenco);

		} else {
			player.sendMessage(Frasi.frase_no_permesso);
		}

	}

	/**
	 * Deletes the row, empties the area's own exception table if it exists (the table itself is
	 * kept), then reloads the whole cache so slots close the gap. The list entry is removed from
	 * List_areas as well.
	 */
	@SuppressWarnings("javadoc")
	static void delete(Player player, String[] args) {
		if (args.length > 1) {
			if (doesregionexist(args[1].toLowerCase())) {
				if (Area_main.manageSQLite_area.checkTable(Zone)) {
					ResultSet result = null;

					String query1 = "DELETE FROM " + Zone + " WHERE AreaNome ='"
							+ args[1].toLowerCase().replaceAll("'", segno) + "';";
					result = Area_main.manageSQLite_area.query(query1);

				}

				if (Area_main.manageSQLite_area.checkTable(args[1].toLowerCase())) {
					ResultSet result = null;

					String dellQuery = "DELETE FROM " + quoteIdentifier(args[1].toLowerCase())
							+ ";";
					result = Area_main.manageSQLite_area.query(dellQuery);

				}

				carica_database_zone1();
				List_areas = List_areas.replace(ChatColor.GREEN
						+ args[1].toLowerCase() + ChatColor.RED + " |", "");

				player.sendMessage(Frasi.frase_delete.replace("{AREA}",
						Colore_avviso + args[1].toLowerCase() + Colore_red));
				if (Globali.logxtxt) {
					code.log_lineatxt(Frasi.frase_delete.replace("{AREA}",
							Colore_avviso + args[1].toLowerCase()
									+ Area.colore_default), " ",
							player.getLocation(), "Areas");
				}
			} else {
				player.sendMessage(Frasi.frase_error1.replace("{AREA}",
						Colore_avviso + args[1].toLowerCase() + Colore_red));
			}
		} else {
			// error
			player.sendMessage(Frasi.frase_error2);
		}
	}

	/**
	 * Prints the area's stored settings from its cache slot; the exception line always starts with
	 * ADMINS and the owner before the list. The world name comes from elenco_mondi at the area's
	 * worldID.
	 */
	@SuppressWarnings("javadoc")
	static void info(Player player, String string) {
		if (doesregionexist(string.toLowerCase())) {
			int h = trova_area_database(string.toLowerCase());
			player.sendMessage(ChatColor.RED + "                              "
					+ database.AreaName[h].toUpperCase());
			player.sendMessage(Frasi.Owner + " " + ChatColor.GOLD
					+ database.owner[h]);
			player.sendMessage(Frasi.Exceptions + " " + ChatColor.RED + " ADMINS"
					+ ", " + ChatColor.GOLD + database.owner[h] + ", "
					+ exception_list(h));
			if (database.showwelcome[h] == 1) {
				player.sendMessage(Frasi.Showelcome + " " + Area.colori_areaName1
						+ "yes" + Area.colore_default + " --> "
						+ database.welcomemsg[h]);
			} else {
				player.sendMessage(Frasi.Showelcome + " " + Area.colori_areaName
						+ "no");
			}
			if (database.showleave[h] == 1) {
				player.sendMessage(Frasi.Sholeave + " " + Area.colori_areaName1
						+ "yes" + Area.colore_default + " --> "
						+ database.leavemsg[h]);
			} else {
				player.sendMessage(Frasi.Sholeave + " " + Area.colori_areaName
						+ "no");
			}
			String prevententry = "";
			if (database.prevententry[h] == 1) {
				prevententry = Frasi.Prevent_entry + " " + Area.colori_areaName1
						+ "yes";
			} else {
				prevententry = Frasi.Prevent_entry + " " + Area.colori_areaName
						+ "no";
			}
			if (database.protect[h] == 1) {
				player.sendMessage(Frasi.Protected + " " + Area.colori_areaName1
						+ "yes" + ChatColor.WHITE + "              "
						+ prevententry);
			} else {
				player.sendMessage(Frasi.Protected + " " + Area.colori_areaName
						+ "no" + ChatColor.WHITE + "              "
						+ prevententry);
			}
			String area_size = Frasi.Area_size + " " + ChatColor.GOLD
					+ database.area[h];
			if (database.pvp[h] == 1) {
				player.sendMessage(Frasi.PVP_Enabled + " " + Area.colori_areaName1
						+ "yes" + ChatColor.WHITE + "              " + area_size);
			} else {
				player.sendMessage(Frasi.PVP_Enabled + " " + Area.colori_areaName
						+ "no" + ChatColor.WHITE + "              " + area_size);
			}
			String area_tax = Frasi.Tax_entry + " " + ChatColor.GOLD
					+ database.tax_entry[h];
			if (database.healthregen[h] == 1) {
				player.sendMessage(Frasi.Health_regen + " " + Area.colori_areaName1
						+ "yes" + ChatColor.WHITE + "              " + area_tax);
			} else {
				player.sendMessage(Frasi.Health_regen + " " + Area.colori_areaName
						+ "no" + ChatColor.WHITE + "              " + area_tax);
			}
			String area_poligonal = Frasi.Area_points + " " + ChatColor.GOLD
					+ database.N_cordinate[h];
			if (database.prohibitedmobs[h] == 1) {
				player.sendMessage(Frasi.Mob_Spawn + " " + Area.colori_areaName
						+ "yes" + "              " + area_poligonal);
			} else {
				player.sendMessage(Frasi.Mob_Spawn + " " + Area.colori_areaName1
						+ "no" + "              " + area_poligonal);
			}
			player.sendMessage(Frasi.World + " " + Area.Colore_avviso
					+ elenco_mondi[database.worldID[h]]);
		} else {
			player.sendMessage(Frasi.frase_error1.replace("{AREA}",
					ChatColor.BLUE + string + Area.Colore_red));
		}
	}

	/**
	 * Page 1 of the help: status, then the selection, create, modify, protect, exception and
	 * expand commands.
	 */
	static void zone_help1(Player player) {
		String status = "Status: ";
		if (attiva_zone) {
			status = status + ChatColor.GREEN + "ACTIVATED";
		} else {
			status = status + ChatColor.RED + "DEACTIVATED";
		}
		player.sendMessage(Area.colore_oggetto + "                 ALERTER AREA v"
				+ Globali.plugin_version + " HELP "
				+ Frasi.help_page1.replace("{1/2}", "1/2"));
		player.sendMessage("");
		player.sendMessage(status);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al area2" + Area.colore_default
				+ " - "
				+ Frasi.help_page.replace("{1}", "2"));
		player.sendMessage("");
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al set" + Area.colore_default + " - " + Frasi.help_set);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al create <Area_Name>" + Area.colore_default + " - "
				+ Frasi.help_create);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al cancel" + Area.colore_default + " - " + Frasi.help_cancel);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al modify <Area_Name>" + Area.colore_default + " - "
				+ Frasi.help_modify);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al modify confirm" + Area.colore_default + " - "
				+ Frasi.help_confirm);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al delete <Area_Name>" + Area.colore_default + " - "
				+ Frasi.help_delete);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al protect <Area_Name>" + Area.colore_default + " - "
				+ Frasi.help_protect);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al unprotect <Area_Name>" + Area.colore_default + " - "
				+ Frasi.help_unprotect);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al add <Area_Name> <Player>" + Area.colore_default + " - "
				+ Frasi.help_add);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al remove <Area> <Player>" + Area.colore_default + " - "
				+ Frasi.help_remove);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al expandup <Area_Name> <Number>" + Area.colore_default + " - "
				+ Frasi.help_up);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al expanddown <Area_Name> <Number>" + Area.colore_default
				+ " - " + Frasi.help_down);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al expandmax <Area_Name>" + Area.colore_default + " - "
				+ Frasi.help_max);

	}

	/**
	 * Page 2 of the help: messages, flags, info, rename, tax and height commands.
	 */
	static void zone_help2(Player player) {
		String status = "Status: ";
		if (attiva_zone) {
			status = status + ChatColor.GREEN + "ACTIVATED";
		} else {
			status = status + ChatColor.RED + "DEACTIVATED";
		}
		player.sendMessage(Area.colore_oggetto + "                 ALERTER AREA v"
				+ Globali.plugin_version + " HELP "
				+ Frasi.help_page1.replace("{1/2}", "2/2"));
		player.sendMessage("");
		player.sendMessage(status);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al area" + Area.colore_default
				+ " - "
				+ Frasi.help_page.replace("{1}", "1"));
		player.sendMessage("");
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al welcomemsg <Area_Name> <Message>" + Area.colore_default
				+ " - " + Frasi.help_wmsg);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al leavemsg <Area_Name> <Message>" + Area.colore_default
				+ " - " + Frasi.help_lmsg);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al showwelcome <Area_Name> <true/false>" + Area.colore_default
				+ " - " + Frasi.help_swmsg);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al showleave <Area_Name> <true/false>" + Area.colore_default
				+ " - " + Frasi.help_slmsg);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al pvp <Area_Name> <true/false>" + Area.colore_default
				+ " - allow PVP in area");
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al info <Area_Name> " + Area.colore_default + " - "
				+ Frasi.help_info);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al mobspawn <Area_Name> <true/false> " + Area.colore_default
				+ " - " + Frasi.help_mobs);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al health <Area_Name> <true/false> " + Area.colore_default
				+ " - " + Frasi.help_healthr);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al rename <OLD_Area_Name> <NEW_Area_Name> "
				+ Area.colore_default + " - " + Frasi.help_rename);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al taxentry <Area> <Number> " + Area.colore_default + " - "
				+ Frasi.help_taxentry);
		player.sendMessage("" + Area.colore_prefixx + Area.colore_commando
				+ " /al height <Area> <Number> " + Area.colore_default + " - "
				+ Frasi.help_height);

	}

	/**
	 * Substring test on the lowercased text, so "True!" passes and "yes" does not.
	 */
	static boolean controlla_true_false(String string) {
		if (!string.toLowerCase().contains("true")
				&& !string.toLowerCase().contains("false")) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Returns 1 when the text contains "true", else 0, so any text containing "true" counts as
	 * true.
	 */
	static byte controlla_true_false1(String string) {
		if (string.toLowerCase().contains("true")) {
			return 1;
		}
		return 0;
	}

	/**
	 * Expects {cmd, area, true/false}; the value goes into prohibitedmobs in the table and the
	 * cache, and 1 is reported as true.
	 */
	static void mobspawn(Player player, String[] string) {
		if (doesregionexist(string[1].toLowerCase())) {
			if (controlla_true_false(string[2].toLowerCase())) {
				byte jj = controlla_true_false1(string[2].toLowerCase());
				String rename5 = "UPDATE " + Zone + " SET prohibitedmobs= " + jj
						+ " WHERE AreaNome='"
						+ string[1].toLowerCase().replaceAll("'", segno) + "';";
				Area_main.manageSQLite_area.query(rename5);
				int g = trova_area_database(string[1].toLowerCase());
				database.prohibitedmobs[g] = jj;
				if (jj == 1) {
					player.sendMessage(Frasi.frase_mobspawn.replace("{AREA}",
							Colore_avviso + string[1].toLowerCase()
									+ Area.colore_default).replace("{TRUE/FALSE}",
									Colore_green + "true" + Area.colore_default));
				} else {
					player.sendMessage(Frasi.frase_mobspawn.replace("{AREA}",
							Colore_avviso + string[1].toLowerCase()
									+ Area.colore_default).replace("{TRUE/FALSE}",
									Colore_red + "false" + Area.colore_default));
				}
			} else {
				player.sendMessage(Frasi.frase_error_true);
			}

		} else {
			player.sendMessage(Frasi.frase_error1.replace("{AREA}",
					Colore_avviso + string[1].toLowerCase() + Colore_red));

		}

	}

	/**
	 * Same pattern as mobspawn for the welcome-message flag.
	 */
	static void showwelcome(Player player, String[] string) {
		if (doesregionexist(string[1].toLowerCase())) {
			if (controlla_true_false(string[2].toLowerCase())) {
				byte jj = controlla_true_false1(string[2].toLowerCase());
				String rename5 = "UPDATE " + Zone + " SET showwelcome= " + jj
						+ " WHERE AreaNome='"
						+ string[1].toLowerCase().replaceAll("'", segno) + "';";
				Area_main.manageSQLite_area.query(rename5);
				int g = trova_area_database(string[1].toLowerCase());
				database.showwelcome[g] = jj;
				if (jj == 1) {
					player.sendMessage(Frasi.frase_showwelcome.replace("{AREA}",
							Colore_avviso + string[1].toLowerCase()
									+ Area.colore_default).replace("{TRUE/FALSE}",
									Colore_green + "true" + Area.colore_default));
				} else {
					player.sendMessage(Frasi.frase_showwelcome.replace("{AREA}",
							Colore_avviso + string[1].toLowerCase()
									+ Area.colore_default).replace("{TRUE/FALSE}",
									Colore_red + "false" + Area.colore_default));
				}
			} else {
				player.sendMessage(Frasi.frase_error_true);
			}

		} else {
			player.sendMessage(Frasi.frase_error1.replace("{AREA}",
					Colore_avviso + string[1].toLowerCase() + Colore_red));

		}

	}

	/**
	 * Same pattern for the leave-message flag.
	 */
	static void showleave(Player player, String[] string) {
		if (doesregionexist(string[1].toLowerCase())) {
			if (controlla_true_false(string[2].toLowerCase())) {
				byte jj = controlla_true_false1(string[2].toLowerCase());
				String rename5 = "UPDATE " + Zone + " SET showleave= " + jj
						+ " WHERE AreaNome='"
						+ string[1].toLowerCase().replaceAll("'", segno) + "';";
				Area_main.manageSQLite_area.query(rename5);
				int g = trova_area_database(string[1].toLowerCase());
				database.showleave[g] = jj;
				if (jj == 1) {
					player.sendMessage(Frasi.frase_showleave.replace("{AREA}",
							Colore_avviso + string[1].toLowerCase()
									+ Area.colore_default).replace("{TRUE/FALSE}",
									Colore_green + "true"));
				} else {
					player.sendMessage(Frasi.frase_showleave.replace("{AREA}",
							Colore_avviso + string[1].toLowerCase()
									+ Area.colore_default).replace("{TRUE/FALSE}",
									Colore_red + "false"));
				}
			} else {
				player.sendMessage(Frasi.frase_error_true);
			}

		} else {
			player.sendMessage(Frasi.frase_error1.replace("{AREA}",
					Colore_avviso + string[1].toLowerCase() + Colore_red));

		}

	}

	/**
	 * Joins every word from string[2] on with spaces after a green color code, leaving a trailing
	 * space, e.g. {"welcomemsg","farm","Hi","there"} gives "Hi there ". Apostrophes become segno
	 * only in the SQL text.
	 */
	static void setwelcomemsg(Player player, String[] string) {
		if (doesregionexist(string[1].toLowerCase())) {

			String msg = ChatColor.GREEN + "";
			for (int i = 2; i < string.length; i++) {
				msg = msg + string[i] + " ";
			}
			String rename5 = "UPDATE " + Zone + " SET welcomemsg= '"
					+ msg.replaceAll("'", segno) + "' WHERE AreaNome='"
					+ string[1].toLowerCase().replaceAll("'", segno) + "';";
			Area_main.manageSQLite_area.query(rename5);
			int g = trova_area_database(string[1].toLowerCase());
			database.welcomemsg[g] = msg;

			player.sendMessage(Frasi.frase_welcomemsgset.replace("{AREA}",
					Colore_avviso + string[1].toLowerCase() + ChatColor.GREEN)
					.replace("{MSG}", msg));
		} else {
			player.sendMessage(Frasi.frase_error1.replace("{AREA}",
					Colore_avviso + string[1].toLowerCase() + Colore_red));

		}

	}

	/**
	 * Same as setwelcomemsg with a red color code.
	 */
	static void setleavemsg(Player player, String[] string) {
		if (doesregionexist(string[1].toLowerCase())) {

			String msg = ChatColor.RED + "";
			for (int i = 2; i < string.length; i++) {
				msg = msg + string[i] + " ";
			}
			String rename5 = "UPDATE " + Zone + " SET leavemsg= '"
					+ msg.replaceAll("'", segno) + "' WHERE AreaNome='"
					+ string[1].toLowerCase().replaceAll("'", segno) + "';";
			Area_main.manageSQLite_area.query(rename5);
			int g = trova_area_database(string[1].toLowerCase());
			database.leavemsg[g] = msg;
			player.sendMessage(Frasi.frase_leavemsgset.replace("{AREA}",
					Colore_avviso + string[1].toLowerCase() + ChatColor.RED).replace(
							"{MSG}", msg));
		} else {
			player.sendMessage(Frasi.frase_error1.replace("{AREA}",
					Colore_avviso + string[1].toLowerCase() + Colore_red));

		}

	}

	/**
	 * Changes the selector item id in memory when string[1] is numeric; other text leaves it
	 * unchanged.
	 */
	static void settools(Player player, String[] string) {
		if (Globali.controlla_se_numero(string[1])) {
			materiale_selezionatore = Integer.parseInt(string[1]);
		}

	}

	/**
	 * Same true/false pattern as mobspawn for the pvp column.
	 */
	static void setpvp(Player player, String[] string) {
		if (doesregionexist(string[1].toLowerCase())) {
			if (controlla_true_false(string[2].toLowerCase())) {
				byte jj = controlla_true_false1(string[2].toLowerCase());
				String rename5 = "UPDATE " + Zone + " SET pvp= " + jj
						+ " WHERE AreaNome='"
						+ string[1].toLowerCase().replaceAll("'", segno) + "';";
				Area_main.manageSQLite_area.query(rename5);
				int g = trova_area_database(string[1].toLowerCase());
				database.pvp[g] = jj;
				if (jj == 1) {
					player.sendMessage(Frasi.frase_setpvp.replace("{AREA}",
							Colore_avviso + string[1].toLowerCase()
									+ Area.colore_default).replace("{TRUE/FALSE}",
									Colore_green + "true" + Area.colore_default));
				} else {
					player.sendMessage(Frasi.frase_setpvp.replace("{AREA}",
							Colore_avviso + string[1].toLowerCase()
									+ Area.colore_default).replace("{TRUE/FALSE}",
									Colore_red + "false" + Area.colore_default));
				}
			} else {
				player.sendMessage(Frasi.frase_error_true);
			}

		} else {
			player.sendMessage(Frasi.frase_error1.replace("{AREA}",
					Colore_avviso + string[1].toLowerCase() + Colore_red));

		}

	}

	/**
	 * Same pattern for prevententry, which controlla_posizione enforces.
	 */
	static void prevententry(Player player, String[] string) {
		if (doesregionexist(string[1].toLowerCase())) {
			if (controlla_true_false(string[2].toLowerCase())) {
				byte jj = controlla_true_false1(string[2].toLowerCase());
				String rename5 = "UPDATE " + Zone + " SET prevententry= " + jj
						+ " WHERE AreaNome='"
						+ string[1].toLowerCase().replaceAll("'", segno) + "';";
				Area_main.manageSQLite_area.query(rename5);
				int g = trova_area_database(string[1].toLowerCase());
				database.prevententry[g] = jj;
				if (jj == 1) {
					player.sendMessage(Frasi.frase_prevententryset.replace("{AREA}",
							Colore_avviso + string[1].toLowerCase()
									+ Area.colore_default).replace("{TRUE/FALSE}",
									Colore_green + "true" + Area.colore_default));
				} else {
					player.sendMessage(Frasi.frase_prevententryset.replace("{AREA}",
							Colore_avviso + string[1].toLowerCase()
									+ Area.colore_default).replace("{TRUE/FALSE}",
									Colore_red + "false" + Area.colore_default));
				}
			} else {
				player.sendMessage(Frasi.frase_error_true);
			}

		} else {
			player.sendMessage(Frasi.frase_error1.replace("{AREA}",
					Colore_avviso + string[1].toLowerCase() + Colore_red));

		}

	}

	/**
	 * Sets a new owner in the table, lowers the old owner's area count by one and raises the new
	 * owner's, so later create caps count correctly. The name is stored as given, without
	 * lowercasing.
	 */
	static void owner_change(Player player, String[] string) {
		if (string.length > 2) {
			if (doesregionexist(string[1].toLowerCase())) {

				String rename5 = "UPDATE " + Zone + " SET owner= '"
						+ string[2].replaceAll("'", segno) + "' WHERE AreaNome='"
						+ string[1].toLowerCase().replaceAll("'", segno) + "';";
				Area_main.manageSQLite_area.query(rename5);
				int g1 = trova_area_database(string[1].toLowerCase());
				if (Area.player_number_area.containsKey(database.owner[g1])) {
					int number_area = Area.player_number_area
							.get(database.owner[g1]);
					number_area--;
					Area.player_number_area.put(database.owner[g1], number_area);

				}
				database.owner[g1] = string[2];
				player.sendMessage(Frasi.frase_owner.replace("{PLAYER}",
						Colore_avviso + string[2] + Area.Colore_green)
						.replace("{AREA}",
								Colore_avviso + string[1].toLowerCase()
										+ Area.colore_default));
				// numero area
				if (!Area.player_number_area.containsKey(database.owner[g1])) {
					Area.player_number_area.put(database.owner[g1], 1);
				} else {
					int number_area = Area.player_number_area
							.get(database.owner[g1]);
					number_area++;
					Area.player_number_area.put(database.owner[g1],
							number_area);
				}
			} else {
				player.sendMessage(Frasi.frase_addex_errore.replace(
						"{PLAYER}", Colore_avviso + string[2] + Colore_red).replace(
								"{AREA}",
								Colore_avviso + string[1].toLowerCase()
										+ Area.colore_default));
			}
		} else {
			player.sendMessage(Frasi.frase_error1.replace("{AREA}",
					Colore_avviso + string[1].toLowerCase() + Colore_red));
		}
	}

}
