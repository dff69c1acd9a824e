/*
 * Checks opening another player's inventory through /al inv, /al open and hitting a player with an
 * item. players() starts a fresh server with three players in the default world and one in
 * world_nether. It grants Steve the open node and sets Alex's hand with "hand Alex 4 10", which
 * the opened view later reports as 4x10. The refusal test steps through each reason a request can
 * be turned down, and where an override node lets it pass.
 */
package me.Lordevex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InventoryTest {

    /**
     * Any settings given here are written into Alerter.dat before the start.
     */
    static ServerRun players(String... settings) throws Exception {
        ServerRun run = ServerRun.fresh(settings);
        run.run("join Steve", "join Alex", "join Bob", "join Nether world_nether",
                "perm Steve Alerter.inventory.open", "hand Alex 4 10");
        return run;
    }

    @Test
    public void openShowsTheTargetsItemsAndReopensTheLastOne() throws Exception {
        ServerRun run = players();
        assertTrue(run.as("Steve", "cmd Steve /al help").contains("/al inv <player> - Open a player's inventory"));
        assertFalse(run.as("Alex", "cmd Alex /al help").contains("/al inv"));
        // Before any inv call the history is empty, so a bare /al inv has nothing to reopen.
        assertTrue(run.as("Steve", "cmd Steve /al inv").contains("Inventory history is empty!"));
        run.run("cmd Steve /al inv Alex");
        assertTrue(run.run("opened Steve").contains("opened by Steve: Player Inventory 4x10"));
        // Alex's hand changes before /al open. The reopened view shows 5x3, so open reads the
        // target's current inventory rather than a stored copy.
        run.run("hand Alex 5 3", "cmd Steve /al open");
        assertTrue(run.run("opened Steve").contains("Player Inventory 5x3"));
        assertTrue(run.run("inv Alex").contains("inventory Alex: 5x3"));
    }

    @Test
    public void refusals() throws Exception {
        ServerRun run = players();
        // Refusals checked: opening yourself, an unknown name, a player in another world, a target
        // with the exempt node, and a caller without the open node.
        assertTrue(run.as("Steve", "cmd Steve /al inv Steve").contains("Cannot OpenInv yourself!"));
        assertTrue(run.as("Steve", "cmd Steve /al inv Nobody").contains("Player Nobody not found!"));
        assertTrue(run.as("Steve", "cmd Steve /al inv Nether").contains("Nether is not in your world!"));
        assertTrue(run.as("Steve", "perm Bob Alerter.OpenInv.exempt", "cmd Steve /al inv Bob").contains("Bob's inventory is protected!"));
        assertTrue(run.as("Alex", "cmd Alex /al inv Bob").contains("You do not have permissions to use this command!!!"));
        // The override node gets past Bob's exempt node, and the view actually opens.
        run.run("perm Steve Alerter.OpenInv.override", "cmd Steve /al inv Bob");
        assertTrue(run.run("opened Steve").contains("opened by Steve: Player Inventory"));
        run = players("Activate_Inventory_control=false");
        // With Activate_Inventory_control=false, the command answers with the disabled-by-settings
        // message even for a permitted player.
        assertTrue(run.as("Steve", "cmd Steve /al inv Alex").contains("Area is disabled from settings file"));
    }

    @Test
    public void hittingWithTheItemOpensTheInventory() throws Exception {
        // config.yml is written before the server starts, so the ItemOpenInv toggle for the
        // lower-case key "steve" is already on at load.
        ServerRun.clear();
        ServerRun.write("plugins/Alerter/config.yml", "ItemOpenInv:", "  steve:", "    toggle: true");
        ServerRun run = new ServerRun();
        run.run("join Steve", "join Alex", "perm Steve Alerter.inventory.open", "perm Steve Alerter.inventory.all", "hand Alex 4 10");
        assertTrue(run.run("hit Steve Alex").contains("hit done"));
        // An empty-handed hit goes through. After Steve holds 280, the hit is cancelled and Alex's
        // inventory opens instead, as the next line checks.
        assertTrue(run.run("hand Steve 280", "hit Steve Alex").contains("hit cancelled, health of Alex: 16"));
        assertTrue(run.run("opened Steve").contains("Player Inventory 4x10"));
    }
}
