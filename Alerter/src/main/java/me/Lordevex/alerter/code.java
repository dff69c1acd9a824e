package me.Lordevex.alerter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Location;

/**
 * Text logs of alerts and area changes under plugins/Alerter/log, one file a kind and a day.
 */
public class code {

	static String cartella_log = "plugins/Alerter/log";

	/** Appends a dated line, without colour codes, with the place, to the file of that kind. */
	public static void log_lineatxt(String testo, String extra, Location luogo, String file) {
		Date ora = new Date();
		String riga = "[" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ora) + "] "
				+ (testo + " " + extra).trim().replaceAll("\u00a7.", "");
		if (luogo != null) {
			riga = riga + " (" + luogo.getWorld().getName() + " " + luogo.getBlockX() + " " + luogo.getBlockY() + " " + luogo.getBlockZ() + ")";
		}
		new File(cartella_log).mkdirs();
		File nome = new File(cartella_log, file + "_" + new SimpleDateFormat("yyyy-MM-dd").format(ora) + ".txt");
		try {
			FileWriter out = new FileWriter(nome, true);
			out.write(riga + System.getProperty("line.separator"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Removes the log files last written more than Log_file_day days ago. */
	public static void controlla_log() {
		File[] files = new File(cartella_log).listFiles();
		if (files == null) {
			return;
		}
		long limite = System.currentTimeMillis() - Globali.log_day * 24L * 60 * 60 * 1000;
		for (File f : files) {
			if (f.isFile() && f.lastModified() < limite) {
				f.delete();
			}
		}
	}
}
