/*
 * Checks a remote text file for a newer plugin version and reports the result to the server log or
 * to a player. readURL1 fetches a page over HTTP and returns its body without whitespace, or "0"
 * after reporting a non-200 status with a label from response. cerca_aggiornamento_avvio parses
 * that body as "version#link#", saves the link in Globali and keeps the version when it beats
 * Alerter.Version. The player methods read the static flags to choose their messages.
 */
package me.Lordevex.alerter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.logging.Logger;

import me.Lordevex.area.Area;

import org.bukkit.entity.Player;

// Read online files
public class readURL {

	/**
	 * Selects between the "new version" and "latest" messages in both player-facing methods.
	 */
	static boolean aggionamento_trovato = false;
	/**
	 * Set only when the online version is strictly greater than Alerter.Version.
	 */
	static float aggionamento_trovato_versione = 0;
	/**
	 * Any one of this, Alerter.auto_update or cerca_file being true enables the online check.
	 */
	static boolean search_update = true;

	// Logger
	public static Logger log = Logger.getLogger("Minecraft");

	/**
	 * With a null player, errors go to the log instead of a chat message; connection failures and
	 * timeouts are not caught here but thrown to the caller.
	 */
	public static String readURL1(String address, Player player)
			throws Exception {
		URL url = new URL(address);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setReadTimeout(5000);
		conn.setConnectTimeout(5000);
		// This call sends the request, so both timeouts must be set before it.
		int responseCode = conn.getResponseCode();

		if (responseCode == HttpURLConnection.HTTP_OK) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buff = new byte[1024];
			InputStream in = conn.getInputStream();
			int read;
			// Copies 1024-byte chunks until read returns -1 at end of stream.
			while ((read = in.read(buff)) != -1) {
				out.write(buff, 0, read);
			}
			// Every whitespace run is removed, so "1.5 # x #\n" becomes "1.5#x#".
			return out.toString().replaceAll("[\\s]+", "");
		} else {// error while downloading the file
			if (player != null) {
				player.sendMessage("Error: " + responseCode + " "
						+ response(responseCode));
			} else
				log.info(Globali.preffix + "Error while searcing upgrade: "
						+ responseCode + " " + response(responseCode));
		}
		// "0" has no '#', so in cerca_aggiornamento_avvio the first loop reads '0', then charAt(1)
		// throws; the catch leaves new_version at 0.
		return "0";
	}

	/**
	 * Codes without a case, such as 503, fall through to the text after the switch.
	 */
	static String response(int responseCode) {
		switch (responseCode) {

		case 200: {
			return "OK";
		}
		case 201: {
			return "Created";
		}
		case 202: {
			return "Accepted";
		}
		case 203: {
			return "Non-Authoritative Information";
		}
		case 204: {
			return "No Content";
		}
		case 205: {
			return "Reset Content";
		}
		case 206: {
			return "Partial Content";
		}
		case 300: {
			return "Multiple Choices";
		}
		case 301: {
			return "Moved Permanently";
		}
		case 302: {
			return "Temporary Redirect";
		}
		case 303: {
			return "See Other";
		}
		case 304: {
			return "Not Modified";
		}
		case 400: {
			return "Bad Requestd";
		}
		case 402: {
			return "Payment Required";
		}
		case 403: {
			return "Forbidden";
		}
		case 404: {
			return "Not Found";
		}
		case 405: {
			return "Method Not Allowed";
		}
		case 406: {
			return "Not Acceptable";
		}
		case 407: {
			return "Proxy Authentication Required";
		}
		case 408: {
			return "Request Time-Out";
		}
		case 409: {
			return "Conflict";
		}
		case 410: {
			return "Gone";
		}
		case 411: {
			return "Length Required";
		}
		case 412: {
			return "Precondition Failed";
		}
		case 413: {
			return "Request Entity Too Large";
		}
		case 414: {
			return "Request-URI Too Large";
		}
		case 500: {
			return "Internal Server Error";
		}
		case 501: {
			return "Not Implemented";
		}
		case 502: {
			return "Bad Gateway";
		}
		case 504: {
			return "Gateway Timeout";
		}

		}

		return "Error not Found!!! ";
	}

	// check for an update
	static void cerca_aggiornamento(Player player) {
		// there is an update?
		if (aggionamento_trovato) {
			// Uses the version stored by the last successful check.
			player.sendMessage(Area.prefixx_zone + Area.Colore_avviso
					+ "New version of Alerter v"
					+ Area.Colore_red + aggionamento_trovato_versione
					+ Area.Colore_avviso + " available!!!");
		} else// no, there isn't
			player.sendMessage(Area.prefixx_zone + Area.Colore_avviso
					+ "Your version of Alerter is the lastest!");
	}

	// if the player joins when there is an update
	public static void cerca_aggiornamento1(final Player player) {
		// is an update found and the auto update is deactivate?
		if (aggionamento_trovato && !Alerter.auto_update) {
			// Both messages are sent one second later on the server thread.
			long delay = 20; // 1 second
			// The task is registered under the plugin found by Globali.plugin_name.
			player.getServer().getScheduler().scheduleSyncDelayedTask(player.getServer().getPluginManager().getPlugin(Globali.plugin_name), new Runnable() {
				public void run() {
					player.sendMessage(Area.prefixx_zone + Area.Colore_avviso
							+ "New version of Alerter v"
							+ Area.Colore_red + aggionamento_trovato_versione
							+ Area.Colore_avviso + " available!!!");
					player.sendMessage(Area.prefixx_zone + Area.Colore_avviso
							+ "Write " + Area.Colore_green + "/al update"
							+ Area.Colore_avviso + " to upgrade to version:"
							+ Area.Colore_red + aggionamento_trovato_versione);
				}
			}, delay);
		}
	}

	/**
	 * Lets a check run even when search_update and auto_update are both off.
	 */
	public static boolean cerca_file = false;

	// check for an update
	static boolean cerca_aggiornamento_avvio() {
		// search the new version
		// only search if auto_update = true
		// or search_update = true
		// or the player wants to search if it is present
		if (search_update || Alerter.auto_update || cerca_file) {
			log.info(Globali.preffix
					+ "Searching upgrade...(maybe during few second)");
			// 0 means "nothing read": any failure in the try leaves it 0, so no result is logged
			// and false is returned.
			float new_version = 0;
			String link = "";
			// read the version info online ("version#link#")
			try {
				String page = readURL
						.readURL1(
								"http://updates.example/download/plugin/bukkit/Alerter/plugin_version.html",
								null);
				int pos = 0;
				String version_text = "";

				// For "2.1#abc#" this collects "2.1", skips the '#', then collects "abc" for the
				// link.
				while (page.charAt(pos) != '#') {
					version_text += page.charAt(pos);
					pos++;
				}
				pos++;
				while (page.charAt(pos) != '#') {
					link += page.charAt(pos);
					pos++;
				}

				// The link is stored before the version is parsed, so a non-numeric version still
				// replaces it.
				Globali.link_url = link;
				new_version = Float.parseFloat(version_text);
			} catch (Exception e) {
				log.info(Globali.preffix
						+ "Couldn't connect to the Alerter thread.");
			}
			// there is the update or not?
			if (new_version != 0) {
				// yes, the version here is lower
				if (Alerter.Version < new_version) {
					log.info(Globali.preffix + "New version available: Alerter v"
							+ new_version);
					aggionamento_trovato_versione = new_version;
					return true;
				} else {
					// no it isn't
					log.info(Globali.preffix
							+ "Your version of Alerter is the lastest!");
					return false;

				}
			}
		}
		// end
		return false;
	}

	// download and install
	public static void scarica_aggiornamento(String link) {
	}

}
