/*
 * Calls Alerter.permissions(player, node, flag) and Alerter.permissions_group directly against
 * players set up by console lines. The boolean third argument decides whether op status alone
 * passes a check. The Alerter_permissions.dat op flags decide which help lines an op sees. With
 * Activate_permissions=false, only nodes given with "perm" and op status still count.
 */
package me.Lordevex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import me.Lordevex.alerter.Alerter;

import org.bukkit.entity.Player;
import org.junit.Test;

public class PermissionsTest {

    @Test
    public void nodesAllOpAndOpFlags() throws Exception {
        ServerRun.clear();
        // alerter_al_reload_op=false is written before the start, so being op no longer grants
        // reload.
        ServerRun.write("plugins/Alerter/Alerter_permissions.dat", "alerter_al_reload_op=false");
        ServerRun run = new ServerRun();
        run.run("join Op op", "join Alex", "join Admin", "perm Alex alerter.al.update", "perm Admin alerter.all.op");
        Player op = run.server.getPlayer("Op");
        Player alex = run.server.getPlayer("Alex");
        assertTrue(Alerter.permissions(alex, "alerter.al.update", false));
        // Without the node, the true flag does not help a player who is not op.
        assertFalse(Alerter.permissions(alex, "alerter.al.reload", true));
        // alerter.all.op passes a check for any node, even one that no line grants.
        assertTrue(Alerter.permissions(run.server.getPlayer("Admin"), "alerter.anything", false));
        // For the same op and node, the result follows the third argument: true passes and false
        // fails.
        assertTrue(Alerter.permissions(op, "alerter.al.update", true));
        assertFalse(Alerter.permissions(op, "alerter.al.update", false));
        String help = run.as("Op", "cmd Op /al help");
        // The op's help includes update and inv but leaves out reload, matching the false op flag
        // in the file.
        assertTrue(help, help.contains("/al update") && help.contains("/al inv") && !help.contains("/al r "));
    }

    @Test
    public void permissionsAndPermissionsExStandInsCount() throws Exception {
        ServerRun run = ServerRun.fresh();
        // Alex gets a node and the group "builders" through the "permissions" line. Bob gets one
        // node through "pex".
        run.run("join Alex", "join Bob", "permissions Alex alerter.al.update [builders]", "pex Bob alerter.al.reload");
        Player alex = run.server.getPlayer("Alex");
        Player bob = run.server.getPlayer("Bob");
        assertTrue(Alerter.permissions(alex, "alerter.al.update", false));
        assertTrue(Alerter.permissions_group(alex, "builders"));
        assertFalse(Alerter.permissions_group(bob, "builders"));
        assertTrue(Alerter.permissions(bob, "alerter.al.reload", false));
        // Bob holds only the reload node, so update is refused.
        assertFalse(Alerter.permissions(bob, "alerter.al.update", false));
    }

    @Test
    public void withPermissionsSwitchedOffOnlyNodesAndOpsCount() throws Exception {
        ServerRun run = ServerRun.fresh("Activate_permissions=false");
        run.run("join Alex", "join Op op", "pex Alex alerter.al.reload", "perm Alex alerter.al.update");
        Player alex = run.server.getPlayer("Alex");
        // With permissions switched off, the node given through "pex" is ignored, while the one
        // given with "perm" still counts.
        assertFalse(Alerter.permissions(alex, "alerter.al.reload", false));
        assertTrue(Alerter.permissions(alex, "alerter.al.update", false));
        assertTrue(Alerter.permissions(run.server.getPlayer("Op"), "alerter.al.reload", true));
        run.run("permissions Alex [builders]");
        // The log must report permissions as disabled and must not report the permissions source
        // as found. The later group check therefore fails even after Alex is added to builders.
        assertTrue(run.log(), run.log().contains("Permission is disabled from Alerter.dat") && !run.log().contains("Permissions v1.0 found"));
        assertFalse(Alerter.permissions_group(alex, "builders"));
    }
}
