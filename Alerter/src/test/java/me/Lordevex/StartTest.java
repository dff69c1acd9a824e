/*
 * Starts a fresh server and checks the files and log the plug-in produces: Alerter.dat and
 * Alerter_permissions.dat filled with keys, a database file under database/world, and enable and
 * language lines in the log. An op's help is then read, and "stop" must log the disabling.
 */
package me.Lordevex;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Test;

public class StartTest {

    @Test
    public void startWritesSettingsOpensDatabaseAndAnOpReadsTheHelp() throws Exception {
        ServerRun run = ServerRun.fresh();
        Properties dat = new Properties();
        dat.load(new FileInputStream("plugins/Alerter/Alerter.dat"));
        assertTrue(dat.containsKey("Activate_Alerter") && dat.containsKey("Log_Placing") && dat.containsKey("File_version"));
        Properties perms = new Properties();
        perms.load(new FileInputStream("plugins/Alerter/Alerter_permissions.dat"));
        assertTrue(perms.containsKey("alerter_al_reload_op"));
        // The database lives in a folder named after the world, here "world".
        assertTrue(new File("plugins/Alerter/database/world/Alerter.db").exists());
        assertTrue(run.log(), run.log().contains("is enabled") && run.log().contains("Current language: English"));

        String help = run.as("Steve", "join Steve op", "cmd Steve /al help");
        assertTrue(help, help.contains("HELP (English)") && help.contains("/al r - reload settings"));

        run.run("stop");
        assertTrue(run.log().contains("is DISABLED"));
    }
}
