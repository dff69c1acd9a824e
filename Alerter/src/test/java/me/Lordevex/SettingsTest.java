/*
 * Checks how Alerter.dat is read and rewritten at start: an older file is upgraded and keeps its
 * values, a current file is left alone, bad values are warned about, and conflicting jars are
 * reported. dat() reloads the file from disk each time, so each call sees what the plug-in last
 * wrote. Some checks read the loaded values straight from the static fields of Area and startup.
 */
package me.Lordevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Properties;

import me.Lordevex.alerter.startup;
import me.Lordevex.area.Area;

import org.junit.Test;

public class SettingsTest {

    static Properties dat() throws Exception {
        Properties p = new Properties();
        p.load(new FileInputStream("plugins/Alerter/Alerter.dat"));
        return p;
    }

    @Test
    public void anOlderFileIsRewrittenWithAllKeysKeepingItsValues() throws Exception {
        // A file marked 1.2 is rewritten as 1.36 with every key. The four values given survive,
        // and Max_number_area_player also reaches Area.
        ServerRun run = ServerRun.fresh("File_version=1.2", "Selection_tools=280", "Max_number_area_player=3", "Alerter_Command=false");
        Properties p = dat();
        assertEquals("1.36", p.getProperty("File_version"));
        assertEquals("280", p.getProperty("Selection_tools"));
        assertEquals("3", p.getProperty("Max_number_area_player"));
        assertEquals("false", p.getProperty("Alerter_Command"));
        assertTrue(p.containsKey("Area_geometry") && p.containsKey("Economy_tax_area_creation"));
        assertEquals(3, Area.Max_number_area_player);
        run.run("stop");
    }

    @Test
    public void aFileOfThisVersionIsLeftAsItIs() throws Exception {
        ServerRun.clear();
        ServerRun.write("plugins/Alerter/Alerter_permissions.dat", "alerter_al_id_op=true");
        // A file already at 1.36 keeps the unknown key Own_note and gets no missing keys added,
        // such as Area_geometry.
        ServerRun.write("plugins/Alerter/Alerter.dat", "File_version=1.36", "Activate_Alerter=true", "Own_note=kept");
        new ServerRun();
        assertEquals("kept", dat().getProperty("Own_note"));
        assertFalse(dat().containsKey("Area_geometry"));
        ServerRun.write("plugins/Alerter/Alerter.dat", "File_version=1.36");
        // as at a new server start, nothing is left of what an earlier start read
        Field read = startup.class.getDeclaredField("prop");
        read.setAccessible(true);
        ((Properties) read.get(null)).clear();
        // The file now holds only its version, yet the dat page shows Activate_Alerter as true, so
        // a missing key falls back to a value of true.
        assertTrue(new ServerRun().as("X", "join X op", "cmd X /al dat").contains("Activate_Alerter: true"));
    }

    @Test
    public void badNumbersAreWarnedAndIgnoredAndSwitchesNeedTrue() throws Exception {
        // "abc" is logged as invalid, and the selection tool stays at 286. "True" with a capital
        // letter leaves areas off, while "yes true" is still shown as true.
        ServerRun run = ServerRun.fresh("Selection_tools=abc", "Activate_Areas=True", "Log_file=yes true");
        assertTrue(run.log(), run.log().contains("Selection_tools=abc is invalid number format"));
        assertEquals(286, Area.materiale_selezionatore);
        assertFalse(Area.attiva_zone);
        assertTrue(run.as("X", "join X op", "cmd X /al dat").contains("Log_file: true"));
        // A list check accepts comma-separated numbers with spaces, or "all", and rejects a
        // semicolon. A number check rejects "1 0".
        assertTrue(startup.controlla_settaggi_lista("49, 7", "Log_Placing", "all"));
        assertFalse(startup.controlla_settaggi_lista("49;7", "Log_Placing", "all"));
        assertTrue(startup.controlla_settaggi_lista("all", "Log_Placing", "all"));
        assertFalse(startup.controlla_settaggio_numero("1 0", "Log_file_day", ""));
    }

    @Test
    public void conflictingJarsAreReported() throws Exception {
        ServerRun.clear();
        // An empty jar named after another plug-in is enough to be reported in the log at start
        // and on the /al error page.
        ServerRun.write("plugins/Lockette-1.4.jar", "");
        ServerRun run = new ServerRun();
        assertTrue(run.log().contains("WARNING Plugin conflicts detected: Lockette, "));
        assertTrue(run.as("X", "join X op", "cmd X /al error").contains("Conflicts: Lockette, "));
    }
}
