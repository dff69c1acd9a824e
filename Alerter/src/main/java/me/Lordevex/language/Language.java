/*
 * Turns one key=value language file into finished chat strings stored in the static fields of
 * Frasi, which the rest of the plugin reads after a load. Each loader first snapshots the prefix
 * and colour fields of Globali into a local prefix. Then, for most keys, it joins that prefix, a
 * colour from ChatColor or from Area's colour fields, and the looked-up text with its double
 * quotes removed. Language_main.Language_selected, Globali and the Area colour fields are all read
 * at call time, so they must hold their values before main or zip is called. Neither method
 * returns anything; besides the Frasi assignments, their only output is what they print.
 */
package me.Lordevex.language;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;
import me.Lordevex.area.Area;

import org.bukkit.ChatColor;

/**
 * Fills the static message fields of Frasi from a language file named after
 * Language_main.Language_selected. main reads it from the classpath and zip reads it from an
 * archive on disk. zip assigns fewer fields, so any field it skips keeps whatever an earlier load
 * put there.
 */
public class Language {
	/**
	 * Loads "language/<selected>.dat" through the class loader that loaded Alerter; with
	 * Language_selected set to "xx" the path is "language/xx.dat". Every field below is assigned
	 * only after props.load returns, so an IOException from load leaves all messages as they were
	 * before the call.
	 */
	public static void main(String archivio, String file) {
		// The selected value goes into the name exactly as it stands, so its letter case has to
		// match the file inside the jar, where resource lookups are case-sensitive. The field is
		// read at this point, so a change to the selection takes effect on the next call.
		String sConfigFile = "language/"
				+ Language_main.Language_selected + ".dat";
		// Class loader resource names use forward slashes and no leading slash, whatever the host
		// system.
		InputStream in = Alerter.class.getClassLoader()
				.getResourceAsStream(sConfigFile);
		// A Properties built with no defaults table, so each getProperty below can fall back only
		// to the literal default passed with it, never to text left over from an earlier load.
		Properties props = new Properties();
		try {
			props.load(in);
			// The prefix is read from Globali once per load and built into each message, so later
			// changes to Globali.preffix or its colours do not reach Frasi until this runs again.
			// It ends with Globali.colore_default, so text appended straight after it with no
			// colour of its own shows in that colour.
			String prefixx = Globali.colore_prefixx + Globali.preffix
					+ ChatColor.YELLOW + Globali.colore_default;
			// Author and website are kept exactly as written in the file, with no prefix and no
			// quote stripping.
			Frasi.Translater1 = props.getProperty("translater", "ExampleAuthor");
			Frasi.Website1 = props.getProperty("web", "http://www.plugin-home.example");
			// Fixed text rather than a file entry, so it is the same whatever language is
			// selected.
			Frasi.LANGUAGE1="English, Italian, German (TranslatorA & TranslatorB), French (TranslatorC), Portuguese(TranslatorD, TranslatorE), Spanish (TranslatorF), Czech (TranslatorG), Dutch (TranslatorH)";
			// Every message follows this pattern: prefix, then a colour, then the translated text,
			// or the English default when the key is absent, with every double quote removed.
			// Because getProperty is given a default, each field always ends up with a non-null
			// string. A value may be wrapped in quotes in the file, but a message can never
			// contain a literal double quote. Placeholders such as {AREA} or {PLAYER} stay in the
			// stored text.
			Frasi.frase_no_comando = prefixx
					+ ChatColor.RED
					+ props.getProperty("frase_no_comando",
							"You do not have permissions to use this command or you are NOT the area's Owner/exception!")
							.replaceAll("\"", "").replaceAll("\"", "");
			// Like frase_no_comando before it and the two messages after it, this takes its red
			// from ChatColor.RED rather than Area.Colore_red, so these four stay red whatever the
			// Area colour fields hold.
			Frasi.frase_no_permesso = prefixx
					+ ChatColor.RED
					+ props.getProperty("frase_no_permesso",
							"You do not have permissions to use this command!!!")
							.replaceAll("\"", "").replaceAll("\"", "");
			// Worked example of the quote step: a file line frase_zone_disable="Area is off"
			// yields the value "Area is off" with both quotes. replaceAll drops them, and the
			// field becomes prefixx, then the red code, then Area is off. replaceAll treats its
			// first argument as a regular expression, but a lone double quote has no special
			// meaning there, so it matches literally and no other character is touched.
			Frasi.frase_zone_disable = prefixx
					+ ChatColor.RED
					+ props.getProperty("frase_zone_disable",
							"Area is disabled from settings file!! set on true if you want to enabled").replaceAll("\"", "");
			// No placeholder here, so the stored text reads the same for every build refusal,
			// wherever it happens.
			Frasi.frase_no_costruire = prefixx
					+ ChatColor.RED
					+ props.getProperty("frase_no_costruire",
							"You do not have permissions to build here!")
							.replaceAll("\"", "");
			// Welcome and leave texts carry no prefix, only a fixed green or red from ChatColor.
			Frasi.frase_welcome = ChatColor.GREEN
					+ props.getProperty("frase_welcome", "Welcome to: {AREA}").replaceAll("\"", "");
			// The stored text still contains {AREA} literally; nothing in this method fills it in.
			// The colour code stands first, so it covers the whole line, including any text that
			// later takes the token's place, unless that text brings colour codes of its own.
			Frasi.frase_leave = ChatColor.RED
					+ props.getProperty("frase_leave", "You have left: {AREA}")
							.replaceAll("\"", "");
			// From here most messages take their colour from Area.Colore_avviso, Colore_red or
			// Colore_green instead of ChatColor. Those fields are read at this moment and must
			// already be set, and a later change to them does not reach the strings built here
			// until the next load.
			Frasi.frase_gia_settando = prefixx
					+ Area.Colore_avviso
					+ props.getProperty("frase_gia_settando",
							"You are alredy setting a area!!").replaceAll("\"", "");
			// The Area colour comes after prefixx, so in chat it overrides whatever colour prefixx
			// ends with for the rest of the line, and only the prefix part keeps Globali's
			// colours.
			Frasi.frase_inventario_pieno = prefixx + Area.Colore_red
					+ props.getProperty("frase_inventario_pieno",
							"Error your inventory is full!!").replaceAll("\"", "");
			// frase_set and frase_modify describe left and right click both selecting points.
			// frase_set_poligonal and frase_modify_poligonal near the end describe left click to
			// add and right click to remove. The two pairs exist side by side under different
			// keys.
			Frasi.frase_set = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_set",
							"Area set is enabled. Left-right click to select points").replaceAll("\"", "");
			Frasi.frase_cancel = prefixx + Area.Colore_red
					+ props.getProperty("frase_cancel", "Area setting cancelled").replaceAll("\"", "");
			// frase_cancel and frase_cancel1 share the same colour and differ only in key, so each
			// key in the file has to carry the wording for its own case.
			Frasi.frase_cancel1 = prefixx + Area.Colore_red
					+ props.getProperty("frase_cancel1",
							"You are not setting an area").replaceAll("\"", "");
			// Each lookup uses the exact key string written here. A missing or misspelt key in the
			// file falls back to the English default silently, with nothing printed to show it
			// happened.
			Frasi.frase_create_p1 = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_create_p1",
							"New Area {AREA} created successfully!").replaceAll("\"", "");
			// This missing-points message uses Colore_avviso, while the name-clash error just
			// below uses Colore_red, so the two create errors look different in chat.
			Frasi.frase_create_error = prefixx
					+ Area.Colore_avviso
					+ props.getProperty("frase_create_error",
							"You must set two points before creating an Area")
							.replaceAll("\"", "");
			// Green for a created area and red for a name clash, both keeping {AREA} as literal
			// text.
			Frasi.frase_create_error1 = prefixx + Area.Colore_red
					+ props.getProperty("frase_create_error1",
							"There is alredy an Area called: {AREA}").replaceAll("\"", "");
			Frasi.frase_protect_p2 = prefixx + Area.Colore_green
					+ props.getProperty("frase_protect_p2",
							"The Area {AREA} is protected").replaceAll("\"", "");
			Frasi.frase_protect_p3 = prefixx + Area.Colore_red
					+ props.getProperty("frase_protect_p3",
							"The Area {AREA} is alredy protected").replaceAll("\"", "");
			Frasi.frase_error1 = prefixx + Area.Colore_red
					+ props.getProperty("frase_error1",
							"The Area {AREA} does NOT exist").replaceAll("\"", "");
			// The four point messages come in two pairs, plain keys for setting and keys with a 1
			// suffix for modifying, all in Colore_avviso and with no placeholders.
			Frasi.frase_first_point = prefixx + Area.Colore_avviso
					+ props.getProperty("frase_first_point", "First point set").replaceAll("\"", "");
			Frasi.frase_second_point = prefixx + Area.Colore_avviso
					+ props.getProperty("frase_second_point", "Second point set").replaceAll("\"", "");
			Frasi.frase_first_point1 = prefixx + Area.Colore_avviso
					+ props.getProperty("frase_first_point1", "First point modify").replaceAll("\"", "");
			Frasi.frase_second_point1 = prefixx + Area.Colore_avviso
					+ props.getProperty("frase_second_point1", "Second point modify").replaceAll("\"", "");
			// {ID} is left as literal text in the template; this method does not look up what
			// should replace it.
			Frasi.frase_point_error = prefixx
					+ Area.Colore_red
					+ props.getProperty("frase_point_error",
							"You must be holding the selection tool to set points: {ID}").replaceAll("\"", "");
			// {1} and {2} are positional tokens kept verbatim. The whole value is treated as plain
			// text here, so a translation may reorder them or move them anywhere in the sentence.
			Frasi.frase_expandup = prefixx + Area.Colore_green
					+ props.getProperty("frase_expandup",
							"The Area {AREA} extendup from {1} to {2}").replaceAll("\"", "");
			// frase_expanddown mirrors frase_expandup, with the same colour and the same two
			// positional tokens after {AREA}.
			Frasi.frase_expanddown = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_expanddown",
							"The Area {AREA} extenddown from {1} to {2}").replaceAll("\"", "");
			// The 0 and 130 in this default are fixed text, not computed here, so they read the
			// same for every area unless the file supplies other wording.
			Frasi.frase_expandmax = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_expandmax",
							"The Area {AREA} is expand from 0 to 130").replaceAll("\"", "");
			Frasi.frase_error2 = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_error2",
							"The Area {AREA} is expand from 0 to 130").replaceAll("\"", "");
			Frasi.frase_error2 = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_error2",
							"The Area {AREA} is expand from 0 to 130").replaceAll("\"", "");
			// frase_modifyconfirm_p1 and frase_modifyconfirm further down are separate keys with
			// different defaults, so a language file has to provide both to translate both.
			Frasi.frase_modifyconfirm_p1 = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_modifyconfirm_p1",
							"The Area {AREA} is modify successfully!").replaceAll("\"", "");
			// frase_modify uses the same click wording as frase_set; the polygon variant for
			// modifying is assigned near the end of the method.
			Frasi.frase_modify = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_modify",
							"Modify Area enabled. Left-right click select points").replaceAll("\"", "");
			// {1} is kept verbatim. The words "(block square)" belong only to the English default,
			// so a translation supplies its own unit wording.
			Frasi.frase_create_error4 = prefixx
					+ Area.Colore_red
					+ props.getProperty("frase_create_error4",
							"You can Not create an area bigger then: {1} (block square)").replaceAll("\"", "");
			Frasi.frase_addex = prefixx + Area.Colore_green
					+ props.getProperty("frase_addex",
							"The player {PLAYER} is an exception for region {AREA}").replaceAll("\"", "");
			// The four exception messages share the {PLAYER} and {AREA} tokens; the two that
			// report success are green and the two that report a conflict are red.
			Frasi.frase_addex_errore = prefixx
					+ Area.Colore_red
					+ props.getProperty("frase_addex_errore",
							"The player {PLAYER} is alredy an exception for region {AREA}").replaceAll("\"", "");
			Frasi.frase_remex = prefixx + Area.Colore_green
					+ props.getProperty("frase_remex",
							"The player {PLAYER} is removed to exception for region {AREA}").replaceAll("\"", "");
			Frasi.frase_remex_errore = prefixx
					+ Area.Colore_red
					+ props.getProperty("frase_remex_errore",
							"The player {PLAYER} is NOT a exception for region {AREA}").replaceAll("\"", "");
			Frasi.frase_modifyconfirm = prefixx + Area.Colore_green
					+ props.getProperty("frase_modifyconfirm",
							"The Area {AREA} is modify").replaceAll("\"", "");
			// The default ends with a colon and a space. Properties keeps trailing spaces in a
			// file value, so that space survives in a translation only if the file's line also
			// ends with one.
			Frasi.frase_information_required = prefixx + Area.Colore_red
					+ props.getProperty("frase_information_required",
							"More information required!!: ").replaceAll("\"", "");
			// Red with {AREA}, the counterpart of the green frase_protect_p2 above.
			Frasi.frase_non_protetta = prefixx + Area.Colore_red
					+ props.getProperty("frase_non_protetta",
							"The Area {AREA} is unprotected!!!").replaceAll("\"", "");
			// These messages have no colour between the prefix and the text, so they show in the
			// colour prefixx ends with.
			Frasi.frase_mobspawn = prefixx
					+ props.getProperty("frase_mobspawn",
							"You must write 'true' or 'false'").replaceAll("\"", "");
			// Quote stripping applies only to the template read from the file; any text that later
			// takes the place of {MSG} is not touched by this method.
			Frasi.frase_welcomemsgset = prefixx
					+ props.getProperty("frase_welcomemsgset",
							"New welcome messagge for {AREA} set: {MSG}")
							.replaceAll("\"", "");
			// The leave counterpart of frase_welcomemsgset, keeping the same two tokens, {AREA}
			// and {MSG}.
			Frasi.frase_leavemsgset = prefixx
					+ props.getProperty("frase_leavemsgset",
							"New leave messagge for {AREA} set: {MSG}")
							.replaceAll("\"", "");
			// {TRUE/FALSE} is a single token with the slash inside the braces, kept verbatim like
			// {AREA}.
			Frasi.frase_showleave = prefixx
					+ props.getProperty("frase_showleave",
							"Show leave message for {AREA} set to: {TRUE/FALSE}")
							.replaceAll("\"", "");
			Frasi.frase_showwelcome = prefixx
					+ props.getProperty("frase_showwelcome",
							"Show welcome message for {AREA} set to: {TRUE/FALSE}")
							.replaceAll("\"", "");
			Frasi.frase_vita_massima = prefixx + Area.Colore_avviso
					+ props.getProperty("frase_vita_massima",
							"Maximum health").replaceAll("\"", "");
			// frase_setpvp, frase_healthregen and frase_prevententryset share {AREA} and
			// {TRUE/FALSE}, and none of them adds a colour of its own after the prefix.
			Frasi.frase_setpvp = prefixx
					+ props.getProperty("frase_setpvp",
							"PVP for area {AREA} set to: {TRUE/FALSE}").replaceAll("\"", "");
			Frasi.frase_healthregen = prefixx
					+ props.getProperty("frase_healthregen",
							"Health-regen for area {AREA} set to: {TRUE/FALSE}")
							.replaceAll("\"", "");
			Frasi.frase_prevententryset = prefixx
					+ props.getProperty("frase_prevententryset",
							"Prevent-entry for area {AREA} set to: {TRUE/FALSE}")
							.replaceAll("\"", "");
			// The warp messages split the same way as the exception ones: green for the two
			// confirmations, red for the two refusals.
			Frasi.frase_setwarp = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_setwarp",
							"You have set warp for region: {AREA}").replaceAll("\"", "");
			Frasi.frase_setwarp_error = prefixx + Area.Colore_red
					+ props.getProperty("frase_setwarp_error",
							"You must be into an area to set warp!!").replaceAll("\"", "");
			Frasi.frase_warp = prefixx + Area.Colore_green
					+ props.getProperty("frase_warp", "Teleporting to area: {AREA}").replaceAll("\"", "");
			Frasi.frase_warp_error = prefixx + Area.Colore_red
					+ props.getProperty("frase_warp_error",
							"Can NOT teleport into a private area!!!").replaceAll("\"", "");
			// {AREA} and {1} appear together here, a named token and a positional one in the same
			// template.
			Frasi.frase_rename = prefixx + Area.Colore_green
					+ props.getProperty("frase_rename", "The Area {AREA} is renamed to {1}").replaceAll("\"", "");
			// A red refusal with no placeholder, so the text is the same for every region.
			Frasi.frase_prevententry = prefixx
					+ Area.Colore_red
					+ props.getProperty("frase_prevententry",
							"You do not have the required permissions to enter this region!").replaceAll("\"", "");
			// The list header has a colour but no prefix.
			Frasi.frase_list = Area.Colore_avviso
					+ props.getProperty("frase_list", "List:").replaceAll("\"", "");
			Frasi.frase_delete = prefixx + Area.Colore_red
					+ props.getProperty("frase_delete", "The Area {AREA} is  deleted").replaceAll("\"", "");
			// Both {PLAYER} and {AREA} stay in this template, and a translation may put them in
			// either order.
			Frasi.frase_owner = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_owner",
							"The player {PLAYER} is the new owner for area: {AREA}").replaceAll("\"", "");
			// Info labels (owner, exceptions, flags, size, world) are stored bare, with no prefix
			// and no colour, only quotes stripped.
			Frasi.Owner = props.getProperty("Owner", "Owner:").replaceAll("\"", "");
			// When a label key is absent from the file, each label becomes its English default,
			// for example Owner: for the key Owner.
			Frasi.Exceptions = props.getProperty("Exceptions", "Exceptions:").replaceAll("\"", "");
			Frasi.Showelcome = props.getProperty("Showelcome", "Showelcome:").replaceAll("\"", "");
			Frasi.Sholeave = props.getProperty("Sholeave", "Sholeave:").replaceAll("\"", "");
			Frasi.Prevent_entry = props.getProperty("Prevent_entry", "Prevent entry:").replaceAll("\"", "");
			// Each label default ends with a colon, so a value written after it reads as label:
			// value. A translated label has to include its own colon for the line to look the
			// same.
			Frasi.Protected = props.getProperty("Protected", "Protected:").replaceAll("\"", "");
			Frasi.Area_size = props.getProperty("Area_size", "Area size:").replaceAll("\"", "");
			Frasi.PVP_Enabled = props.getProperty("PVP_Enabled", "PVP Enabled:").replaceAll("\"", "");
			Frasi.Health_regen = props.getProperty("Health_regen", "Health regen:").replaceAll("\"", "");
			Frasi.Mob_Spawn = props.getProperty("Mob_Spawn", "Mob Spawn:").replaceAll("\"", "");
			Frasi.World = props.getProperty("World", "World:").replaceAll("\"", "");
			// {BLOCK} is kept verbatim, and the message is red through Area.Colore_red.
			Frasi.frase_materiale_vietato = prefixx + Area.Colore_red
					+ props.getProperty("frase_materiale_vietato",
							"The block {BLOCK} is in this server forbidden").replaceAll("\"", "");
			// From here to frase_blocco_porta1, the lock messages use {OBJECT}, and
			// frase_create_sign also adds {PLAYER}. Success is green, the bypass notice and the
			// destroy refusal are in Colore_avviso, and the remaining refusals are red.
			Frasi.frase_create_sign = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_create_sign",
							"You have lock this {OBJECT} for {PLAYER}").replaceAll("\"", "");
			Frasi.frase_bypass = prefixx
					+ Area.Colore_avviso
					+ props.getProperty("frase_bypass",
							"You have bypass the protection of this {OBJECT}").replaceAll("\"", "");
			// This loader gives frase_destroy Colore_avviso.
			Frasi.frase_destroy = prefixx
					+ Area.Colore_avviso
					+ props.getProperty("frase_destroy",
							"You don't have permissions to destroy this {OBJECT}").replaceAll("\"", "");
			Frasi.frase_open = prefixx
					+ Area.Colore_red
					+ props.getProperty("frase_open",
							"You don't have permissions to open this {OBJECT}").replaceAll("\"", "");
			Frasi.frase_uso = prefixx
					+ Area.Colore_red
					+ props.getProperty("frase_uso",
							"You don't have permissions to use this {OBJECT}").replaceAll("\"", "");
			// lock_no has no {OBJECT} token, so it reads the same for every kind of object.
			Frasi.lock_no = prefixx + Area.Colore_red
					+ props.getProperty("lock_no", "You don't have permissions to Lock Object").replaceAll("\"", "");
			Frasi.frase_blocco_porta = prefixx
					+ Area.Colore_red
					+ props.getProperty("frase_blocco_porta",
							"You don't have permissions to destroy block under a protected door").replaceAll("\"", "");
			Frasi.frase_blocco_porta1 = prefixx
					+ Area.Colore_red
					+ props.getProperty("frase_blocco_porta1",
							"You don't have permissions to destroy block near a protected trapdoor").replaceAll("\"", "");
			// The # before {1} is plain text; only the braces mark the token.
			Frasi.frase_warning_error = prefixx + Area.Colore_red
					+ props.getProperty("frase_warning_error",
							"The warning #{1} doesn't exist!!!").replaceAll("\"", "");
			// {1} stands alone in this template, and the message is green like the warp
			// confirmation.
			Frasi.frase_teleport = prefixx + Area.Colore_green
					+ props.getProperty("frase_teleport", "Teleporting to {1}").replaceAll("\"", "");
			// The four update messages all use Colore_avviso; three of them carry a {VERSION}
			// token, and frase_last has none.
			Frasi.frase_new_version = prefixx
					+ Area.Colore_avviso
					+ props.getProperty("frase_new_version",
							"New version available: {VERSION}")
							.replaceAll("\"", "");
			Frasi.frase_reloading = prefixx
					+ Area.Colore_avviso
					+ props.getProperty(
							"frase_reloading",
							"Reloading server to update plugin to version {VERSION}....")
							.replaceAll("\"", "");
			Frasi.frase_updating = prefixx
					+ Area.Colore_avviso
					+ props.getProperty("frase_updating",
							"Updating plugin to version {VERSION}....")
							.replaceAll("\"", "");
			Frasi.frase_last = prefixx
					+ Area.Colore_avviso
					+ props.getProperty("frase_last",
							"Your version of Alerter is the lastest!")
							.replaceAll("\"", "");
			// {COMMAND} is the only token here, and the message is red through Area.Colore_red.
			Frasi.frase_no_permesso1 = prefixx
					+ Area.Colore_red
					+ props.getProperty("frase_no_permesso1",
							"You do NOT have permission to use: {COMMAND}")
							.replaceAll("\"", "");
			Frasi.Settings_reloaded = prefixx
					+ Area.Colore_avviso
					+ props.getProperty("Settings_reloaded",
							"Settings reloaded").replaceAll("\"", "");
			// Stored bare, with {CREATOR} and {TRANSLATE} left as placeholders.
			Frasi.created = props.getProperty("created",
					"Plugin created by: {CREATOR}").replaceAll("\"", "");
			// translate keeps {TRANSLATE} and created keeps {CREATOR}. Neither gets a prefix or
			// colour, so each is stored as plain text minus double quotes.
			Frasi.translate = props.getProperty("translate",
					"Plugin translate by: {TRANSLATE}").replaceAll("\"", "");
			// The three warning templates carry {OBJECT}, {PLAYER} or {COMMAND}, and like
			// frase_mobspawn they take no colour field after the prefix.
			Frasi.warning_place = prefixx
					+ props.getProperty("warning_place",
							"Detected {OBJECT} placing by: {PLAYER}").replaceAll("\"", "");
			Frasi.warning_destroy = prefixx
					+ props.getProperty("warning_destroy",
							"Detected {OBJECT} destroy caused by: {PLAYER}").replaceAll("\"", "");
			Frasi.warning_command = prefixx
					+ props.getProperty("warning_command",
							"{PLAYER} use a command: {COMMAND}").replaceAll("\"", "");
			// Help texts are stored bare, without prefix or colour.
			Frasi.help_alid = props.getProperty("help_alid",
					"Teleports you to ID location history.")
							.replaceAll("\"", "");
			// The doubled single quotes in this default are two apostrophes, not an escape.
			// Properties treats a single quote as an ordinary character, so a file value keeps
			// them exactly as written, and only double quotes are removed.
			Frasi.help_reload = props.getProperty("help_reload",
					"reload settings ''Alerter.dat''").replaceAll("\"", "");
			Frasi.help_update = props.getProperty("help_update",
					"reload settings ''Alerter.dat''").replaceAll("\"", "");
			// The key is the bare word help, distinct from every help_ key. Properties matches
			// keys exactly, so a help= line in the file sets only this field.
			Frasi.help = props.getProperty("help", "Show help").replaceAll(
					"\"", "");
			Frasi.help_altp = props.getProperty("help_altp",
					"Teleport player to player").replaceAll("\"", "");
			Frasi.help_area = props.getProperty("help_area",
					"Show command and help of Area create....").replaceAll(
							"\"", "");
			Frasi.help_private = props.getProperty("help_private",
					"Show help to protect door, chest, furnace...").replaceAll(
							"\"", "");
			Frasi.help_page = props.getProperty("help_page",
					"show help page {1}").replaceAll("\"", "");
			// {1/2} is one token with a slash inside, distinct from the {1} that help_page uses
			// just above.
			Frasi.help_page1 = props.getProperty("help_page1", "page {1/2}")
					.replaceAll("\"", "");
			Frasi.help_set = props.getProperty("help_set", "Set a new Area.")
					.replaceAll("\"", "");
			Frasi.help_create = props.getProperty("help_create",
					"create a new Area.").replaceAll("\"", "");
			Frasi.help_cancel = props.getProperty("help_cancel",
					"cancel set or modify an Area").replaceAll("\"", "");
			Frasi.help_modify = props.getProperty("help_modify",
					"modify an Area.").replaceAll("\"", "");
			Frasi.help_confirm = props.getProperty("help_confirm",
					"cofirm modify").replaceAll("\"", "");
			Frasi.help_delete = props.getProperty("help_delete", "delete Area")
					.replaceAll("\"", "");
			Frasi.help_protect = props.getProperty("help_protect",
					"protect Area").replaceAll("\"", "");
			Frasi.help_unprotect = props.getProperty("help_unprotect",
					"unprotect Area").replaceAll("\"", "");
			Frasi.help_add = props.getProperty("help_add",
					"allow player bypass protection").replaceAll("\"", "");
			Frasi.help_remove = props.getProperty("help_remove",
					"remove player bypass protection").replaceAll("\"", "");
			Frasi.help_up = props.getProperty("help_up", "expand up Area")
					.replaceAll("\"", "");
			Frasi.help_down = props.getProperty("help_down",
					"expand down Area").replaceAll("\"", "");
			// The & in this default is plain text; neither Properties nor the quote stripping
			// gives it any meaning.
			Frasi.help_max = props.getProperty("help_max",
					"expand down & up Area from bedrock to sky").replaceAll(
							"\"", "");
			Frasi.help_wmsg = props.getProperty("help_wmsg",
					"message entry area").replaceAll("\"", "");
			Frasi.help_lmsg = props.getProperty("help_lmsg",
					"message leave area").replaceAll("\"", "");
			Frasi.help_swmsg = props.getProperty("help_swmsg",
					"show welcomemsg").replaceAll("\"", "");
			Frasi.help_slmsg = props
					.getProperty("help_slmsg", "show leavemsg")
					.replaceAll("\"", "");
			Frasi.help_pvp = props.getProperty("help_pvp",
					"allow PVP in area").replaceAll("\"", "");
			Frasi.help_info = props.getProperty("help_info", "Show help of Area")
					.replaceAll("\"", "");
			Frasi.help_mobs = props.getProperty("help_mobs",
					"mobs can spawn in the Area.").replaceAll("\"", "");
			Frasi.help_healthr = props.getProperty("help_healthr",
					"activate/deactivate health regen").replaceAll("\"", "");
			Frasi.help_rename = props.getProperty("help_rename",
					"activate/deactivate health regen").replaceAll("\"", "");
			Frasi.help_protect1 = props
					.getProperty("help_protect1",
							"You can protect: door(wood, iron, trapdoor), chest, furnace, lever, dispenser, fence door")
							.replaceAll("\"", "");
			// This long default is one logical line. A translation spread over several lines in
			// the file needs a backslash at the end of each broken line, because load joins lines
			// only then. Its only token is {COMMAND}.
			Frasi.help_descrip = props
					.getProperty("help_descrip",
							"To use this feature, place a signpost on the floor directly beside a object to be locked. Enter {COMMAND} as the first line. Your own name will automatically be entered on line 2 as the chest owner. Optionally type in the full names of two other users allowed to access the chest's inventory on lines 3 and 4.")
							.replaceAll("\"", "");
			// Reads the same key, Settings_reloaded, as Frasi.Settings_reloaded above, so both
			// fields hold the same text from one file entry.
			Frasi.frase_settings_reloaded = prefixx
					+ Area.Colore_avviso
					+ props.getProperty("Settings_reloaded",
							"Settings reloaded").replaceAll("\"", "");
			// {PLAYER} is kept verbatim, and this notice uses Colore_avviso rather than red.
			Frasi.frase_player_offline = prefixx
					+ Area.Colore_avviso
					+ props.getProperty("frase_player_offline",
							"The Player {PLAYER} is offline").replaceAll("\"", "");
			// Current_language, Website and Other_language are bare templates holding {LANGUAGE},
			// {WEBSITE} and {LIST}. Nothing in this method puts Website1 or LANGUAGE1 into them,
			// so the tokens stay as text.
			Frasi.Current_language = props.getProperty("Current_language",
					"Current language: {LANGUAGE}").replaceAll("\"", "");
			Frasi.Website = props.getProperty("Website", "Website: {WEBSITE}")
					.replaceAll("\"", "");
			Frasi.Other_language = props.getProperty("Other_language",
					"Other language: {LIST}").replaceAll("\"", "");
			// Searching_update and error_update both use Colore_avviso, so the failure notice
			// shows in the same colour as the search notice.
			Frasi.Searching_update = prefixx
					+ Area.Colore_avviso
					+ props.getProperty("Searching_update",
							"Searching upgrade...(maybe during few second)")
							.replaceAll("\"", "");
			Frasi.error_update = prefixx
					+ Area.Colore_avviso
					+ props.getProperty("error_update",
							"Couldn't connect to the Alerter thread.")
							.replaceAll("\"", "");
			// The economy messages from here use {MONEY}, {PLAYER} and {REASON}. Money taken or
			// received is green; a shortfall, a missing economy plugin, a missing account or a bad
			// number is red; and the two balance lines use Colore_avviso.
			Frasi.frase_denaro_insufficente = prefixx
					+ Area.Colore_red
					+ props.getProperty("frase_denaro_insufficente",
							"You dont have enough money")
							.replaceAll("\"", "");
			Frasi.frase_pagamaento = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_pagamaento",
							"{MONEY} has been taken from your account")
							.replaceAll("\"", "");
			Frasi.frase_pagamaento_ricevuto = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_pagamaento_ricevuto",
							"{MONEY} has been given to your account")
							.replaceAll("\"", "");
			Frasi.frase_iconomy_error = prefixx
					+ Area.Colore_red
					+ props.getProperty("frase_iconomy_error",
							"No Economy plugin detected on this server")
							.replaceAll("\"", "");
			// This and frase_pagamaento1 repeat the two payment messages above with ": {REASON}"
			// added after the account wording, each under its own key.
			Frasi.frase_pagamaento_ricevuto1 = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_pagamaento_ricevuto1",
							"{MONEY} has been given to your account: {REASON}")
							.replaceAll("\"", "");
			Frasi.frase_pagamaento1 = prefixx
					+ Area.Colore_green
					+ props.getProperty("frase_pagamaento1",
							"{MONEY} has been taken from your account: {REASON}")
							.replaceAll("\"", "");
			Frasi.frase_iconomy_error2 = prefixx + Area.Colore_red
					+ props.getProperty("frase_iconomy_error2",
							"No Account for {PLAYER} found!!!")
							.replaceAll("\"", "");
			Frasi.frase_balance = prefixx
					+ Area.Colore_avviso
					+ props.getProperty("frase_balance",
							"Your current balance is: {MONEY}")
							.replaceAll("\"", "");
			Frasi.frase_balance1 = prefixx
					+ Area.Colore_avviso
					+ props.getProperty("frase_balance1",
							"The current balance of {PLAYER} is: {MONEY}")
							.replaceAll("\"", "");
			Frasi.frase_numero_errore = prefixx
					+ Area.Colore_red
					+ props.getProperty("frase_numero_errore",
							"Last parameter is not a number")
							.replaceAll("\"", "");
			// Like the other setting echoes, this carries {AREA} and a value token, here {TAX},
			// with no colour after the prefix.
			Frasi.frase_tax_entry = prefixx
					+ props.getProperty("frase_tax_entry", "Tax-entry for {AREA} set to: {TAX}").replaceAll("\"", "");
			// Built like the info labels Owner to World, with a default that ends in a colon.
			Frasi.Tax_entry = props.getProperty("Tax_entry", "Tax entry:").replaceAll("\"", "");
			Frasi.tax_set=prefixx+Area.Colore_avviso+ props.getProperty("tax_set", "If you want to set up an area you will be charged {MONEY}" ).replaceAll("\"", "");
			Frasi.tax_set=prefixx+Area.Colore_avviso+ props.getProperty("tax_set", "If you want to set up an area you will be charged {MONEY}" ).replaceAll("\"", "");
			// The single quotes around Alerter.dat survive, since only double quotes are removed,
			// so a file value can use single quotes to mark a name inside the message.
			Frasi.function_deactivated=prefixx+Area.Colore_avviso+ props.getProperty("function_deactivated", "This function is deactivated from the 'Alerter.dat'!!!" ).replaceAll("\"", "");
			// frase_set_error1 uses Colore_avviso rather than red, unlike frase_create_error1.
			Frasi.frase_set_error1=prefixx+Area.Colore_avviso+ props.getProperty("frase_set_error1", "You can not set an area into another protect area!!!" ).replaceAll("\"", "");
			// The sign_* texts get no prefix, no colour and no placeholders, so each field holds
			// exactly what the file gives minus double quotes.
			Frasi.sign_conflict_no=props.getProperty("sign_conflict_no", "Other sign FOUND" ).replaceAll("\"", "");
			Frasi.sign_info=props.getProperty("sign_info", "click for info" ).replaceAll("\"", "");
			Frasi.sign_area_no=props.getProperty("sign_area_no", "NO Area Found" ).replaceAll("\"", "");
			Frasi.sign_owner_no=props.getProperty("sign_owner_no", "You are not the owner of Area" ).replaceAll("\"", "");
			// Each sign text is looked up under its own key, and none of the defaults carries a
			// token.
			Frasi.sign_permissions_no=props.getProperty("sign_permissions_no", "You have no permissions to use private" ).replaceAll("\"", "");
			Frasi.sign_money_no=props.getProperty("sign_money_no", "You have not enought money" ).replaceAll("\"", "");
			Frasi.sign_alerter_no=props.getProperty("sign_alerter_no", "Alerter is deactivated from settings" ).replaceAll("\"", "");
			Frasi.sign_protect_no=props.getProperty("sign_protect_no", "Protect object is deactivated from settings" ).replaceAll("\"", "");
			Frasi.sign_found_no=props.getProperty("sign_found_no", "No object to protect found" ).replaceAll("\"", "");
			// help_language and help_taxentry are also assigned by zip, with the same keys and
			// defaults.
			Frasi.help_language=props.getProperty("help_language", "view language and authors" ).replaceAll("\"", "");
			Frasi.help_taxentry=props.getProperty("help_taxentry", "Set a tax everytime a player enter in the area" ).replaceAll("\"", "");
			// {NUMBER} is kept as a token; frase_point_set and frase_point_unset differ only in
			// key and wording, and both use Colore_avviso.
			Frasi.frase_point_set=prefixx+Area.Colore_avviso+ props.getProperty("frase_point_set", "{NUMBER} point set" ).replaceAll("\"", "");
			Frasi.frase_point_unset=prefixx+Area.Colore_avviso+ props.getProperty("frase_point_unset", "{NUMBER} point cancelled" ).replaceAll("\"", "");
			Frasi.frase_set_poligonal=prefixx+Area.Colore_avviso+ props.getProperty("frase_set_poligonal", "Area set is enabled. Left click to select points and right click to delete previous point" ).replaceAll("\"", "");
			// Red for an empty point list, and red again two lines down for too many points.
			Frasi.frase_set_no_points=prefixx+Area.Colore_red+ props.getProperty("frase_set_no_points", "There is no points set!!" ).replaceAll("\"", "");
			
			// {NUMBER} is kept verbatim here too.
			Frasi.frase_set_oversize_error=prefixx+Area.Colore_red+ props.getProperty("frase_set_oversize_error", "You can not set over than {NUMBER} points!!" ).replaceAll("\"", "");
			// Starts with Area.colore_default and has no prefix.
			Frasi.Area_points=Area.colore_default + props.getProperty("Area_points", "Area_points:").replaceAll("\"", "");
			
			Frasi.frase_modify_poligonal=prefixx+Area.Colore_avviso+ props.getProperty("frase_modify_poligonal", "Modify Area enabled. Left click to select points and right click to delete previous point" ).replaceAll("\"", "");
			// {1} and {2} are positional tokens, as in frase_expandup.
			Frasi.frase_height=prefixx + Area.Colore_green
					+ props.getProperty("frase_height",
							"The height of Area {AREA} is from {1} to {2}").replaceAll("\"", "");
			// history_empty and the inventory messages after it are assigned only in this loader.
			Frasi.history_empty=prefixx + Area.Colore_red
					+ props.getProperty("history_empty",
							"Inventory history is empty!").replaceAll("\"", "");
			// Player_not_found and Inventory_self take their red from Area.Colore_red, unlike the
			// two that follow.
			Frasi.Player_not_found=prefixx + Area.Colore_red
					+ props.getProperty("Player_not_found",
							"Player {PLAYER} not found!").replaceAll("\"", "");
			Frasi.Inventory_self=prefixx + Area.Colore_red
					+ props.getProperty("Inventory_self",
							"Can not open your Inventory!").replaceAll("\"", "");
			// Uses ChatColor.RED directly, so these stay red whatever Area.Colore_red holds.
			Frasi.Inventory_protected=prefixx + ChatColor.RED
					+ props.getProperty("Inventory_protected",
							"{PLAYER}'s inventory is protected!").replaceAll("\"", "");
			// {PLAYER} is kept verbatim, and the message is red through ChatColor.RED.
			Frasi.Player_not_world=prefixx + ChatColor.RED
					+ props.getProperty("Player_not_world",
							"{PLAYER} is not in your world!").replaceAll("\"", "");
			// The key is "Trasform" with a capital T. Properties keys are case-sensitive, so a
			// line "trasform=..." in the file would not match and the default would be used.
			Frasi.trasform=prefixx + ChatColor.BLUE
					+ props.getProperty("Trasform",
							"Trasform blocks inside {AREA} to {ID}").replaceAll("\"", "");
			// help_height and help_inventory are bare help texts; zip sets help_height as well,
			// but not help_inventory.
			Frasi.help_height=props.getProperty("help_height", "Change the height of an area").replaceAll("\"", "");
			Frasi.help_inventory=props.getProperty("help_inventory", "Open a player's inventory").replaceAll("\"", "");
			// {NUMBER} is kept verbatim, and this message also takes ChatColor.RED directly.
			Frasi.frase_area_max_error=prefixx + ChatColor.RED
					+ props.getProperty("frase_area_max_error",
							"You can not create over {NUMBER} Areas").replaceAll("\"", "");
			// Reached only when load succeeded. Clearing props drops the parsed table once every
			// field holds its own string.
			in.close();
			props.clear();
		} catch (IOException e) {
			// Only IOException is handled here; in that case the messages keep their previous
			// values and the trace goes to standard error.
			e.printStackTrace();
		}
	}

	/**
	 * Loads the selected language from plugins/Alerter/data/language.zip. The path is relative, so
	 * it resolves against the process working directory. Every entry in the archive is listed on
	 * standard output, whether it matches or not.
	 */
	public static void zip() {
		ZipFile zip;
		// ZipException must be caught before IOException because it is a subclass. Either one ends
		// the scan, and entries already loaded keep their values.
		try {
			// Opening with ZipFile reads the archive's central directory, so entries() can list
			// names and sizes without reading any entry's data.
			zip = new ZipFile(new File("plugins/Alerter/data/language.zip"));
			// This is a raw Enumeration, hence the cast to ZipEntry below.
			Enumeration e = zip.entries();
			// The loop visits every entry and does not stop at the first match, so the whole
			// archive is walked on each call.
			while (e.hasMoreElements()) {
				// Directory entries also come through here and are printed like files.
				ZipEntry entry = (ZipEntry) e.nextElement();
				// getSize and getCompressedSize return -1 when the archive does not record them.
				System.out.println("File name: " + entry.getName()
						+ "; size: " + entry.getSize()
						+ "; compressed size: " + entry.getCompressedSize());
				InputStream is = zip.getInputStream(entry);
				new InputStreamReader(is);
				// The match is a substring test on the full entry name. A file inside a folder
				// matches, and so does any longer name ending the same way: with "xx" selected,
				// both "lang/xx.dat" and "yxx.dat" match. If several entries match, each is loaded
				// in archive order and the last one's values remain.
				if (entry.getName().contains(Language_main.Language_selected+".dat")) {
					// This is a fresh stream for the matched entry, read by load the same way as
					// in main: ISO 8859-1 with backslash escapes.
					InputStream in = zip.getInputStream(entry);
					// A fresh Properties is created for each matched entry, so keys from an
					// earlier matched entry never serve as fallbacks for a later one.
					Properties props = new Properties();
					try {
						// load reads to the end of the entry stream before any field changes, so a
						// parse failure on this entry leaves every message as it was.
						props.load(in);
						// Built the same way as in main, from Globali as it is at the moment this
						// entry is loaded.
						String prefixx = Globali.colore_prefixx
								+ Globali.preffix + ChatColor.YELLOW
								+ Globali.colore_default;
						Frasi.Translater1 = props.getProperty("translater", "ExampleAuthor");
						Frasi.Website1 = props.getProperty("web", "http://www.plugin-home.example");
						// Fixed text, shorter than the list main sets; whichever loader ran last
						// decides what LANGUAGE1 holds.
						Frasi.LANGUAGE1="English, Italian, German (TranslatorA & TranslatorB), French (TranslatorC)";
						// Same pattern as main: prefix, colour, translated text or English
						// default, with double quotes removed.
						Frasi.frase_no_comando = prefixx
								+ ChatColor.RED
								+ props.getProperty("frase_no_comando",
										"You do not have permissions to use this command or you are NOT the area's Owner/exception!")
										.replaceAll("\"", "").replaceAll("\"", "");
						Frasi.frase_no_permesso = prefixx
								+ ChatColor.RED
								+ props.getProperty("frase_no_permesso",
										"You do not have permissions to use this command!!!")
										.replaceAll("\"", "").replaceAll("\"", "");
						// The first four messages again take ChatColor.RED, so they stay red
						// whatever Area.Colore_red holds after this load.
						Frasi.frase_zone_disable = prefixx
								+ ChatColor.RED
								+ props.getProperty("frase_zone_disable",
										"Area is disabled from settings file!! set on true if you want to enabled").replaceAll("\"", "");
						Frasi.frase_no_costruire = prefixx
								+ ChatColor.RED
								+ props.getProperty("frase_no_costruire",
										"You do not have permissions to build here!")
										.replaceAll("\"", "");
						// As in main, welcome and leave take fixed ChatColor colours and no
						// prefix; only the line wrapping differs.
						Frasi.frase_welcome = ChatColor.GREEN
								+ props.getProperty("frase_welcome",
										"Welcome to: {AREA}").replaceAll("\"",
										"");
						Frasi.frase_leave = ChatColor.RED
								+ props.getProperty("frase_leave",
										"You have left: {AREA}").replaceAll(
										"\"", "");
						Frasi.frase_gia_settando = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("frase_gia_settando",
										"You are alredy setting a area!!")
										.replaceAll("\"", "");
						Frasi.frase_inventario_pieno = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_inventario_pieno",
										"Error your inventory is full!!")
										.replaceAll("\"", "");
						Frasi.frase_set = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_set",
										"Area set is enabled. Left-right click to select points").replaceAll(
										"\"", "");
						Frasi.frase_cancel = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_cancel",
										"Area setting cancelled").replaceAll(
										"\"", "");
						Frasi.frase_cancel1 = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_cancel1",
										"You are not setting an area")
										.replaceAll("\"", "");
						Frasi.frase_create_p1 = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_create_p1",
										"New Area {AREA} created successfully!")
										.replaceAll("\"", "");
						Frasi.frase_create_error = prefixx
								+ Area.Colore_avviso
								+ props.getProperty(
										"frase_create_error",
										"You must set two points before creating an Area")
										.replaceAll("\"", "");
						Frasi.frase_create_error1 = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_create_error1",
										"There is alredy an Area called: {AREA}")
										.replaceAll("\"", "");
						Frasi.frase_protect_p2 = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_protect_p2",
										"The Area {AREA} is protected")
										.replaceAll("\"", "");
						Frasi.frase_protect_p3 = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_protect_p3",
										"The Area {AREA} is alredy protected")
										.replaceAll("\"", "");
						Frasi.frase_error1 = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_error1",
										"The Area {AREA} does NOT exist")
										.replaceAll("\"", "");
						Frasi.frase_first_point = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("frase_first_point",
										"First point set").replaceAll("\"",
										"");
						Frasi.frase_second_point = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("frase_second_point",
										"Second point set").replaceAll("\"",
										"");
						Frasi.frase_first_point1 = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("frase_first_point1",
										"First point modify").replaceAll(
										"\"", "");
						Frasi.frase_second_point1 = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("frase_second_point1",
										"Second point modify").replaceAll(
										"\"", "");
						Frasi.frase_point_error = prefixx
								+ Area.Colore_red
								+ props.getProperty(
										"frase_point_error",
										"You must be holding the selection tool to set points: {ID}")
										.replaceAll("\"", "");
						Frasi.frase_expandup = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_expandup",
										"The Area {AREA} extendup from {1} to {2}")
										.replaceAll("\"", "");
						Frasi.frase_expanddown = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_expanddown",
										"The Area {AREA} extenddown from {1} to {2}")
										.replaceAll("\"", "");
						Frasi.frase_expandmax = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_expandmax",
										"The Area {AREA} is expand from 0 to 130")
										.replaceAll("\"", "");
						Frasi.frase_error2 = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_error2",
										"The Area {AREA} is expand from 0 to 130")
										.replaceAll("\"", "");
						Frasi.frase_error2 = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_error2",
										"The Area {AREA} is expand from 0 to 130")
										.replaceAll("\"", "");
						Frasi.frase_modifyconfirm_p1 = prefixx
								+ Area.Colore_green
								+ props.getProperty(
										"frase_modifyconfirm_p1",
										"The Area {AREA} is modify successfully!")
										.replaceAll("\"", "");
						Frasi.frase_modify = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_modify",
										"Modify Area enabled. Left-right click select points").replaceAll(
										"\"", "");
						Frasi.frase_create_error4 = prefixx
								+ Area.Colore_red
								+ props.getProperty(
										"frase_create_error4",
										"You can Not create an area bigger then: {1} (block square)")
										.replaceAll("\"", "");
						// The exception messages match main in keys, defaults and colours: green
						// on success, red on conflict.
						Frasi.frase_addex = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_addex",
										"The player {PLAYER} is an exception for region {AREA}").replaceAll("\"", "");
						Frasi.frase_addex_errore = prefixx
								+ Area.Colore_red
								+ props.getProperty(
										"frase_addex_errore",
										"The player {PLAYER} is alredy an exception for region {AREA}")
										.replaceAll("\"", "");
						Frasi.frase_remex = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_remex",
										"The player {PLAYER} is removed to exception for region {AREA}").replaceAll("\"", "");
						Frasi.frase_remex_errore = prefixx
								+ Area.Colore_red
								+ props.getProperty(
										"frase_remex_errore",
										"The player {PLAYER} is NOT a exception for region {AREA}")
										.replaceAll("\"", "");
						Frasi.frase_modifyconfirm = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_modifyconfirm",
										"The Area {AREA} is modify").replaceAll(
										"\"", "");
						// The default keeps the trailing colon and space, because getProperty
						// returns a default exactly as given.
						Frasi.frase_information_required = prefixx
								+ Area.Colore_red
								+ props.getProperty(
										"frase_information_required",
										"More information required!!: ")
										.replaceAll("\"", "");
						Frasi.frase_non_protetta = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_non_protetta",
										"The Area {AREA} is unprotected!!!").replaceAll("\"", "");
						// No colour between prefix and text here either, matching main for this
						// group of setting messages.
						Frasi.frase_mobspawn = prefixx
								+ props.getProperty("frase_mobspawn",
										"You must write 'true' or 'false'")
										.replaceAll("\"", "");
						Frasi.frase_welcomemsgset = prefixx
								+ props.getProperty("frase_welcomemsgset",
										"New welcome messagge for {AREA} set: {MSG}")
										.replaceAll("\"", "");
						Frasi.frase_leavemsgset = prefixx
								+ props.getProperty("frase_leavemsgset",
										"New leave messagge for {AREA} set: {MSG}")
										.replaceAll("\"", "");
						Frasi.frase_showleave = prefixx
								+ props.getProperty("frase_showleave",
										"Show leave message for {AREA} set to: {TRUE/FALSE}")
										.replaceAll("\"", "");
						Frasi.frase_showwelcome = prefixx
								+ props.getProperty("frase_showwelcome",
										"Show welcome message for {AREA} set to: {TRUE/FALSE}")
										.replaceAll("\"", "");
						Frasi.frase_vita_massima = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("frase_vita_massima",
										"Maximum health").replaceAll("\"", "");
						Frasi.frase_setpvp = prefixx
								+ props.getProperty("frase_setpvp",
										"PVP for area {AREA} set to: {TRUE/FALSE}").replaceAll(
										"\"", "");
						Frasi.frase_healthregen = prefixx
								+ props.getProperty("frase_healthregen",
										"Health-regen for area {AREA} set to: {TRUE/FALSE}")
										.replaceAll("\"", "");
						Frasi.frase_prevententryset = prefixx
								+ props.getProperty("frase_prevententryset",
										"Prevent-entry for area {AREA} set to: {TRUE/FALSE}")
										.replaceAll("\"", "");
						Frasi.frase_setwarp = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_setwarp",
										"You have set warp for region: {AREA}")
										.replaceAll("\"", "");
						Frasi.frase_setwarp_error = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_setwarp_error",
										"You must be into an area to set warp!!").replaceAll(
										"\"", "");
						Frasi.frase_warp = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_warp",
										"Teleporting to area: {AREA}").replaceAll("\"",
										"");
						Frasi.frase_warp_error = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_warp_error",
										"Can NOT teleport into a private area!!!").replaceAll("\"", "");
						Frasi.frase_rename = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_rename",
										"The Area {AREA} is renamed to {1}")
										.replaceAll("\"", "");
						Frasi.frase_prevententry = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_prevententry",
										"You do not have the required permissions to enter this region!").replaceAll(
										"\"", "");
						// frase_list keeps its colour but no prefix, as in main.
						Frasi.frase_list = Area.Colore_avviso
								+ props.getProperty("frase_list", "List:")
										.replaceAll("\"", "");
						Frasi.frase_delete = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_delete",
										"The Area {AREA} is  deleted")
										.replaceAll("\"", "");
						Frasi.frase_owner = prefixx
								+ Area.Colore_green
								+ props.getProperty(
										"frase_owner",
										"The player {PLAYER} is the new owner for area: {AREA}")
										.replaceAll("\"", "");
						// The info labels are set in the same order and with the same defaults as
						// in main.
						Frasi.Owner = props.getProperty("Owner", "Owner:")
								.replaceAll("\"", "");
						Frasi.Exceptions = props.getProperty("Exceptions",
								"Exceptions:").replaceAll("\"", "");
						Frasi.Showelcome = props.getProperty("Showelcome",
								"Showelcome:").replaceAll("\"", "");
						Frasi.Sholeave = props.getProperty("Sholeave",
								"Sholeave:").replaceAll("\"", "");
						Frasi.Prevent_entry = props.getProperty("Prevent_entry",
								"Prevent entry:").replaceAll("\"", "");
						Frasi.Protected = props.getProperty("Protected",
								"Protected:").replaceAll("\"", "");
						Frasi.Area_size = props.getProperty("Area_size",
								"Area size:").replaceAll("\"", "");
						Frasi.PVP_Enabled = props.getProperty("PVP_Enabled",
								"PVP Enabled:").replaceAll("\"", "");
						Frasi.Health_regen = props.getProperty("Health_regen",
								"Health regen:").replaceAll("\"", "");
						Frasi.Mob_Spawn = props.getProperty("Mob_Spawn",
								"Mob Spawn:").replaceAll("\"", "");
						Frasi.World = props.getProperty("World", "World:")
								.replaceAll("\"", "");
						Frasi.frase_materiale_vietato = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_materiale_vietato",
										"The block {BLOCK} is in this server forbidden").replaceAll("\"", "");
						Frasi.frase_create_sign = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_create_sign",
										"You have lock this {OBJECT} for {PLAYER}").replaceAll("\"", "");
						Frasi.frase_bypass = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("frase_bypass",
										"You have bypass the protection of this {OBJECT}").replaceAll(
										"\"", "");
						// Here frase_destroy gets Area.Colore_red, whereas main builds it with
						// Colore_avviso, so the colour a player sees follows whichever loader ran
						// last.
						Frasi.frase_destroy = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_destroy",
										"You don't have permissions to destroy this {OBJECT}").replaceAll("\"", "");
						Frasi.frase_open = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_open",
										"You don't have permissions to open this {OBJECT}").replaceAll(
										"\"", "");
						Frasi.frase_uso = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_uso",
										"You don't have permissions to use this {OBJECT}").replaceAll(
										"\"", "");
						Frasi.lock_no = prefixx
								+ Area.Colore_red
								+ props.getProperty("lock_no",
										"You don't have permissions to Lock Object").replaceAll("\"", "");
						Frasi.frase_blocco_porta = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_blocco_porta",
										"You don't have permissions to destroy block under a protected door").replaceAll("\"", "");
						Frasi.frase_blocco_porta1 = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_blocco_porta1",
										"You don't have permissions to destroy block near a protected trapdoor").replaceAll("\"", "");
						Frasi.frase_warning_error = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_warning_error",
										"The warning #{1} doesn't exist!!!").replaceAll(
										"\"", "");
						Frasi.frase_teleport = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_teleport",
										"Teleporting to {1}").replaceAll("\"", "");
						// The update messages match main: Colore_avviso throughout, with {VERSION}
						// in three of them.
						Frasi.frase_new_version = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("frase_new_version",
										"New version available: {VERSION}").replaceAll(
										"\"", "");
						Frasi.frase_reloading = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("frase_reloading",
										"Reloading server to update plugin to version {VERSION}....")
										.replaceAll("\"", "");
						Frasi.frase_updating = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("frase_updating",
										"Updating plugin to version {VERSION}....")
										.replaceAll("\"", "");
						Frasi.frase_last = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("frase_last",
										"Your version of Alerter is the lastest!")
										.replaceAll("\"", "");
						Frasi.frase_no_permesso1 = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_no_permesso1",
										"You do NOT have permission to use: {COMMAND}")
										.replaceAll("\"", "");
						Frasi.Settings_reloaded = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("Settings_reloaded",
										"Settings reloaded").replaceAll(
										"\"", "");
						// created and translate stay bare, with {CREATOR} and {TRANSLATE} kept as
						// text.
						Frasi.created = props.getProperty("created",
								"Plugin created by: {CREATOR}").replaceAll(
								"\"", "");
						Frasi.translate = props.getProperty("translate",
								"Plugin translate by: {TRANSLATE}")
								.replaceAll("\"", "");
						Frasi.warning_place = prefixx
								+ props.getProperty("warning_place",
										"Detected {OBJECT} placing by: {PLAYER}").replaceAll("\"", "");
						Frasi.warning_destroy = prefixx
								+ props.getProperty("warning_destroy",
										"Detected {OBJECT} destroy caused by: {PLAYER}").replaceAll("\"", "");
						Frasi.warning_command = prefixx
								+ props.getProperty("warning_command",
										"{PLAYER} use a command: {COMMAND}")
										.replaceAll("\"", "");
						Frasi.help_alid = props.getProperty("help_alid",
								"Teleports you to ID location history.")
								.replaceAll("\"", "");
						Frasi.help_reload = props.getProperty("help_reload",
								"reload settings ''Alerter.dat''").replaceAll(
								"\"", "");
						Frasi.help_update = props.getProperty("help_update",
								"reload settings ''Alerter.dat''").replaceAll(
								"\"", "");
						Frasi.help = props.getProperty("help", "Show help")
								.replaceAll("\"", "");
						Frasi.help_altp = props.getProperty("help_altp",
								"Teleport player to player")
								.replaceAll("\"", "");
						// Help texts in this loader are bare as in main, with double quotes
						// removed and no prefix or colour.
						Frasi.help_area = props.getProperty(
								"help_area",
								"Show command and help of Area create....")
								.replaceAll("\"", "");
						Frasi.help_private = props.getProperty(
								"help_private",
								"Show help to protect door, chest, furnace...")
								.replaceAll("\"", "");
						Frasi.help_page = props.getProperty("help_page",
								"show help page {1}").replaceAll("\"", "");
						// {1/2} is one token here, as in main.
						Frasi.help_page1 = props.getProperty("help_page1",
								"page {1/2}").replaceAll("\"", "");
						Frasi.help_set = props.getProperty("help_set",
								"Set a new Area.").replaceAll("\"", "");
						Frasi.help_create = props.getProperty("help_create",
								"create a new Area.").replaceAll("\"", "");
						Frasi.help_cancel = props.getProperty("help_cancel",
								"cancel set or modify an Area").replaceAll(
								"\"", "");
						Frasi.help_modify = props.getProperty("help_modify",
								"modify an Area.").replaceAll("\"", "");
						Frasi.help_confirm = props.getProperty("help_confirm",
								"cofirm modify").replaceAll("\"", "");
						Frasi.help_delete = props.getProperty("help_delete",
								"delete Area").replaceAll("\"", "");
						Frasi.help_protect = props.getProperty("help_protect",
								"protect Area").replaceAll("\"", "");
						Frasi.help_unprotect = props.getProperty(
								"help_unprotect", "unprotect Area").replaceAll(
								"\"", "");
						Frasi.help_add = props.getProperty("help_add",
								"allow player bypass protection").replaceAll(
								"\"", "");
						Frasi.help_remove = props.getProperty("help_remove",
								"remove player bypass protection").replaceAll(
								"\"", "");
						Frasi.help_up = props.getProperty("help_up",
								"expand up Area").replaceAll("\"", "");
						Frasi.help_down = props.getProperty("help_down",
								"expand down Area").replaceAll("\"", "");
						Frasi.help_max = props.getProperty("help_max",
								"expand down & up Area from bedrock to sky")
								.replaceAll("\"", "");
						Frasi.help_wmsg = props.getProperty("help_wmsg",
								"message entry area").replaceAll("\"", "");
						Frasi.help_lmsg = props.getProperty("help_lmsg",
								"message leave area").replaceAll("\"", "");
						Frasi.help_swmsg = props.getProperty("help_swmsg",
								"show welcomemsg").replaceAll("\"", "");
						Frasi.help_slmsg = props.getProperty("help_slmsg",
								"show leavemsg").replaceAll("\"", "");
						Frasi.help_pvp = props.getProperty("help_pvp",
								"allow PVP in area").replaceAll(
								"\"", "");
						Frasi.help_info = props.getProperty("help_info",
								"Show help of Area")
								.replaceAll("\"", "");
						Frasi.help_mobs = props.getProperty("help_mobs",
								"mobs can spawn in the Area.").replaceAll("\"",
								"");
						Frasi.help_healthr = props.getProperty("help_healthr",
								"activate/deactivate health regen").replaceAll(
								"\"", "");
						Frasi.help_rename = props.getProperty("help_rename",
								"activate/deactivate health regen").replaceAll(
								"\"", "");
						Frasi.help_protect1 = props
								.getProperty("help_protect1",
										"You can protect: door(wood, iron, trapdoor), chest, furnace, lever, dispenser, fence door")
								.replaceAll("\"", "");
						Frasi.help_descrip = props
								.getProperty("help_descrip",
										"To use this feature, place a signpost on the floor directly beside a object to be locked. Enter {COMMAND} as the first line. Your own name will automatically be entered on line 2 as the chest owner. Optionally type in the full names of two other users allowed to access the chest's inventory on lines 3 and 4.")
								.replaceAll("\"", "");
						// Same key as Settings_reloaded above, so both fields get the same text.
						Frasi.frase_settings_reloaded = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("Settings_reloaded",
										"Settings reloaded").replaceAll("\"",
										"");
						// {PLAYER} is kept verbatim, with the same Colore_avviso as in main.
						Frasi.frase_player_offline = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("frase_player_offline",
										"The Player {PLAYER} is offline")
										.replaceAll("\"", "");
						
						// Bare templates with {LANGUAGE}, {WEBSITE} and {LIST}, as in main.
						Frasi.Current_language = props.getProperty(
								"Current_language",
								"Current language: {LANGUAGE}").replaceAll(
								"\"", "");
						Frasi.Website = props.getProperty("Website",
								"Website: {WEBSITE}").replaceAll("\"", "");
						Frasi.Other_language = props.getProperty(
								"Other_language", "Other language: {LIST}")
								.replaceAll("\"", "");
						Frasi.Searching_update = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("Searching_update",
										"Searching upgrade...(maybe during few second)")
									.replaceAll("\"", "");
						Frasi.error_update = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("error_update",
										"Couldn't connect to the Alerter thread.")
									.replaceAll("\"", "");
						// The economy templates match main's keys, defaults and colours one for
						// one.
						Frasi.frase_denaro_insufficente = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_denaro_insufficente",
										"You dont have enough money")
										.replaceAll("\"", "");
						Frasi.frase_pagamaento = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_pagamaento",
										"{MONEY} has been taken from your account")
										.replaceAll("\"", "");
						Frasi.frase_pagamaento_ricevuto = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_pagamaento_ricevuto",
										"{MONEY} has been given to your account")
										.replaceAll("\"", "");
						Frasi.frase_iconomy_error = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_iconomy_error",
										"No Economy plugin detected on this server")
										.replaceAll("\"", "");
						Frasi.frase_pagamaento_ricevuto1 = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_pagamaento_ricevuto1",
										"{MONEY} has been given to your account: {REASON}")
										.replaceAll("\"", "");
						Frasi.frase_pagamaento1 = prefixx
								+ Area.Colore_green
								+ props.getProperty("frase_pagamaento1",
										"{MONEY} has been taken from your account: {REASON}")
										.replaceAll("\"", "");
						Frasi.frase_iconomy_error2 = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_iconomy_error2",
										"No Account for {PLAYER} found!!!")
										.replaceAll("\"", "");
						Frasi.frase_balance = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("frase_balance",
										"Your current balance is: {MONEY}")
										.replaceAll("\"", "");
						Frasi.frase_balance1 = prefixx
								+ Area.Colore_avviso
								+ props.getProperty("frase_balance1",
										"The current balance of {PLAYER} is: {MONEY}")
										.replaceAll("\"", "");
						Frasi.frase_numero_errore = prefixx
								+ Area.Colore_red
								+ props.getProperty("frase_numero_errore",
										"Last parameter is not a number")
										.replaceAll("\"", "");
						Frasi.frase_tax_entry = prefixx
								+ props.getProperty("frase_tax_entry", "Tax-entry for {AREA} set to: {TAX}")
								.replaceAll("\"", "");
						// This loader assigns only a few more fields from here on. tax_set, the
						// sign_* texts, the polygon point messages, the inventory messages and
						// others are not set here and keep whatever value they had before.
						Frasi.Tax_entry = props.getProperty("Tax_entry", "Tax entry:").replaceAll("\"", "");
						// These three help texts are the last fields zip assigns before closing
						// the entry.
						Frasi.help_language=props.getProperty("help_language", "view language and authors").replaceAll("\"", "");
						Frasi.help_taxentry=props.getProperty("help_taxentry", "Set a tax everytime a player enter in the area").replaceAll("\"", "");
						Frasi.help_height=props.getProperty("help_height", "Change the height of an area").replaceAll("\"", "");
						// Reached only after this entry loaded successfully; the loop then moves
						// on to the next entry.
						in.close();
						props.clear();
					} catch (IOException ex) {
						// A failure on one entry is printed, and the loop continues with the
						// remaining entries.
						ex.printStackTrace();
					}
				}
			}
			// Reached only when the scan ends without an exception escaping the loop; closing the
			// ZipFile also closes the input streams obtained from it.
			zip.close();
		} catch (ZipException ex) {
			// Raised, for instance, when the file exists but is not in zip format.
			ex.printStackTrace();
		} catch (IOException ex) {
			// Covers a missing or unreadable language.zip. It also covers a failure to open a
			// matched entry's stream, since that call sits outside the inner try, so such a
			// failure ends the whole scan.
			ex.printStackTrace();
		}
	}
}
