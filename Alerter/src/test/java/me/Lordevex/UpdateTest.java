/*
 * Runs a local HTTP server over the update-site folder and makes it the HTTP proxy. Plain HTTP
 * requests the plug-in sends to any host are then answered from that folder. page() writes the
 * version page the plug-in fetches, and jar() reports what landed in plugins/Alerter.jar, or ""
 * when nothing did. The tests cover an update found after a failed start check, a same-version
 * page with a forced download, and malformed or older pages.
 */
package me.Lordevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import updates.UpdateServer;

public class UpdateTest {
    static HttpServer site;
    static File folder = new File("update-site");

    @BeforeClass
    public static void startUpdateSite() throws Exception {
        // The page path and the jar path mirror the URL paths the plug-in requests, so a URL on
        // any host ending in /download/Alerter-9.5.jar is served from this file.
        new File(folder, "download/plugin/bukkit/Alerter").mkdirs();
        ServerRun.write(new File(folder, "download/Alerter-9.5.jar").getPath(), "NEWJAR");
        // Port 0 lets the system pick a free port, which is then read back for the proxy setting.
        site = UpdateServer.start(0, folder);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + site.getAddress().getPort());
    }

    @AfterClass
    public static void stopUpdateSite() {
        site.stop(0);
    }

    static void page(String text) throws Exception {
        ServerRun.write(new File(folder, "download/plugin/bukkit/Alerter/plugin_version.html").getPath(), text);
    }

    static String jar() throws Exception {
        File jar = new File("plugins/Alerter.jar");
        return jar.exists() ? new String(Files.readAllBytes(jar.toPath())).trim() : "";
    }

    @Test
    public void updateFindsTheVersionDownloadsAndReloadsEvenWhenTheStartCheckFoundNothing() throws Exception {
        // An empty page makes the start check log a connection failure, but a later /al up still
        // finds the version once the page is filled.
        page("");
        ServerRun run = ServerRun.fresh();
        assertTrue(run.log(), run.log().contains("Couldn't connect to the Alerter thread."));
        run.run("join Steve op", "join Alex");
        assertTrue(run.as("Alex", "cmd Alex /al update").contains("You do not have permissions to use this command"));
        page("9.5 #http://updates.example/download/Alerter-9.5.jar#");
        // Steve runs the command, but the reload notice is read from Alex, so it reaches other
        // players too.
        String said = run.as("Alex", "cmd Steve /al up");
        assertTrue(said, said.contains("Reloading server to update plugin to version 9.5"));
        assertEquals("NEWJAR", jar());
        assertTrue(run.log(), run.log().contains("Alerter v1.36 is DISABLED") && run.log().contains("New version available: Alerter v9.5"));
    }

    @Test
    public void theSameVersionIsTheLatestAndAForcedUpdateDownloadsIt() throws Exception {
        // The page gives the running version 1.36, followed by a URL between "#" signs.
        page("1.36#http://updates.example/download/Alerter-9.5.jar#");
        ServerRun run = ServerRun.fresh("Auto_update=false");
        assertTrue(run.log().contains("Your version of Alerter is the lastest!"));
        run.run("join Steve op");
        assertTrue(run.as("Steve", "cmd Steve /al upgrade").contains("Your version of Alerter is the lastest!"));
        assertEquals("", jar());
        // /al fup downloads even when the versions match, unlike /al upgrade just above.
        assertTrue(run.as("Steve", "cmd Steve /al fup").contains("New version available: v1.36"));
        assertEquals("NEWJAR", jar());
    }

    @Test
    public void aMalformedPageOrNoSiteIsAnError() throws Exception {
        // "2.0" without the "#"-delimited URL counts as a connection failure. A page with an older
        // 1.2 is reported as the latest and downloads nothing.
        page("2.0");
        ServerRun run = ServerRun.fresh();
        run.run("join Steve op");
        assertTrue(run.as("Steve", "cmd Steve /al update").contains("Couldn't connect to the Alerter thread."));
        page("1.2#http://updates.example/download/Alerter-9.5.jar#");
        assertTrue(run.as("Steve", "cmd Steve /al update").contains("the lastest"));
        assertFalse(new File("plugins/Alerter.jar").exists());
    }
}
