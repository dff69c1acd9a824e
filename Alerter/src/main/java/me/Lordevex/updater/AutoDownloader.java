/*
 * Streams the link's content in 8 KB chunks into a temporary name + ".jar.download" file, and only
 * after the whole copy finishes deletes the current jar and renames the temporary file into its
 * place. An exception during the copy deletes the temporary file and logs a warning, so the
 * current jar stays in place.
 */
package me.Lordevex.updater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.logging.Logger;

/**
 * Downloads the file at the link into plugins/ as the plugin's jar (name + ".jar").
 */
public class AutoDownloader implements Runnable {
	String name;
	String link;
	Logger log = Logger.getLogger("Minecraft");

	public AutoDownloader(String name, String link) {
		this.name = name;
		this.link = link;
	}

	public void run() {
		File nuovo = new File("plugins", name + ".jar.download");
		try {
			InputStream in = new URL(link).openStream();
			FileOutputStream out = new FileOutputStream(nuovo);
			byte[] buff = new byte[8192];
			int read;
			// read gives -1 only at end of stream, and each pass writes just the read count of
			// bytes, not the whole buffer.
			while ((read = in.read(buff)) != -1) {
				out.write(buff, 0, read);
			}
			out.close();
			in.close();
			File jar = new File("plugins", name + ".jar");
			jar.delete();
			nuovo.renameTo(jar);
			log.info("[Alerter] Downloaded " + jar.getPath());
		} catch (Exception e) {
			nuovo.delete();
			log.warning("[Alerter] Could not download the update: " + e.getMessage());
		}
	}
}
