/*
 * Blocks the use and breaking of blocks with certain type ids when a nearby sign's first line
 * contains [PRIVATE] and the player is not allowed by that sign. The event handlers
 * (player_interact_object and the distruggi_ methods) find the sign with cartello_presente1, which
 * copies its four lines into a String_multy. permessi_cesta then decides from those lines, from op
 * or bypass permission, from group membership and from tax payments whether the action may go
 * ahead; if not, the event is cancelled and a message is sent. Static state is shared across
 * calls: porta_chiusa per player, oggetto for the last type id seen, and errore_cartello, which is
 * set by the sign search and read by errorelinea3/errorelinea4. The door helpers flip bit 4 of
 * door data on both halves, and Chiudi_porta_automatica schedules a delayed close.
 */
package me.Lordevex.object;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.permissions.Permissions_main;
import me.Lordevex.alerter.Globali;
import me.Lordevex.language.Frasi;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.material.Door;

public class protect_object {

	/**
	 * Per-player flag that every handler resets to true before it checks anything. The type 96/107
	 * branches and the door branch may then set it to false. permessi_cesta lets a player through
	 * without further checks when the entry exists, is false and the sign carries a tax line.
	 */
	public static Map<Player, Boolean> porta_chiusa = new HashMap<Player, Boolean>();
	public static double economy_tax_private_object=0;
	public static double Player_Tax_max = 0;
	static ChatColor Colore_avviso = ChatColor.BLUE;
	static ChatColor Colore_green = ChatColor.GREEN;
	static ChatColor Colore_red = ChatColor.RED;
	static ChatColor colore_oggetto = ChatColor.RED;
	static ChatColor colore_nome = ChatColor.GREEN;
	static ChatColor colore_default = ChatColor.WHITE;
	static ChatColor colore_prefixx = ChatColor.GOLD;
	/**
	 * Master switch: when false, player_interact_object returns without doing anything, so clicks
	 * are never cancelled.
	 */
	public static boolean protect_object_2 = true;
	static boolean All_can_protect_object = true;
	static boolean Plessure_plate_for_areas_activate = false;
	/**
	 * The only permission node in this group that the class itself checks. permessi_cesta tests it
	 * together with op status to let a player past any private sign.
	 */
	static String permissions_object_bypass = "alerter.object.bypass";
	static String alerter_op = "alerter.all.op";
	static String permissions_no_protect = "alerter.no.private";
	static String permissions_protect = "alerter.protect.object";
	public static boolean activate_sign = true;
	/**
	 * Built once when the class initialises, so a later change to Globali.preffix is not reflected
	 * here.
	 */
	static String prefixx_cesta = colore_prefixx + Globali.preffix + ChatColor.YELLOW + colore_default;
	/**
	 * Error code read by errorelinea3/errorelinea4. cartello_presente writes 1 when it finds an
	 * existing private sign, and oggetti_da_proteggere writes 2 when a probed id is not in its
	 * list. This class only ever writes 1 or 2 to it.
	 */
	public static int errore_cartello = 0;
	/**
	 * Last type id recorded by player_interact_object or matched by oggetti_da_proteggere.
	 * permessi_cesta uses it to name the object in the bypass message and then resets it to -1.
	 */
	public static int oggetto = -1;

	/**
	 * Chooses the third sign line from errore_cartello: 1 gives "Other sign", 2 gives "No object
	 * to", and anything else gives an empty string. It is meant to pair with errorelinea4, so code
	 * 2 reads "No object to" then "protect found" across the two lines.
	 */
	public static String errorelinea3() {
		if (errore_cartello == 1) {
			return "Other sign";

		}

		else if (errore_cartello == 2) {
			return "No object to";
		} else {
			return "";
		}
	}

	/**
	 * Fourth-line half of the same message pair. Code 1 gives "Other sign" / "FOUND".
	 */
	public static String errorelinea4() {
		if (errore_cartello == 1) {
			return "FOUND";
		} else if (errore_cartello == 2) {
			return "protect found";
		} else {
			return "";
		}
	}

	/**
	 * Handles clicks on blocks. Each branch matches a type id and an action, then reads the
	 * private sign around the clicked block. When that sign's first line has [PRIVATE] and
	 * permessi_cesta refuses, it cancels the event and sends frase_open or frase_uso. Events with
	 * no clicked block are ignored.
	 */
	public static void player_interact_object(PlayerInteractEvent event) {
		if (event.getClickedBlock() != null && protect_object_2) {
			// Reset first, so that a false left over from an earlier click cannot give a free pass
			// on this one.
			porta_chiusa.put(event.getPlayer(), true);
			String_multy a_m = new String_multy();

			World world = event.getPlayer().getWorld();
			Location location = event.getClickedBlock().getLocation();
			// Truncated block coordinates of the clicked block, used by the door branch to probe
			// its four horizontal neighbours.
			int X = (int) location.getX();
			int Y = (int) location.getY();
			int Z = (int) location.getZ();
			// Stored before any check, so that a bypass message from permessi_cesta can name the
			// clicked object.
			oggetto = event.getClickedBlock().getTypeId();
			// && binds tighter than ||, so this reads as (id 54 and right click) or (id 324 and
			// right or left click).
			if ((event.getClickedBlock().getTypeId() == 54)
					&& (event.getAction() == Action.RIGHT_CLICK_BLOCK)
					|| ((event.getClickedBlock().getTypeId() == 324)
							&& ((event.getAction() == Action.RIGHT_CLICK_BLOCK) || (event
									.getAction() == Action.LEFT_CLICK_BLOCK)))) {
				Block blockk = event
						.getPlayer()
						.getWorld()
						.getBlockAt(((int) location.getX()),
								((int) location.getY()),
								((int) location.getZ()));
				// cartello_presente1 fills a_m only from a sign whose first line has [PRIVATE].
				// Otherwise a_m is returned as newly constructed, with none of its lines set from
				// a sign.
				a_m = cartello_presente1(blockk, event.getPlayer().getWorld());
				// The && short-circuits, so permessi_cesta runs only for private signs. This
				// matters because it can charge a tax and send a bypass message.
				if (((a_m.riga0.toUpperCase().contains("[PRIVATE]"))
						&& !permessi_cesta(event.getPlayer().getServer(), a_m,
								event.getPlayer()))) {
					event.setCancelled(true);
					event.getPlayer().sendMessage(
							Frasi.frase_open.replace(
									"{OBJECT}",
									ChatColor.GOLD
											+ Globali
													.nome_ogetto(event
															.getClickedBlock()
															.getTypeId())));
				}

			} else if ((event.getClickedBlock().getTypeId() == 61)
					&& (event.getAction() == Action.RIGHT_CLICK_BLOCK)
					|| ((event.getClickedBlock().getTypeId() == 62) && ((event
							.getAction() == Action.RIGHT_CLICK_BLOCK)))) {

				// Ids 61 and 62 react to right clicks only and are refused with frase_uso instead
				// of frase_open.
				Block blockk = event
						.getPlayer()
						.getWorld()
						.getBlockAt(((int) location.getX()),
								((int) location.getY()),
								((int) location.getZ()));
				a_m = cartello_presente1(blockk, event.getPlayer().getWorld());
				if (((a_m.riga0.toUpperCase().contains("[PRIVATE]"))
						&& !permessi_cesta(event.getPlayer().getServer(), a_m,
								event.getPlayer()))) {
					event.setCancelled(true);
					event.getPlayer().sendMessage(
							Frasi.frase_uso.replace(
									"{OBJECT}",
									ChatColor.GOLD
											+ Globali
													.nome_ogetto(event
															.getClickedBlock()
															.getTypeId())));
				}
			} else if ((event.getClickedBlock().getTypeId() == 23)
					&& (event.getAction() == Action.RIGHT_CLICK_BLOCK)) {

				// Id 23 reacts to right clicks only and uses frase_open.
				Block blockk = event
						.getPlayer()
						.getWorld()
						.getBlockAt(((int) location.getX()),
								((int) location.getY()),
								((int) location.getZ()));
				a_m = cartello_presente1(blockk, event.getPlayer().getWorld());

				if (((a_m.riga0.toUpperCase().contains("[PRIVATE]"))
						&& !permessi_cesta(event.getPlayer().getServer(), a_m,
								event.getPlayer()))) {
					event.setCancelled(true);
					event.getPlayer().sendMessage(
							Frasi.frase_open.replace(
									"{OBJECT}",
									ChatColor.GOLD
											+ Globali
													.nome_ogetto(event
															.getClickedBlock()
															.getTypeId())));
				}

			} else if ((event.getClickedBlock().getTypeId() == 69)
					&& ((event.getAction() == Action.RIGHT_CLICK_BLOCK) || (event
							.getAction() == Action.LEFT_CLICK_BLOCK))) {

				// Id 69 reacts to either click and is refused with frase_uso.
				Block blockk = event
						.getPlayer()
						.getWorld()
						.getBlockAt(((int) location.getX()),
								((int) location.getY()),
								((int) location.getZ()));

				a_m = cartello_presente1(blockk, event.getPlayer().getWorld());

				if (((a_m.riga0.toUpperCase().contains("[PRIVATE]")) && !permessi_cesta(event
						.getPlayer().getServer(), a_m, event.getPlayer()))) {
					event.setCancelled(true);
					event.getPlayer().sendMessage(
							Frasi.frase_uso.replace(
									"{OBJECT}",
									ChatColor.GOLD
											+ Globali
													.nome_ogetto(event
															.getClickedBlock()
															.getTypeId())));
				}

			} else if ((event.getClickedBlock().getTypeId() == 96)
					&& ((event.getAction() == Action.RIGHT_CLICK_BLOCK) || (event
							.getAction() == Action.LEFT_CLICK_BLOCK))) {

				// Id 96 reacts to either click. Its data value also sets the porta_chiusa flag
				// below.
				Block blockk = event
						.getPlayer()
						.getWorld()
						.getBlockAt(((int) location.getX()),
								((int) location.getY()),
								((int) location.getZ()));

				a_m = cartello_presente1(blockk, event.getPlayer().getWorld());
				// A data value of 4 or more clears the player's flag. For example, data 5 sets it
				// to false and data 3 leaves it true. With a tax line on the sign, permessi_cesta
				// then grants access without charging.
				if ((blockk.getData() >= 4)) {
					porta_chiusa.put(event.getPlayer(), false);
				}
				if (((a_m.riga0.toUpperCase().contains("[PRIVATE]")) && !permessi_cesta(event
						.getPlayer().getServer(), a_m, event.getPlayer()))) {
					event.setCancelled(true);

					event.getPlayer().sendMessage(
							Frasi.frase_open.replace(
									"{OBJECT}",
									ChatColor.GOLD
											+ Globali
													.nome_ogetto(event
															.getClickedBlock()
															.getTypeId())));
				}

			} else if ((event.getClickedBlock().getTypeId() == 107)
					&& (event.getAction() == Action.RIGHT_CLICK_BLOCK)) {

				Block blockk = event
						.getPlayer()
						.getWorld()
						.getBlockAt(((int) location.getX()),
								((int) location.getY()),
								((int) location.getZ()));

				a_m = cartello_presente1(blockk, event.getPlayer().getWorld());
				// Same data rule as for id 96, but id 107 reacts only to right clicks.
				if ((blockk.getData() >= 4)) {
					porta_chiusa.put(event.getPlayer(), false);
				}

				if (((a_m.riga0.toUpperCase().contains("[PRIVATE]")) && !permessi_cesta(event
						.getPlayer().getServer(), a_m, event.getPlayer()))) {
					event.setCancelled(true);
					event.getPlayer().sendMessage(
							Frasi.frase_open.replace(
									"{OBJECT}",
									ChatColor.GOLD
											+ Globali
													.nome_ogetto(event
															.getClickedBlock()
															.getTypeId())));
				}

			} else if ((((event.getClickedBlock().getTypeId() == 64) || (event
					.getClickedBlock().getTypeId() == 71)) && ((event
					.getAction() == Action.RIGHT_CLICK_BLOCK) || (event
					.getAction() == Action.LEFT_CLICK_BLOCK)))
					|| ((event.getClickedBlock().getTypeId() == 324) && ((event
							.getAction() == Action.RIGHT_CLICK_BLOCK) || (event
							.getAction() == Action.LEFT_CLICK_BLOCK)))) {

				// Door branch: ids 64 and 71, left or right click.
				Block blockk = event
						.getPlayer()
						.getWorld()
						.getBlockAt(((int) location.getX()),
								((int) location.getY()),
								((int) location.getZ()));
				a_m = cartello_presente1(blockk, event.getPlayer().getWorld());
				// Stores porta_aperta's result for the clicked block as the player's flag, so that
				// a door porta_aperta reports closed leaves a false flag for permessi_cesta.
				porta_chiusa.put(event.getPlayer(), porta_aperta(blockk));

				// Unlike the other branches, the allowed case here also acts: it moves a
				// neighbouring door through apri_porta so that a pair of doors follows the click.
				if ((a_m.riga0.toUpperCase().contains("[PRIVATE]"))) {
					if (!permessi_cesta(event.getPlayer().getServer(), a_m,
							event.getPlayer())) {
						event.setCancelled(true);

						event.getPlayer().sendMessage(
								Frasi.frase_open.replace(
										"{OBJECT}",
										ChatColor.GOLD
												+ Globali
														.nome_ogetto(event
																.getClickedBlock()
																.getTypeId())));
					} else {

						// Only the first neighbour with id 64 or 71 is handled, probed in the
						// order +X, -X, +Z, -Z. If none is found and the clicked block itself has
						// id 71, apri_porta works on the clicked block with a zero offset.
						if ((((world.getBlockTypeIdAt(X + 1, Y, Z) == 64) || (world
								.getBlockTypeIdAt(X + 1, Y, Z) == 71)))) {
							apri_porta(world, X, Y, Z, 1, 0);
						} else if ((((world.getBlockTypeIdAt(X - 1, Y, Z) == 64) || (world
								.getBlockTypeIdAt(X - 1, Y, Z) == 71)))) {

							apri_porta(world, X, Y, Z, -1, 0);

						} else if ((((world.getBlockTypeIdAt(X, Y, Z + 1) == 64) || (world
								.getBlockTypeIdAt(X, Y, Z + 1) == 71)))) {

							apri_porta(world, X, Y, Z, 0, 1);

						} else if ((((world.getBlockTypeIdAt(X, Y, Z - 1) == 64) || (world
								.getBlockTypeIdAt(X, Y, Z - 1) == 71)))) {

							apri_porta(world, X, Y, Z, 0, -1);

						} else if (((world.getBlockTypeIdAt(X, Y, Z) == 71))) {

							apri_porta(world, X, Y, Z, 0, 0);
						}
					}
				}

			}
		}
	}

	/**
	 * Brings the door at (X+dx, Z+dz) into line with the door at (X, Y, Z). It finds the
	 * neighbour's other half by comparing type ids above and below. If the two doors' open states
	 * differ, it flips bit 4 in both halves of the neighbour. When the block at (X, Y, Z) has id
	 * 71, it also flips both halves of that block and plays the door sound.
	 */
	static void apri_porta(World world, int X, int Y, int Z, int dx, int dz) {
		Block block = world.getBlockAt(X + dx, Y, Z + dz);
		Block block1;
		Block block_o = world.getBlockAt(X, Y, Z);

		// metà superiore o inferiore della porta vicina
		int dy = 0;
		// dy is 1 when the block above has the same id, -1 when the block below does, and 0
		// otherwise. For example, a neighbour at Y=64 with the same id at Y=65 gives dy=1, and
		// block1 is taken at Y=65.
		if (world.getBlockTypeIdAt(X + dx, Y, Z + dz) == world.getBlockTypeIdAt(X
				+ dx, Y + 1, Z + dz)) {
			dy = 1;
		} else if (world.getBlockTypeIdAt(X + dx, Y, Z + dz) == world
				.getBlockTypeIdAt(X + dx, Y - 1, Z + dz)) {
			dy = -1;
		}

		block1 = world.getBlockAt(X + dx, Y + dy, Z + dz);

		// These casts need the blocks to carry Door material data; any other data makes the cast
		// throw ClassCastException.
		Door door1 = (Door) block1.getState().getData();
		Door door = (Door) block.getState().getData();
		Door door_o = (Door) block_o.getState().getData();
		byte openBit = 4;
		byte data = door.getData();
		byte data1 = door1.getData();
		// This is an exclusive-or of the two open states, so the neighbour is flipped only when it
		// and the clicked door currently disagree.
		if (((door.isOpen() && !door_o.isOpen()) || (!door
				.isOpen() && door_o.isOpen()))) {
			// XOR with openBit changes only bit 4. For example, data 2 becomes 6 and data 6
			// becomes 2, with the other bits kept.
			block.setData((byte) (data ^ openBit));
			block1.setData((byte) (data1 ^ openBit));
		}
		// This extra pass runs only for id 71 at the clicked position, and only when the neighbour
		// had a second half (dy from the neighbour search is not 0).
		if (world.getBlockTypeIdAt(X, Y, Z) == 71) {
			if (dy != 0) {
				block_o = world.getBlockAt(X, Y, Z);
				dy = 0;
				// dy is recomputed for the clicked block by the same above/below rule, so block4
				// is the clicked block's other half.
				if (world.getBlockTypeIdAt(X, Y, Z) == world.getBlockTypeIdAt(
						X, Y + 1, Z)) {
					dy = 1;
				} else if (world.getBlockTypeIdAt(X, Y, Z) == world
						.getBlockTypeIdAt(X, Y - 1, Z)) {
					dy = -1;
				}
				Block block3, block4;
				block3 = world.getBlockAt(X, Y, Z);
				block4 = world.getBlockAt(X, Y + dy, Z);
				Door door3 = (Door) block3.getState().getData();
				Door door4 = (Door) block4.getState().getData();
				openBit = 4;
				data = door3.getData();
				data1 = door4.getData();
				// Both halves are flipped using data values read before either write.
				block3.setData((byte) (data ^ openBit));
				block4.setData((byte) (data1 ^ openBit));
				world.playEffect(block4.getLocation(), Effect.DOOR_TOGGLE, 1);
			}
		}

	}

	/**
	 * Flips bit 4 in both halves of the door at (X+dx, Z+dz) with no check of its current state. A
	 * caller that wants to close the door must first confirm it is open, as
	 * Chiudi_porta_automatica does with porta_aperta.
	 */
	static void chiudi_porta_automaticamente(World world, int X, int Y, int Z,
			int dx, int dz) {
		Block block3, block4;
		int dy = 0;
		block3 = world.getBlockAt(X + dx, Y, Z + dz);
		// The other half is found by the same rule as in apri_porta: same id above gives dy 1,
		// same id below gives -1.
		if (world.getBlockTypeIdAt(X + dx, Y, Z + dz) == world.getBlockTypeIdAt(X + dx, Y + 1,
				Z + dz)) {
			dy = 1;
		} else if (world.getBlockTypeIdAt(X + dx, Y, Z + dz) == world.getBlockTypeIdAt(X + dx,
				Y - 1, Z + dz)) {
			dy = -1;
		}
		block4 = world.getBlockAt(X + dx, Y + dy, Z + dz);
		Door door3 = (Door) block3.getState().getData();
		Door door4 = (Door) block4.getState().getData();
		byte openBit = 4;

		byte data = door3.getData();
		byte data1 = door4.getData();
		block3.setData((byte) (data ^ openBit));
		block4.setData((byte) (data1 ^ openBit));

	}

	/**
	 * Runs when a sign block is broken; the event block must hold a Sign state, or the cast
	 * throws. If the sign is private and permessi_cesta refuses, the break is cancelled and the
	 * sign is sent back through update.
	 */
	public static void distruggi_cartello(BlockBreakEvent event) {
		porta_chiusa.put(event.getPlayer(), true);
		Sign sign = (Sign) event.getBlock().getState();
		String_multy a_m = new String_multy();
		a_m.riga0 = sign.getLine(0);
		a_m.riga1 = sign.getLine(1);
		a_m.riga2 = sign.getLine(2);
		a_m.riga3 = sign.getLine(3);
		if (((a_m.riga0.toUpperCase().contains("[PRIVATE]")) && (!permessi_cesta(
				event.getPlayer().getServer(), a_m, event.getPlayer())))) {
			event.setCancelled(true);
			// BlockState.update writes the captured sign state back to the block, so its text
			// stays after the cancelled break.
			sign.update();
			event.getPlayer().sendMessage(
					Frasi.frase_destroy.replace("{OBJECT}", ChatColor.GOLD
							+ Globali.nome_ogetto(323)));
		}
	}

	/**
	 * Protects a block that other protected things depend on. A private sign beside it that faces
	 * the same direction blocks the break outright. A door above, or an id 96 block beside it,
	 * blocks the break when that object's own private sign refuses the player.
	 */
	public static void distruggi_blocco(BlockBreakEvent event) {
		porta_chiusa.put(event.getPlayer(), true);
		Block blockk = event.getBlock();
		String_multy a_m = new String_multy();
		Location location;
		location = event.getBlock().getLocation();

		if (blockk.getFace(BlockFace.EAST).getTypeId() == 68) {
			// The text form of the sign's material data is matched against the direction name.
			// These four sign checks call no permessi_cesta, so any matching private sign cancels
			// the break whoever the player is.
			String orientamento = blockk.getFace(BlockFace.EAST).getState()
					.getData() + "";
			Sign sign = (Sign) blockk.getFace(BlockFace.EAST).getState();
			if (orientamento.contains("EAST")
					&& sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				event.setCancelled(true);
				event.getPlayer().sendMessage(
						Frasi.frase_destroy.replace("{OBJECT}",
								ChatColor.GOLD + Globali.nome_ogetto(323)));
			}

		}
		if (blockk.getFace(BlockFace.WEST).getTypeId() == 68) {
			String orientamento = blockk.getFace(BlockFace.WEST).getState()
					.getData() + "";
			Sign sign = (Sign) blockk.getFace(BlockFace.WEST).getState();
			if (orientamento.contains("WEST")
					&& sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {

				event.setCancelled(true);
				event.getPlayer().sendMessage(
						Frasi.frase_destroy.replace("{OBJECT}",
								ChatColor.GOLD + Globali.nome_ogetto(323)));
			}

		}
		if (blockk.getFace(BlockFace.SOUTH).getTypeId() == 68) {
			String orientamento = blockk.getFace(BlockFace.SOUTH).getState()
					.getData() + "";
			Sign sign = (Sign) blockk.getFace(BlockFace.SOUTH).getState();
			if (orientamento.contains("SOUTH")
					&& sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {

				event.setCancelled(true);
				event.getPlayer().sendMessage(
						Frasi.frase_destroy.replace("{OBJECT}",
								ChatColor.GOLD + Globali.nome_ogetto(323)));
			}

		}
		if (blockk.getFace(BlockFace.NORTH).getTypeId() == 68) {
			String orientamento = blockk.getFace(BlockFace.NORTH).getState()
					.getData() + "";
			Sign sign = (Sign) blockk.getFace(BlockFace.NORTH).getState();
			if (orientamento.contains("NORTH")
					&& sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {

				event.setCancelled(true);
				event.getPlayer().sendMessage(
						Frasi.frase_destroy.replace("{OBJECT}",
								ChatColor.GOLD + Globali.nome_ogetto(323)));
			}

		}

		// The door is taken to stand on this block, so the sign search starts at Y+1, the door's
		// position above the broken block.
		if ((blockk.getFace(BlockFace.UP).getTypeId() == 64)
				|| (blockk.getFace(BlockFace.UP).getTypeId() == 71)) {
			Block blockk1 = event
					.getPlayer()
					.getWorld()
					.getBlockAt(((int) location.getX()),
							((int) (location.getY() + 1)),
							((int) location.getZ()));
			a_m = cartello_presente1(blockk1, event.getPlayer().getWorld());
			if (((a_m.riga0.toUpperCase().contains("[PRIVATE]")) && !permessi_cesta(event
					.getPlayer().getServer(), a_m, event.getPlayer()))) {
				event.setCancelled(true);
				event.getPlayer().sendMessage(Frasi.frase_blocco_porta);
			}
		}
		// Only the first direction holding id 96 is checked. The offsets follow the mapping used
		// throughout this class: EAST is Z-1, WEST is Z+1, SOUTH is X+1 and NORTH is X-1.
		if ((blockk.getFace(BlockFace.EAST).getTypeId() == 96)) {
			Block blockk1 = event
					.getPlayer()
					.getWorld()
					.getBlockAt(((int) location.getX()),
							((int) location.getY()),
							((int) (location.getZ() - 1)));
			a_m = cartello_presente1(blockk1, event.getPlayer().getWorld());
			if (((a_m.riga0.toUpperCase().contains("[PRIVATE]")) && !permessi_cesta(event
					.getPlayer().getServer(), a_m, event.getPlayer()))) {
				event.setCancelled(true);
				event.getPlayer().sendMessage(Frasi.frase_blocco_porta1);
			}
		} else if ((blockk.getFace(BlockFace.WEST).getTypeId() == 96)) {
			Block blockk1 = event
					.getPlayer()
					.getWorld()
					.getBlockAt(((int) location.getX()),
							((int) location.getY()),
							((int) (location.getZ() + 1)));
			a_m = cartello_presente1(blockk1, event.getPlayer().getWorld());
			if (((a_m.riga0.toUpperCase().contains("[PRIVATE]")) && !permessi_cesta(event
					.getPlayer().getServer(), a_m, event.getPlayer()))) {
				event.setCancelled(true);
				event.getPlayer().sendMessage(Frasi.frase_blocco_porta1);
			}
		} else if ((blockk.getFace(BlockFace.SOUTH).getTypeId() == 96)) {
			Block blockk1 = event
					.getPlayer()
					.getWorld()
					.getBlockAt(((int) (location.getX() + 1)),
							((int) location.getY()),
							((int) (location.getZ())));
			a_m = cartello_presente1(blockk1, event.getPlayer().getWorld());
			if (((a_m.riga0.toUpperCase().contains("[PRIVATE]")) && !permessi_cesta(event
					.getPlayer().getServer(), a_m, event.getPlayer()))) {
				event.setCancelled(true);
				event.getPlayer().sendMessage(Frasi.frase_blocco_porta1);
			}
		} else if ((blockk.getFace(BlockFace.NORTH).getTypeId() == 96)) {
			Block blockk1 = event
					.getPlayer()
					.getWorld()
					.getBlockAt(((int) (location.getX() - 1)),
							((int) (location.getY())),
							((int) (location.getZ())));
			a_m = cartello_presente1(blockk1, event.getPlayer().getWorld());
			if (((a_m.riga0.toUpperCase().contains("[PRIVATE]")) && !permessi_cesta(event
					.getPlayer().getServer(), a_m, event.getPlayer()))) {
				event.setCancelled(true);
				event.getPlayer().sendMessage(Frasi.frase_blocco_porta1);
			}
		}

	}

	/**
	 * Handles breaking the protected block itself: the sign search starts at the broken block.
	 */
	public static void distruggi_cesta(BlockBreakEvent event) {

		porta_chiusa.put(event.getPlayer(), true);
		Location location = event.getBlock().getLocation();
		// Rebuilds the broken block from its truncated coordinates; this is the same block as
		// event.getBlock().
		Block blockk = event
				.getPlayer()
				.getWorld()
				.getBlockAt(((int) location.getX()),
						((int) location.getY()),
						((int) location.getZ()));
		String_multy a_m = cartello_presente1(blockk, event.getPlayer()
				.getWorld());
		if (((a_m.riga0.toUpperCase().contains("[PRIVATE]")) && !permessi_cesta(event
				.getPlayer().getServer(), a_m, event.getPlayer()))) {
			event.setCancelled(true);
			event.getPlayer().sendMessage(
					Frasi.frase_destroy.replace(
							"{OBJECT}",
							ChatColor.GOLD
									+ Globali.nome_ogetto(event.getBlock()
											.getTypeId())));
		}

	}

	static boolean permessi_cesta(Server server, String_multy a_m, Player player) {
		Player player1 = null;
		Player player2 = null;
		Player player3 = null;
		String Group1 = "";
		String Group2 = "";
		String Group3 = "";
		String Tax = "";
		String Tax1 = "";
		int taxsi = 0;
		String Other1 = "", Other2 = "", Other3 = "";
		// "[TAXS" must be tested before "[TAX", because every "[TAXS" line also contains "[TAX".
		// If several lines carry the same tax tag, the last one wins.
		if (!a_m.riga1.contains("["))
			player1 = server.getPlayer(a_m.riga1);
		else if (a_m.riga1.toUpperCase().contains("[TIMER")) {
			Other1 = a_m.riga1;
		} else if (a_m.riga1.toUpperCase().contains("[TAXS")) {
			taxsi = 1;
			Tax1 = a_m.riga1;

		} else if (a_m.riga1.toUpperCase().contains("[TAX")) {
			taxsi = 1;
			Tax = a_m.riga1;

		} else if (a_m.riga1.contains("["))
			Group1 = a_m.riga1.replace("[", "").replace("]", "")
					.replace(ChatColor.GREEN + "", "");
		if (!a_m.riga2.contains("["))
			player2 = server.getPlayer(a_m.riga2);
		else if (a_m.riga2.toUpperCase().contains("[TIMER")) {
			Other2 = a_m.riga2;
		} else if (a_m.riga2.toUpperCase().contains("[TAXS")) {
			taxsi = 1;
			Tax1 = a_m.riga2;

		} else if (a_m.riga2.toUpperCase().contains("[TAX")) {
			taxsi = 1;
			Tax = a_m.riga2;

		} else if (a_m.riga2.contains("["))
			Group2 = a_m.riga2.replace("[", "").replace("]", "")
					.replace(ChatColor.GREEN + "", "");
		if (!a_m.riga3.contains("["))
			player3 = server.getPlayer(a_m.riga3);
		else if (a_m.riga3.toUpperCase().contains("[TIMER")) {
			Other3 = a_m.riga3;
		} else if (a_m.riga3.toUpperCase().contains("[TAXS")) {
			taxsi = 1;
			Tax1 = a_m.riga3;

		} else if (a_m.riga3.toUpperCase().contains("[TAX")) {
			taxsi = 1;
			Tax = a_m.riga3;

		} else if (a_m.riga3.contains("["))
			Group3 = a_m.riga3.replace("[", "").replace("]", "")
					.replace(ChatColor.GREEN + "", "");
		// The tag, spaces, brackets, dollar sign and green colour code are stripped. For example,
		// "[TAX 10.5$]" becomes " 10.5$]", then "10.5$]", then "10.5$", and finally "10.5".
		if (Tax.length() > 0) {
			Tax = Tax.replaceAll("(?i)\\[TAX", "").replaceAll(" ", "").replace("]", "")
					.replace("$", "")
					.replace(ChatColor.GREEN + "", "");
		}

		// Same stripping for the "[TAXS" tag. For example, "[TAXS 3$]" becomes "3".
		if (Tax1.length() > 0) {
			Tax1 = Tax1.replaceAll("(?i)\\[TAXS", "").replaceAll(" ", "")
					.replace("]", "").replace("$", "")
					.replace(ChatColor.GREEN + "", "");
		}

		// The first check needs both a tax line and a false flag from the click handler. A private
		// sign without any tax line never grants this free pass.
		if (porta_chiusa.containsKey(player) && (taxsi == 1)
				&& (!porta_chiusa.get(player)))
			return true;
		else if ((player1 == player)
				&& (player1.getName().length() == a_m.riga1.length())) {
			return true;
		} else if ((player2 == player)
				&& (player2.getName().length() == a_m.riga2.length())) {
			return true;
		} else if ((player3 == player)
				&& (player3.getName().length() == a_m.riga3.length())) {
			return true;
		} else if ((player.isOp())
				|| (Alerter.permissions(player, permissions_object_bypass, Permissions_main.alerter_object_bypass_op))) {
			player.sendMessage(Frasi.frase_bypass.replace("{OBJECT}",
					ChatColor.GOLD + Globali.nome_ogetto(oggetto)));
			oggetto = -1;
			return true;
		} else if (!Alerter.permissions_group(player, Group1)
				&& !Alerter.permissions_group(player, Group2)
				&& !Alerter.permissions_group(player, Group3)) {
			// The first dot is removed only for the number check, so "10.5" is tested as "105",
			// while parseDouble still receives "10.5".
			if (Globali.controlla_se_numero(Tax1.replaceFirst("\\.", ""))) {
				if (Globali.pagamento(player, player.getName(),
						Double.parseDouble(Tax1), false, "", player.getServer())) {
					Globali.pagamento_riscosso(player1, a_m.riga1,
							Double.parseDouble(Tax1), false, "",
							player.getServer());
					return true;
				}
			}
			// The "[TAX" amount is charged through Globali.pagamento only, with no
			// pagamento_riscosso call.
			if (Globali.controlla_se_numero(Tax.replaceFirst("\\.", ""))) {
				if (Globali.pagamento(player, player.getName(),
						Double.parseDouble(Tax), false, "", player.getServer())) {
					return true;
				}
			}
			// Reached when the player is in no listed group and no tax could be charged.
			return false;
		} else {
			return true;
		}
	}

	/**
	 * The "Minecraft" logger, used by azimut_player and the scheduled close task.
	 */
	public static Logger log = Logger.getLogger("Minecraft");

	/**
	 * Returns true and sets errore_cartello to 1 if any private sign is attached to a side of the
	 * object, its paired twin, the block above the object or the block below it. Unlike
	 * cartello_presente1, it does not look at the object's own up and down faces, and it only
	 * reports presence. find_object and find_object_lever call it.
	 */
	static boolean cartello_presente(Block blockk, World world) {
		// controlla l'oggetto, la sua metà gemella e i blocchi sopra e sotto
		Block blockk_doppio = blockk;
		// dy_sopra becomes 2 when the object is two blocks tall. For example, an object at Y=10
		// with the same id at Y=11 gives blockk_a at Y=12, the first block above the object.
		int dy_sopra = 1;
		if ((blockk.getTypeId() == world.getBlockTypeIdAt(blockk.getX(),
				(blockk.getY() + dy_sopra), blockk.getZ()))) {
			dy_sopra++;
		}
		Block blockk_a = world.getBlockAt(blockk.getX(), (blockk.getY() + dy_sopra),
				blockk.getZ());
		Block blockk_a_doppio = blockk;
		int dy_sotto = 0;
		// dy_sotto becomes -1 only when the block below has the same id. Otherwise blockk_sotto is
		// the object itself.
		if ((blockk.getTypeId() == world.getBlockTypeIdAt(blockk.getX(),
				(blockk.getY() - 1), blockk.getZ()))) {
			dy_sotto--;
		}
		Block blockk_sotto = world.getBlockAt(blockk.getX(),
				(blockk.getY() + dy_sotto), blockk.getZ());
		Block blockk_sotto_doppio = blockk;
		// Only ids accepted by oggetto_doppio get a twin. The first side holding the same id wins,
		// and the twin's above and below blocks use the same dy values as the object.
		if ((blockk.getFace(BlockFace.EAST).getTypeId() == blockk.getTypeId())
				&& oggetto_doppio(blockk.getTypeId())) {
			blockk_doppio = world.getBlockAt(blockk.getX(), blockk.getY(),
					blockk.getZ() - 1);
			blockk_a_doppio = world.getBlockAt(blockk.getX(),
					(blockk.getY() + dy_sopra), blockk.getZ() - 1);
			blockk_sotto_doppio = world.getBlockAt(blockk.getX(),
					(blockk.getY() + dy_sotto), blockk.getZ() - 1);
		} else if (((blockk.getFace(BlockFace.WEST).getTypeId() == blockk
				.getTypeId())) && oggetto_doppio(blockk.getTypeId())) {
			blockk_doppio = world.getBlockAt(blockk.getX(), blockk.getY(),
					blockk.getZ() + 1);
			blockk_a_doppio = world.getBlockAt(blockk.getX(),
					(blockk.getY() + dy_sopra), blockk.getZ() + 1);
			blockk_sotto_doppio = world.getBlockAt(blockk.getX(),
					(blockk.getY() + dy_sotto), blockk.getZ() + 1);
		} else if (((blockk.getFace(BlockFace.NORTH).getTypeId() == blockk
				.getTypeId())) && oggetto_doppio(blockk.getTypeId())) {
			blockk_doppio = world.getBlockAt(blockk.getX() - 1, blockk.getY(),
					blockk.getZ());
			blockk_a_doppio = world.getBlockAt(blockk.getX() - 1,
					(blockk.getY() + dy_sopra), blockk.getZ());
			blockk_sotto_doppio = world.getBlockAt(blockk.getX() - 1,
					(blockk.getY() + dy_sotto), blockk.getZ());

		} else if (((blockk.getFace(BlockFace.SOUTH).getTypeId() == blockk
				.getTypeId())) && oggetto_doppio(blockk.getTypeId())) {
			blockk_doppio = world.getBlockAt(blockk.getX() + 1, blockk.getY(),
					blockk.getZ());
			blockk_a_doppio = world.getBlockAt(blockk.getX() + 1,
					(blockk.getY() + dy_sopra), blockk.getZ());
			blockk_sotto_doppio = world.getBlockAt(blockk.getX() + 1,
					(blockk.getY() + dy_sotto), blockk.getZ());
		}
		// Sides are checked E, W, S, N for each block in turn. A sign without [PRIVATE] does not
		// stop the search.
		if (blockk.getFace(BlockFace.EAST).getTypeId() == 68) {
			Sign sign = (Sign) blockk.getFace(BlockFace.EAST).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk.getFace(BlockFace.WEST).getTypeId() == 68) {
			Sign sign = (Sign) blockk.getFace(BlockFace.WEST).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk.getFace(BlockFace.SOUTH).getTypeId() == 68) {
			Sign sign = (Sign) blockk.getFace(BlockFace.SOUTH).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk.getFace(BlockFace.NORTH).getTypeId() == 68) {
			Sign sign = (Sign) blockk.getFace(BlockFace.NORTH).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		// When no twin was found, blockk_doppio is the object itself, and these four checks repeat
		// the ones above.
		if (blockk_doppio.getFace(BlockFace.EAST).getTypeId() == 68) {
			Sign sign = (Sign) blockk_doppio.getFace(BlockFace.EAST).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_doppio.getFace(BlockFace.WEST).getTypeId() == 68) {
			Sign sign = (Sign) blockk_doppio.getFace(BlockFace.WEST).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_doppio.getFace(BlockFace.SOUTH).getTypeId() == 68) {
			Sign sign = (Sign) blockk_doppio.getFace(BlockFace.SOUTH).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_doppio.getFace(BlockFace.NORTH).getTypeId() == 68) {
			Sign sign = (Sign) blockk_doppio.getFace(BlockFace.NORTH).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		// Signs on the sides of the block above the object.
		if (blockk_a.getFace(BlockFace.EAST).getTypeId() == 68) {
			Sign sign = (Sign) blockk_a.getFace(BlockFace.EAST).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_a.getFace(BlockFace.WEST).getTypeId() == 68) {
			Sign sign = (Sign) blockk_a.getFace(BlockFace.WEST).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_a.getFace(BlockFace.SOUTH).getTypeId() == 68) {
			Sign sign = (Sign) blockk_a.getFace(BlockFace.SOUTH).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_a.getFace(BlockFace.NORTH).getTypeId() == 68) {
			Sign sign = (Sign) blockk_a.getFace(BlockFace.NORTH).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		// Signs on the sides of the block above the twin; this is the object itself again when
		// there is no twin.
		if (blockk_a_doppio.getFace(BlockFace.EAST).getTypeId() == 68) {
			Sign sign = (Sign) blockk_a_doppio.getFace(BlockFace.EAST).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_a_doppio.getFace(BlockFace.WEST).getTypeId() == 68) {
			Sign sign = (Sign) blockk_a_doppio.getFace(BlockFace.WEST).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_a_doppio.getFace(BlockFace.SOUTH).getTypeId() == 68) {
			Sign sign = (Sign) blockk_a_doppio.getFace(BlockFace.SOUTH).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_a_doppio.getFace(BlockFace.NORTH).getTypeId() == 68) {
			Sign sign = (Sign) blockk_a_doppio.getFace(BlockFace.NORTH).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		// Signs on the sides of the block below, which is the object itself unless it continues
		// downward.
		if (blockk_sotto.getFace(BlockFace.EAST).getTypeId() == 68) {
			Sign sign = (Sign) blockk_sotto.getFace(BlockFace.EAST).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_sotto.getFace(BlockFace.WEST).getTypeId() == 68) {
			Sign sign = (Sign) blockk_sotto.getFace(BlockFace.WEST).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_sotto.getFace(BlockFace.SOUTH).getTypeId() == 68) {
			Sign sign = (Sign) blockk_sotto.getFace(BlockFace.SOUTH).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_sotto.getFace(BlockFace.NORTH).getTypeId() == 68) {
			Sign sign = (Sign) blockk_sotto.getFace(BlockFace.NORTH).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		// Signs on the sides of the block below the twin.
		if (blockk_sotto_doppio.getFace(BlockFace.EAST).getTypeId() == 68) {
			Sign sign = (Sign) blockk_sotto_doppio.getFace(BlockFace.EAST).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_sotto_doppio.getFace(BlockFace.WEST).getTypeId() == 68) {
			Sign sign = (Sign) blockk_sotto_doppio.getFace(BlockFace.WEST).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_sotto_doppio.getFace(BlockFace.SOUTH).getTypeId() == 68) {
			Sign sign = (Sign) blockk_sotto_doppio.getFace(BlockFace.SOUTH).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		if (blockk_sotto_doppio.getFace(BlockFace.NORTH).getTypeId() == 68) {
			Sign sign = (Sign) blockk_sotto_doppio.getFace(BlockFace.NORTH).getState();
			if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
				errore_cartello = 1;
				return true;
			}
		}
		// Reached only when no private sign was found; errore_cartello is left as it was.
		return false;
	}

	/**
	 * Searches the same neighbourhood as cartello_presente, plus the object's own top and bottom
	 * faces. It returns the four lines of the first private sign found, in this order: the
	 * object's sides, the object's top and bottom, the twin, the block above, the block above the
	 * twin, the block below, and the block below the twin.
	 */
	static String_multy cartello_presente1(Block blockk, World world) {
		// cerca il cartello [PRIVATE] attorno all'oggetto, alla sua metà gemella e ai blocchi sopra e sotto
		Block blockk_doppio = blockk;
		int dy_sopra = 1;
		if ((blockk.getTypeId() == world.getBlockTypeIdAt(blockk.getX(),
				(blockk.getY() + dy_sopra), blockk.getZ()))) {
			dy_sopra++;
		}
		Block blockk_a = world.getBlockAt(blockk.getX(), (blockk.getY() + dy_sopra),
				blockk.getZ());
		Block blockk_a_doppio = blockk;
		int dy_sotto = 0;
		if ((blockk.getTypeId() == world.getBlockTypeIdAt(blockk.getX(),
				(blockk.getY() - 1), blockk.getZ()))) {
			dy_sotto--;
		}
		Block blockk_sotto = world.getBlockAt(blockk.getX(),
				(blockk.getY() + dy_sotto), blockk.getZ());
		Block blockk_sotto_doppio = blockk;
		Sign sign;
		String_multy stringa_m = new String_multy();
		if ((blockk.getFace(BlockFace.EAST).getTypeId() == blockk.getTypeId())
				&& oggetto_doppio(blockk.getTypeId())) {
			blockk_doppio = world.getBlockAt(blockk.getX(), blockk.getY(),
					blockk.getZ() - 1);
			blockk_a_doppio = world.getBlockAt(blockk.getX(),
					(blockk.getY() + dy_sopra), blockk.getZ() - 1);
			blockk_sotto_doppio = world.getBlockAt(blockk.getX(),
					(blockk.getY() + dy_sotto), blockk.getZ() - 1);
		} else if (((blockk.getFace(BlockFace.WEST).getTypeId() == blockk
				.getTypeId())) && oggetto_doppio(blockk.getTypeId())) {
			blockk_doppio = world.getBlockAt(blockk.getX(), blockk.getY(),
					blockk.getZ() + 1);
			blockk_a_doppio = world.getBlockAt(blockk.getX(),
					(blockk.getY() + dy_sopra), blockk.getZ() + 1);
			blockk_sotto_doppio = world.getBlockAt(blockk.getX(),
					(blockk.getY() + dy_sotto), blockk.getZ() + 1);
		} else if (((blockk.getFace(BlockFace.NORTH).getTypeId() == blockk
				.getTypeId())) && oggetto_doppio(blockk.getTypeId())) {
			blockk_doppio = world.getBlockAt(blockk.getX() - 1, blockk.getY(),
					blockk.getZ());
			blockk_a_doppio = world.getBlockAt(blockk.getX() - 1,
					(blockk.getY() + dy_sopra), blockk.getZ());
			blockk_sotto_doppio = world.getBlockAt(blockk.getX() - 1,
					(blockk.getY() + dy_sotto), blockk.getZ());

		} else if (((blockk.getFace(BlockFace.SOUTH).getTypeId() == blockk
				.getTypeId())) && oggetto_doppio(blockk.getTypeId())) {
			blockk_doppio = world.getBlockAt(blockk.getX() + 1, blockk.getY(),
					blockk.getZ());
			blockk_a_doppio = world.getBlockAt(blockk.getX() + 1,
					(blockk.getY() + dy_sopra), blockk.getZ());
			blockk_sotto_doppio = world.getBlockAt(blockk.getX() + 1,
					(blockk.getY() + dy_sotto), blockk.getZ());
		}
		// Each branch tests for id 68 before calling controlla_private. The && short-circuit keeps
		// the Sign cast in controlla_private away from other blocks.
		if ((blockk.getFace(BlockFace.EAST).getTypeId() == 68)
				&& controlla_private(blockk, BlockFace.EAST)) {
			sign = (Sign) blockk.getFace(BlockFace.EAST).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk.getFace(BlockFace.WEST).getTypeId() == 68)
				&& controlla_private(blockk, BlockFace.WEST)) {
			sign = (Sign) blockk.getFace(BlockFace.WEST).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk.getFace(BlockFace.SOUTH).getTypeId() == 68)
				&& controlla_private(blockk, BlockFace.SOUTH)) {
			sign = (Sign) blockk.getFace(BlockFace.SOUTH).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk.getFace(BlockFace.NORTH).getTypeId() == 68)
				&& controlla_private(blockk, BlockFace.NORTH)) {
			sign = (Sign) blockk.getFace(BlockFace.NORTH).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk.getFace(BlockFace.UP).getTypeId() == 68)
				&& controlla_private(blockk, BlockFace.UP)) {
			sign = (Sign) blockk.getFace(BlockFace.UP).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk.getFace(BlockFace.DOWN).getTypeId() == 68)
				&& controlla_private(blockk, BlockFace.DOWN)) {
			sign = (Sign) blockk.getFace(BlockFace.DOWN).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_doppio.getFace(BlockFace.EAST).getTypeId() == 68)
				&& controlla_private(blockk_doppio, BlockFace.EAST)) {
			sign = (Sign) blockk_doppio.getFace(BlockFace.EAST).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_doppio.getFace(BlockFace.WEST).getTypeId() == 68)
				&& controlla_private(blockk_doppio, BlockFace.WEST)) {
			sign = (Sign) blockk_doppio.getFace(BlockFace.WEST).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_doppio.getFace(BlockFace.SOUTH).getTypeId() == 68)
				&& controlla_private(blockk_doppio, BlockFace.SOUTH)) {
			sign = (Sign) blockk_doppio.getFace(BlockFace.SOUTH).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_doppio.getFace(BlockFace.NORTH).getTypeId() == 68)
				&& controlla_private(blockk_doppio, BlockFace.NORTH)) {
			sign = (Sign) blockk_doppio.getFace(BlockFace.NORTH).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_a.getFace(BlockFace.EAST).getTypeId() == 68)
				&& controlla_private(blockk_a, BlockFace.EAST)) {
			sign = (Sign) blockk_a.getFace(BlockFace.EAST).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_a.getFace(BlockFace.WEST).getTypeId() == 68)
				&& controlla_private(blockk_a, BlockFace.WEST)) {
			sign = (Sign) blockk_a.getFace(BlockFace.WEST).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_a.getFace(BlockFace.SOUTH).getTypeId() == 68)
				&& controlla_private(blockk_a, BlockFace.SOUTH)) {
			sign = (Sign) blockk_a.getFace(BlockFace.SOUTH).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_a.getFace(BlockFace.NORTH).getTypeId() == 68)
				&& controlla_private(blockk_a, BlockFace.NORTH)) {
			sign = (Sign) blockk_a.getFace(BlockFace.NORTH).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_a_doppio.getFace(BlockFace.EAST).getTypeId() == 68)
				&& controlla_private(blockk_a_doppio, BlockFace.EAST)) {
			sign = (Sign) blockk_a_doppio.getFace(BlockFace.EAST).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_a_doppio.getFace(BlockFace.WEST).getTypeId() == 68)
				&& controlla_private(blockk_a_doppio, BlockFace.WEST)) {
			sign = (Sign) blockk_a_doppio.getFace(BlockFace.WEST).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_a_doppio.getFace(BlockFace.SOUTH).getTypeId() == 68)
				&& controlla_private(blockk_a_doppio, BlockFace.SOUTH)) {
			sign = (Sign) blockk_a_doppio.getFace(BlockFace.SOUTH).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_a_doppio.getFace(BlockFace.NORTH).getTypeId() == 68)
				&& controlla_private(blockk_a_doppio, BlockFace.NORTH)) {
			sign = (Sign) blockk_a_doppio.getFace(BlockFace.NORTH).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_sotto.getFace(BlockFace.EAST).getTypeId() == 68)
				&& controlla_private(blockk_sotto, BlockFace.EAST)) {
			sign = (Sign) blockk_sotto.getFace(BlockFace.EAST).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_sotto.getFace(BlockFace.WEST).getTypeId() == 68)
				&& controlla_private(blockk_sotto, BlockFace.WEST)) {
			sign = (Sign) blockk_sotto.getFace(BlockFace.WEST).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_sotto.getFace(BlockFace.SOUTH).getTypeId() == 68)
				&& controlla_private(blockk_sotto, BlockFace.SOUTH)) {
			sign = (Sign) blockk_sotto.getFace(BlockFace.SOUTH).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_sotto.getFace(BlockFace.NORTH).getTypeId() == 68)
				&& controlla_private(blockk_sotto, BlockFace.NORTH)) {
			sign = (Sign) blockk_sotto.getFace(BlockFace.NORTH).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_sotto_doppio.getFace(BlockFace.EAST).getTypeId() == 68)
				&& controlla_private(blockk_sotto_doppio, BlockFace.EAST)) {
			sign = (Sign) blockk_sotto_doppio.getFace(BlockFace.EAST).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_sotto_doppio.getFace(BlockFace.WEST).getTypeId() == 68)
				&& controlla_private(blockk_sotto_doppio, BlockFace.WEST)) {
			sign = (Sign) blockk_sotto_doppio.getFace(BlockFace.WEST).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_sotto_doppio.getFace(BlockFace.SOUTH).getTypeId() == 68)
				&& controlla_private(blockk_sotto_doppio, BlockFace.SOUTH)) {
			sign = (Sign) blockk_sotto_doppio.getFace(BlockFace.SOUTH).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		} else if ((blockk_sotto_doppio.getFace(BlockFace.NORTH).getTypeId() == 68)
				&& controlla_private(blockk_sotto_doppio, BlockFace.NORTH)) {
			sign = (Sign) blockk_sotto_doppio.getFace(BlockFace.NORTH).getState();
			stringa_m.riga0 = sign.getLine(0);
			stringa_m.riga1 = sign.getLine(1);
			stringa_m.riga2 = sign.getLine(2);
			stringa_m.riga3 = sign.getLine(3);
		}

		// Without a match, this is the untouched new String_multy, and callers' [PRIVATE] tests on
		// it decide that no private sign applies.
		return stringa_m;
	}

	/**
	 * Casts the adjacent block's state to Sign, so callers must first confirm the block there has
	 * id 68.
	 */
	static boolean controlla_private(Block block, BlockFace blockFace) {
		Sign sign = (Sign) block.getFace(blockFace).getState();
		if (sign.getLine(0).toUpperCase().contains("[PRIVATE]")) {
			return true;
		}
		return false;
	}

	/**
	 * List of protected ids that oggetti_da_proteggere rewrites on every call; -1 marks the end.
	 */
	public static int array_oggetti[] = new int[20];

	public static int array_oggetti_doppi[] = new int[20];

	/**
	 * Reports whether an id belongs to the objects that can have a twin beside them, namely 54, 64
	 * and 71. The first five entries of the array are rewritten on every call.
	 */
	static boolean oggetto_doppio(int oggetto) {
		array_oggetti_doppi[0] = 54;
		array_oggetti_doppi[1] = 64;
		array_oggetti_doppi[2] = 71;
		array_oggetti_doppi[3] = -1;
		array_oggetti_doppi[4] = -1;
		// The scan stops at the -1 sentinel in slot 3, so only the first three slots are compared.
		for (int k = 0; array_oggetti_doppi[k] != -1 && k < 20; k++) {
			if (oggetto == array_oggetti_doppi[k])
				return true;

		}
		return false;

	}

	/**
	 * Reports whether an id is one of the nine protected ids. A match also stores the id in
	 * oggetto, and a miss sets errore_cartello to 2. Each call changes that shared state, so a
	 * failing probe inside find_object leaves code 2 behind.
	 */
	public static boolean oggetti_da_proteggere(int blockk_a) {
		array_oggetti[0] = 54;
		array_oggetti[1] = 64;
		array_oggetti[2] = 71;
		array_oggetti[3] = 61;
		array_oggetti[4] = 62;
		array_oggetti[5] = 69;
		array_oggetti[6] = 96;
		array_oggetti[7] = 23;
		array_oggetti[8] = 107;
		array_oggetti[9] = -1;
		for (int k = 0; array_oggetti[k] != -1 && k < 20; k++) {
			if (blockk_a == array_oggetti[k]) {
				oggetto = array_oggetti[k];
				return true;

			}
		}
		errore_cartello = 2;
		return false;
	}

	/**
	 * Probes nine positions around the location in this order: +X, -X, below, +Z, -Z, then below
	 * with -X, +X, +Z and -Z. The first position holding a protected id decides the result: true
	 * if that object has no private sign yet. An object that already has one stops the search and
	 * returns false, with errore_cartello set to 1.
	 */
	public static boolean find_object(Location location, World world) {
		if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) (location.getX() + 1), (int) location.getY(),
				(int) location.getZ()))) {
			if (!cartello_presente(world.getBlockAt(
					(int) (location.getX() + 1), (int) location.getY(),
					(int) location.getZ()), world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) (location.getX() - 1), (int) location.getY(),
				(int) location.getZ()))) {
			if (!cartello_presente(world.getBlockAt(
					(int) (location.getX() - 1), (int) location.getY(),
					(int) location.getZ()), world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) location.getX(), (int) (location.getY() - 1),
				(int) location.getZ()))) {
			if (!cartello_presente(world.getBlockAt((int) location.getX(),
					(int) (location.getY() - 1), (int) location.getZ()), world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) location.getX(), (int) location.getY(),
				(int) (location.getZ() + 1)))) {
			if (!cartello_presente(world.getBlockAt((int) location.getX(),
					(int) location.getY(), (int) (location.getZ() + 1)), world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) location.getX(), (int) location.getY(),
				(int) (location.getZ() - 1)))) {
			if (!cartello_presente(world.getBlockAt((int) location.getX(),
					(int) location.getY(), (int) (location.getZ() - 1)), world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) (location.getX() - 1), (int) (location.getY() - 1),
				(int) location.getZ()))) {
			if (!cartello_presente(world.getBlockAt((int) (location.getX() - 1),
					(int) (location.getY() - 1), (int) location.getZ()), world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) (location.getX() + 1), (int) (location.getY() - 1),
				(int) location.getZ()))) {
			if (!cartello_presente(world.getBlockAt((int) (location.getX() + 1),
					(int) (location.getY() - 1), (int) location.getZ()), world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) location.getX(), (int) (location.getY() - 1),
				(int) (location.getZ() + 1)))) {
			if (!cartello_presente(world.getBlockAt((int) location.getX(),
					(int) (location.getY() - 1), (int) (location.getZ() + 1)),
					world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) location.getX(), (int) (location.getY() - 1),
				(int) (location.getZ() - 1)))) {
			if (!cartello_presente(world.getBlockAt((int) location.getX(),
					(int) (location.getY() - 1), (int) (location.getZ() - 1)),
					world)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Uses the same nine probes in the same order as find_object, but the first protected object
	 * found returns true only when it already has a private sign.
	 */
	public static boolean find_object_lever(Location location, World world) {
		if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) (location.getX() + 1), (int) location.getY(),
				(int) location.getZ()))) {
			if (cartello_presente(world.getBlockAt((int) (location.getX() + 1),
					(int) location.getY(), (int) location.getZ()), world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) (location.getX() - 1), (int) location.getY(),
				(int) location.getZ()))) {
			if (cartello_presente(world.getBlockAt((int) (location.getX() - 1),
					(int) location.getY(), (int) location.getZ()), world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) location.getX(), (int) (location.getY() - 1),
				(int) location.getZ()))) {
			if (cartello_presente(world.getBlockAt((int) location.getX(),
					(int) (location.getY() - 1), (int) location.getZ()), world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) location.getX(), (int) location.getY(),
				(int) (location.getZ() + 1)))) {
			if (cartello_presente(world.getBlockAt((int) location.getX(),
					(int) location.getY(), (int) (location.getZ() + 1)), world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) location.getX(), (int) location.getY(),
				(int) (location.getZ() - 1)))) {
			if (cartello_presente(world.getBlockAt((int) location.getX(),
					(int) location.getY(), (int) (location.getZ() - 1)), world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) (location.getX() - 1), (int) (location.getY() - 1),
				(int) location.getZ()))) {
			if (cartello_presente(world.getBlockAt((int) (location.getX() - 1),
					(int) (location.getY() - 1), (int) location.getZ()), world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) (location.getX() + 1), (int) (location.getY() - 1),
				(int) location.getZ()))) {
			if (cartello_presente(world.getBlockAt((int) (location.getX() + 1),
					(int) (location.getY() - 1), (int) location.getZ()), world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) location.getX(), (int) (location.getY() - 1),
				(int) (location.getZ() + 1)))) {
			if (cartello_presente(world.getBlockAt((int) location.getX(),
					(int) (location.getY() - 1), (int) (location.getZ() + 1)),
					world)) {
				return true;
			}
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) location.getX(), (int) (location.getY() - 1),
				(int) (location.getZ() - 1)))) {
			if (cartello_presente(world.getBlockAt((int) location.getX(),
					(int) (location.getY() - 1), (int) (location.getZ() - 1)),
					world)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps the first of six neighbour positions holding a protected id to a byte: +X gives 4, -X
	 * gives 5, +Z gives 2, -Z gives 3, below -X gives 5, and below +X gives 4. It returns 1 when
	 * none match. The four positions below on the Z axis used by find_object are not probed here.
	 */
	public static byte find_object_byte(Location location, World world) {
		if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) (location.getX() + 1), (int) location.getY(),
				(int) location.getZ()))) {
			return 4;
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) (location.getX() - 1), (int) location.getY(),
				(int) location.getZ()))) {
			return 5;
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) location.getX(), (int) location.getY(),
				(int) (location.getZ() + 1)))) {
			return 2;
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) location.getX(), (int) location.getY(),
				(int) (location.getZ() - 1)))) {
			return 3;
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) (location.getX() - 1), (int) (location.getY() - 1),
				(int) location.getZ()))) {
			return 5;
		} else if (oggetti_da_proteggere(world.getBlockTypeIdAt(
				(int) (location.getX() + 1), (int) (location.getY() - 1),
				(int) location.getZ()))) {
			return 4;
		}
		return 1;
	}

	/**
	 * Logs the given angle and returns 4 for every input.
	 */
	static byte azimut_player(float azimut) {
		log.info(azimut + "");
		return 4;
	}

	/**
	 * With all offsets at zero, this tests only whether the block at the location itself has id
	 * 68. It is an instance method, so it needs a protect_object object.
	 */
	public boolean find_object_sign(Location location, World world) {

		int X = (int) location.getX();
		int Y = (int) location.getY();
		int Z = (int) location.getZ();

		int X1 = 0;
		int Y1 = 0;
		int Z1 = 0;
		if (world.getBlockTypeIdAt(X + X1, Y + Y1, Z + Z1) == 68) {
			return true;
		}
		return false;
	}

	public void SignChange() {

	}

	/**
	 * Ids other than 71, 64, 96 and 107 always give false. For the listed ids, the open state is
	 * read from the data value, and which list of values counts as closed depends on the axis
	 * where both side blocks have id 0.
	 */
	public static boolean porta_aperta(Block block) {
		if ((block.getTypeId() != 71) && (block.getTypeId() != 64)
				&& (block.getTypeId() != 96) && (block.getTypeId() != 107))
			return false;
		Door door1 = (Door) block.getState().getData();

		// con questi valori dei dati la porta risulta chiusa
		if ((block.getFace(BlockFace.NORTH).getTypeId() == 0)
				&& (block.getFace(BlockFace.SOUTH).getTypeId() == 0)) {
			// With id 0 on both the north and south sides, these eight values count as closed. For
			// example, data 4 returns false and data 0 returns true.
			if ((door1.getData() == 12) || (door1.getData() == 4)
					|| (door1.getData() == 14) || (door1.getData() == 6)
					|| (door1.getData() == 11) || (door1.getData() == 3)
					|| (door1.getData() == 9) || (door1.getData() == 1)) {
				return false;
			} else {
				return true;
			}
		} else if ((block.getFace(BlockFace.WEST).getTypeId() == 0)
				&& (block.getFace(BlockFace.EAST).getTypeId() == 0)) {
			// With id 0 on both the west and east sides, a different set of eight values counts as
			// closed. For example, data 0 returns false and data 4 returns true.
			if ((door1.getData() == 10) || (door1.getData() == 15)
					|| (door1.getData() == 7) || (door1.getData() == 2)
					|| (door1.getData() == 13) || (door1.getData() == 5)
					|| (door1.getData() == 8) || (door1.getData() == 0)) {
				return false;
			} else {
				return true;
			}
		}

		// When neither axis has id 0 on both sides, the block is always reported open.
		return true;
	}

	// PERMETTE DI CHIUDERE AUTOMATICAMENTE LE PORTE
	public static void Chiudi_porta_automatica(final Block block, int secondi) {
		// Coordinates and world are captured as finals so that the Runnable can read them when it
		// runs later.
		final World world = block.getWorld();
		final int X = block.getX();
		final int Y = block.getY();
		final int Z = block.getZ();

		// Bukkit's scheduler counts in ticks, at 20 per second, so secondi of 5 gives a delay of
		// 100 ticks.
		long delay = secondi * 20;
		// A sync task runs on the main server thread, where world changes are allowed. It relies
		// on ObjectBlockListener.plugin being set before this call.
		ObjectBlockListener.plugin.getServer().getScheduler().scheduleSyncDelayedTask(ObjectBlockListener.plugin, new Runnable() {
			public void run() {
				log.info("siiiiiiiiiiiiiiiiiiiiiiii");
				// The four horizontal neighbours are checked independently rather than as an
				// else-if chain, so several adjacent doors can be closed by one task. Only doors
				// that porta_aperta reports open are toggled.
				if (((world.getBlockTypeIdAt(X + 1, Y, Z) == 64) || (world
						.getBlockTypeIdAt(X + 1, Y, Z) == 71))) {
					Block block = world.getBlockAt(X + 1, Y, Z);
					if (porta_aperta(block))
						chiudi_porta_automaticamente(world, X, Y, Z, 1, 0);
				}
				if (((world.getBlockTypeIdAt(X - 1, Y, Z) == 64) || (world
						.getBlockTypeIdAt(X - 1, Y, Z) == 71))) {
					Block block = world.getBlockAt(X - 1, Y, Z);
					if (porta_aperta(block))
						chiudi_porta_automaticamente(world, X, Y, Z, -1, 0);
				}
				if (((world.getBlockTypeIdAt(X, Y, Z + 1) == 64) || (world
						.getBlockTypeIdAt(X, Y, Z + 1) == 71))) {
					Block block = world.getBlockAt(X, Y, Z + 1);
					if (porta_aperta(block))
						chiudi_porta_automaticamente(world, X, Y, Z, 0, 1);
				}
				if (((world.getBlockTypeIdAt(X, Y, Z - 1) == 64) || (world
						.getBlockTypeIdAt(X, Y, Z - 1) == 71))) {
					Block block = world.getBlockAt(X, Y, Z - 1);
					if (porta_aperta(block))
						chiudi_porta_automaticamente(world, X, Y, Z, 0, -1);
				}
				// The block itself is toggled when it has id 71, or when the block at Z+1 has id
				// 64, and only if porta_aperta reports it open.
				if (((world.getBlockTypeIdAt(X, Y, Z) == 71) || (world
						.getBlockTypeIdAt(X, Y, Z + 1) == 64))) {
					Block block = world.getBlockAt(X, Y, Z);
					if (porta_aperta(block))
						chiudi_porta_automaticamente(world, X, Y, Z, 0, 0);
				}

			}
		}, delay);
	}

}
