/*
 * JUnit tests that start a fresh ServerRun with block-logging settings, script joins, block events
 * and commands, and check the alert text that each player and the console log receive. They cover
 * alert IDs and teleporting to an alert, the capacity of the alert ring, the all, console-only and
 * world-only filters, op rules and the deny lists a reload brings in, the receiver count kept in
 * Warning.pos_op, and the daily log files together with the removal of old ones.
 */
package me.Lordevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.Lordevex.warning.Warning;

import org.junit.Test;

public class AlertTest {

    /**
     * The two logging lines always come first, so the caller's settings follow them in the array
     * handed to ServerRun.fresh. For example, alerts("Alert_to_all=true") passes three entries.
     */
    static ServerRun alerts(String... settings) throws Exception {
        String[] all = new String[settings.length + 2];
        all[0] = "Log_Placing=46,49,8";
        all[1] = "Log_Breaking=49,9";
        System.arraycopy(settings, 0, all, 2, settings.length);
        ServerRun run = ServerRun.fresh(all);
        // Carl gets the node after joining: the reload makes him a receiver.
        run.run("join Steve op", "join Carl", "perm Carl alerter.al.notification", "join Alex", "join Bob", "cmd Steve /al r");
        // Steve (op) and Carl (with the node) are the two receivers, which is why
        // receiversFollowJoinQuitAndOp starts by expecting pos_op to be 2. Alex and Bob have
        // neither and act as the players being watched or left out.
        return run;
    }

    /** The ID an alert text carries. */
    static int id(String alert) {
        // Takes the first bracketed number that is directly followed by " Detected". Command
        // alerts have no such text, so the ID comes from the first block alert in the text, and
        // the assertion message shows the whole text if nothing matches.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\[(\\d+)\\] Detected").matcher(alert);
        assertTrue(alert, m.find());
        return Integer.parseInt(m.group(1));
    }

    @Test
    public void listedBlocksBucketsAndCommandsAlertTheReceiversWithAnId() throws Exception {
        ServerRun run = alerts();
        // Only some of these steps raise an alert. Placing 46 gives the TNT alert, the first break
        // hits an empty spot and raises nothing, and breaking after setblock 49 gives the OBSIDIAN
        // alert. The empty bucket and the fill give the WATER and STATIONARY_WATER alerts.
        String steve = run.as("Steve", "place Alex 5 64 5 46", "break Alex 6 64 6", "setblock 6 64 6 49", "break Alex 6 64 6",
                "empty Alex 7 64 7 326", "setblock 8 64 8 9", "fill Alex 8 64 8", "cmd Alex /spawn home");
        int first = id(steve);
        assertTrue(steve, steve.contains("[" + first + "] Detected TNT placing by: Alex"));
        // The obsidian alert carries first + 1, which shows that the earlier break of the empty
        // spot took no ID.
        assertTrue(steve, steve.contains("[" + (first + 1) + "] Detected OBSIDIAN destroy caused by: Alex"));
        assertTrue(steve, steve.contains("Detected WATER placing by: Alex") && steve.contains("Detected STATIONARY_WATER destroy caused by: Alex"));
        assertTrue(steve, steve.contains("] Alex use a command: /spawn home"));
        assertTrue(run.as("Carl", "place Alex 9 64 9 49").contains("Detected OBSIDIAN placing by: Alex"));
        assertEquals("", run.as("Bob", "place Alex 9 65 9 46"));
        // The console log records the same numbered text the receivers get.
        assertTrue(run.log().contains("[" + first + "] Detected TNT placing by: Alex"));
        // The text after /login is masked in the alert rather than shown.
        assertTrue(run.as("Carl", "cmd Alex /login secret").contains("use a command: /login ******"));
    }

    @Test
    public void alertIdTeleportsToThePlaceAndTheRingHoldsThirtyOneSlots() throws Exception {
        ServerRun run = alerts();
        // The teleport lands on Alex's position at 30 70 30, not on the placed block at z 31.
        int at = id(run.as("Steve", "move Alex 30 70 30", "place Alex 30 70 31 46"));
        String went = run.as("Steve", "cmd Steve /al " + at);
        assertTrue(went, went.contains("Teleporting to Alex (log [" + at + "])"));
        assertTrue(run.run("where Steve").contains("world 30 70 30"));
        assertTrue(run.as("Steve", "cmd Steve /al 99").contains("The warning #99 doesn't exist!!!"));
        assertTrue(run.as("Bob", "cmd Bob /al 0").contains("You do NOT have permission to use: /al 0"));
        // Together with the placement above, Alex now has 33 TNT alerts. After them pos_al1 is
        // expected at 31, /al 31 fails and /al 30 still resolves, so only IDs up to 30 exist.
        for (int i = 0; i < 32; i++) {
            run.run("place Alex 1 64 " + i + " 46");
        }
        assertEquals(31, Warning.pos_al1);
        assertTrue(run.as("Steve", "cmd Steve /al 31").contains("The warning #31 doesn't exist!!!"));
        assertTrue(run.as("Steve", "cmd Steve /al 30").contains("Teleporting to Alex (log [30])"));
    }

    @Test
    public void toAllOnlyConsoleAndWorldFilters() throws Exception {
        // Each alerts call starts a fresh run, so each filter is tested alone.
        ServerRun run = alerts("Alert_to_all=true");
        assertTrue(run.as("Bob", "place Alex 5 64 5 46").contains("Detected TNT placing by: Alex"));
        // Console-only mode sends nothing to op Steve but still writes the alert to the log.
        run = alerts("Alert_only_console=true");
        assertEquals("", run.as("Steve", "place Alex 5 64 5 46"));
        assertTrue(run.log().contains("Detected TNT placing by: Alex"));
        run = alerts("Alert_only_world=world_nether");
        assertEquals("", run.as("Steve", "place Alex 5 64 5 46"));
        // Nether joins straight into world_nether, and his placing there is the only one Steve
        // hears about.
        assertTrue(run.as("Steve", "join Nether world_nether", "place Nether 5 64 5 46").contains("Detected TNT placing by: Nether"));
    }

    @Test
    public void opRulesAndDenyListsAndReloadTakesTheFilesLists() throws Exception {
        ServerRun run = alerts();
        // With default settings, actions by op Steve raise no alert.
        assertEquals("", run.as("Carl", "place Steve 5 64 5 46"));
        run = alerts("Alerter_action_op=true");
        assertTrue(run.as("Carl", "place Steve 5 64 5 46").contains("by: Steve"));
        // Alerter_to_op=false drops Steve's alerts again, while Alex's placing still reaches Carl.
        run = alerts("Alerter_action_op=true", "Alerter_to_op=false");
        assertEquals("", run.as("Carl", "place Steve 5 64 5 46"));
        assertTrue(run.as("Carl", "place Alex 5 64 6 46").contains("by: Alex"));

        run = alerts("Alert_only_world=world_nether");
        // The files are changed under the running server, and the /al r below loads them. It adds
        // Alex to the placing deny list and clears the world filter, which is why Bob's placing in
        // the default world now reaches Carl.
        ServerRun.set("Alerter_permissions.dat", "deny_notification_place_players=Alex");
        ServerRun.set("Alerter.dat", "Alert_only_world=");
        run.run("cmd Steve /al r");
        assertEquals("", run.as("Carl", "place Alex 5 64 5 46"));
        assertTrue(run.as("Carl", "place Bob 5 64 6 46").contains("by: Bob"));
        // The deny entry covers placing only, so Alex's obsidian break still raises an alert.
        assertTrue(run.as("Carl", "break Alex 6 64 6", "setblock 6 64 6 49", "break Alex 6 64 6").contains("destroy caused by: Alex"));
    }

    @Test
    public void receiversFollowJoinQuitAndOp() throws Exception {
        ServerRun run = alerts();
        assertEquals(2, Warning.pos_op);
        run.run("join Dan op");
        // An op who joins is added to the receivers, and quitting removes a receiver whether op
        // (Dan) or node holder (Carl).
        assertEquals(3, Warning.pos_op);
        run.run("quit Dan", "quit Carl");
        assertEquals(1, Warning.pos_op);
        run.run("cmd Steve /op Bob");
        assertEquals(2, Warning.pos_op);
        run.run("cmd Steve /deop Bob");
        assertEquals(1, Warning.pos_op);
        // Bobb is only a prefix of Bobby, and Bobby stays op, so /deop does not match on a partial
        // name.
        run.run("join Bobby op", "cmd Steve /deop Bobb");
        assertTrue(run.server.getPlayer("Bobby").isOp());
    }

    @Test
    public void alertsAndAreaChangesGoToTheLogFilesAndOldFilesAreRemoved() throws Exception {
        ServerRun run = alerts();
        run.run("place Alex 5 64 5 46", "cmd Steve /al sets", "left Steve 0 64 0", "right Steve 3 64 3", "cmd Steve /al creates box",
                "cmd Steve /al delete box");
        // The log files are named by the current local date in yyyy-MM-dd form, so the test reads
        // today's files.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String blocks = new String(Files.readAllBytes(new File("plugins/Alerter/log/Blocks_" + day + ".txt").toPath()));
        assertTrue(blocks, blocks.contains("] Detected TNT placing by: Alex (world 0 64 0)"));
        String areas = new String(Files.readAllBytes(new File("plugins/Alerter/log/Areas_" + day + ".txt").toPath()));
        assertTrue(areas, areas.contains("New Area box created successfully!") && areas.contains("The Area box is  deleted"));
        run.run("stop");
        // This file is created after the first run stops and dated 11 days back. Starting the new
        // ServerRun deletes it, while today's Blocks file stays.
        File old = new File("plugins/Alerter/log/Blocks_2000-01-01.txt");
        ServerRun.write(old.getPath(), "old");
        old.setLastModified(System.currentTimeMillis() - 11L * 24 * 3600 * 1000);
        ServerRun again = new ServerRun();
        assertFalse(old.exists());
        assertTrue(new File("plugins/Alerter/log/Blocks_" + day + ".txt").exists());
        // With Log_file=false after the reload, creating crate adds nothing to today's Areas file.
        ServerRun.set("Alerter.dat", "Log_file=false");
        again.run("join Steve op", "cmd Steve /al r", "cmd Steve /al sets", "left Steve 0 64 0", "right Steve 3 64 3", "cmd Steve /al creates crate");
        assertFalse(new String(Files.readAllBytes(new File("plugins/Alerter/log/Areas_" + day + ".txt").toPath())).contains("crate"));
    }
}
