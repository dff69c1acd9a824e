/*
 * Drives a server through ServerRun console lines and checks the text that players and the console
 * receive for the core /al subcommands: help, dat, error, news, reload and teleport. Each test
 * starts from ServerRun.fresh, so the settings passed there are in Alerter.dat before the plug-in
 * loads. The `as` call returns only the named player's messages sent during its lines, while `run`
 * returns what the console printed.
 */
package me.Lordevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import me.Lordevex.warning.Warning;

import org.junit.Test;

public class CoreCommandsTest {

    @Test
    public void helpListsOnlyTheLinesThePlayerMayUse() throws Exception {
        ServerRun run = ServerRun.fresh();
        run.run("join Steve op", "join Alex");
        // "/al h" here, a bare "/al" and "/al help" below all reach the help page.
        String op = run.as("Steve", "cmd Steve /al h");
        assertTrue(op, op.contains("/al r - reload settings") && op.contains("/al update") && op.contains("(English)"));
        String player = run.as("Alex", "cmd Alex /al");
        assertFalse(player, player.contains("/al r "));
        assertTrue(player, player.contains("/al area"));
        // The grant and the command share one `as` call, so the captured messages begin before the
        // node is added.
        String granted = run.as("Alex", "perm Alex alerter.al.reload", "cmd Alex /al help");
        assertTrue(granted, granted.contains("/al r - reload settings") && !granted.contains("/al update"));
    }

    @Test
    public void datErrorAndNewsShowTheirPages() throws Exception {
        // The dat page must echo Area_allplayer_create as true and must not show autoprotect as
        // true, which shows it reports the file's values rather than defaults.
        ServerRun run = ServerRun.fresh("Area_allplayer_create=true", "Area_autoprotect=false");
        run.run("join Steve op");
        String dat = run.as("Steve", "cmd Steve /al dat");
        assertTrue(dat, dat.contains("Area_allplayer_create: true"));
        assertFalse(dat, dat.contains("Area_autoprotect: true"));
        String error = run.as("Steve", "cmd Steve /al error");
        assertTrue(error, error.contains("Conflicts: NO Plugin conflicts detected") && error.contains("Permissions: false"));
        assertTrue(run.as("Steve", "cmd Steve /al news").contains("NEWS"));
        // Every console reply carries a "[CONSOLE]" prefix. "al inv" from the console is refused
        // with the permission message, so opening an inventory needs a player sender.
        String console = run.run("console al dat", "console al error", "console al news", "console al inv Steve");
        assertTrue(console, console.contains("[CONSOLE] Area_allplayer_create: true") && console.contains("[CONSOLE] Conflicts: NO")
                && console.contains("[CONSOLE] * Sub-Area support") && console.contains("[CONSOLE] [Alerter]: You do not have permissions"));
    }

    @Test
    public void reloadTakesChangedSettingsWithoutDoublingAndIsRefusedToOthers() throws Exception {
        ServerRun run = ServerRun.fresh();
        run.run("join Steve op", "join Alex");
        String refused = run.as("Alex", "cmd Alex /al r");
        assertTrue(refused, refused.contains("You do NOT have permission to use: /al r"));

        // Alerter.dat is rewritten while the server runs, and the new values only take effect
        // through the /al r that follows.
        ServerRun.set("Alerter.dat", "Log_Placing=46", "Area_default_height=30");
        assertTrue(run.as("Steve", "cmd Steve /al r").contains("Settings reloaded"));
        run.run("cmd Steve /al r");
        // After two reloads the counter must still be 1, so reading the one-entry Log_Placing list
        // again does not append it a second time.
        assertEquals(1, Warning.pos_materiali);
        assertTrue(run.as("Steve", "place Alex 5 64 5 46").contains("Detected TNT placing by: Alex"));
        // With Area_default_height=30 and corners at y 64 and 66, the box runs from 64.0 to 94.0.
        // That is the lower corner plus 30, not the selected top of 66.
        String created = run.as("Steve", "cmd Steve /al sets", "left Steve 0 64 0", "right Steve 4 66 4", "cmd Steve /al creates box");
        assertTrue(created, created.contains("is from 64.0 to 94.0"));
    }

    @Test
    public void teleportsToAndBetweenPlayers() throws Exception {
        ServerRun run = ServerRun.fresh();
        run.run("join Steve op", "join Alex", "join Bob", "move Alex 100 70 100", "move Bob -50 70 20");
        assertTrue(run.as("Steve", "cmd Steve /al tp Alex").contains("Teleporting to Alex"));
        assertTrue(run.run("where Steve").contains("world 100 70 100"));
        // With two names, /altp moves the first player to the second, so Bob ends at Alex's 100 70
        // 100.
        String moved = run.run("cmd Steve /altp Bob Alex", "where Bob");
        assertTrue(moved, moved.contains("at Bob: world 100 70 100"));
        // An unknown name and a missing argument each get their own reply instead of a teleport.
        assertTrue(run.as("Steve", "cmd Steve /altp Nobody").contains("The Player Nobody is offline"));
        assertTrue(run.as("Steve", "cmd Steve /al tp").contains("More information required"));
        String refused = run.as("Alex", "cmd Alex /altp Steve");
        assertTrue(refused, refused.contains("You do NOT have permission to use: /altp Steve"));
    }
}
