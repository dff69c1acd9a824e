/*
 * Checks [PRIVATE] sign locking: who may open or break a protected block, taxes written on the
 * sign, protected door blocks, levers and pistons, refusals by setting or permission, and the
 * Block_forbidden list. players() starts a fresh server with Steve, Alex and the op "Op". Each
 * "sign" line places a sign at the given coordinates, and the fields after "|" are its lines. The
 * "block" lines read back the id, the data value and the sign text, which shows how the plug-in
 * rewrote a sign.
 */
package me.Lordevex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PrivateTest {

    static ServerRun players(String... settings) throws Exception {
        ServerRun run = ServerRun.fresh(settings);
        run.run("join Steve", "join Alex", "join Op op");
        return run;
    }

    @Test
    public void aPrivateSignLocksAChestForTheNamesOnIt() throws Exception {
        ServerRun run = players();
        // The block at 10 64 10 is the one the messages call a CHEST, and the sign goes beside it
        // at 9 64 10.
        run.run("setblock 10 64 10 54");
        // A lower-case "[private]" is accepted. The lock covers the placer plus each name on the
        // sign, here Steve and Bob.
        String locked = run.as("Steve", "sign Steve 9 64 10 63 0 | [private] | | Bob |");
        assertTrue(locked, locked.contains("You have lock this CHEST for Steve, Bob,"));
        // The sign is rewritten with an upper-case first line and the placer's name added, giving
        // "[PRIVATE]|Steve|Bob|".
        assertTrue(run.run("block 9 64 10").contains("block 68:4 [PRIVATE]|Steve|Bob|"));
        assertTrue(run.as("Alex", "right Alex 10 64 10").contains("You don't have permissions to open this CHEST"));
        // Besides the message, the click event itself is cancelled.
        assertTrue(run.run("right Alex 10 64 10").contains("click cancelled"));
        String broken = run.as("Alex", "break Alex 10 64 10", "break Alex 9 64 10");
        assertTrue(broken, broken.contains("destroy this CHEST") && broken.contains("destroy this SIGN"));
        // Both the protected block and its sign are unchanged after Alex's attempts to break them.
        assertTrue(run.run("block 10 64 10", "block 9 64 10").contains("block 54:0\nblock 68:4"));
        assertFalse(run.run("right Steve 10 64 10").contains("cancelled"));
        // An op and a holder of alerter.object.bypass both get through, and each is told about the
        // bypass.
        assertTrue(run.as("Op", "right Op 10 64 10").contains("You have bypass the protection of this CHEST"));
        assertTrue(run.as("Alex", "perm Alex alerter.object.bypass", "right Alex 10 64 10").contains("You have bypass"));
        // A sign with nothing to protect beside it is turned into a "[?]" notice instead of a
        // lock.
        assertTrue(run.run("sign Steve 100 64 100 63 0 | [PRIVATE] | | |", "block 100 64 100").contains("block 63:0 [?]|No object to|protect found|"));
        // A second sign beside an already locked block is refused and marked "Other sign FOUND".
        assertFalse(run.as("Steve", "sign Steve 11 64 10 63 0 | [PRIVATE] | | |").contains("You have lock"));
        assertTrue(run.run("block 11 64 10").contains("[?]|Other sign|FOUND|"));
    }

    @Test
    public void groupsTaxesAndTheCreationTax() throws Exception {
        ServerRun run = players("Economy_tax_private_creation=5");
        run.run("setblock 10 64 10 54", "setblock 20 64 20 54", "economy Steve 3");
        // With a creation tax of 5, Steve's balance of 3 is too low, so the lock is refused.
        assertFalse(run.as("Steve", "sign Steve 9 64 10 63 0 | [PRIVATE] | | [tax 5] | [builders]").contains("You have lock"));
        run.run("economy Steve 20");
        // A sign that protects nothing takes no creation tax, and the balance stays at 20.0.
        assertTrue(run.run("sign Steve 100 64 100 63 0 | [PRIVATE] | | |", "money Steve").contains("money Steve: 20.0"));
        assertTrue(run.as("Steve", "sign Steve 9 64 10 63 0 | [PRIVATE] | | [tax 5] | [builders]").contains("5.0 has been taken"));
        assertTrue(run.run("block 9 64 10").contains("[PRIVATE]|Steve|[TAX 5]|[BUILDERS]"));
        run.run("economy Alex 7");
        // Alex starts with 7. The first opening takes 5 and leaves 2, so the second is refused for
        // lack of money and the click is cancelled.
        assertTrue(run.as("Alex", "right Alex 10 64 10").contains("5.0 has been taken from your account"));
        assertTrue(run.as("Alex", "right Alex 10 64 10").contains("You dont have enough money"));
        assertTrue(run.run("right Alex 10 64 10").contains("click cancelled"));
        // Once Alex belongs to builders, the click goes through despite the 2 left, so group
        // membership passes the lock without the tax.
        assertFalse(run.run("permissions Alex [builders]", "right Alex 10 64 10").contains("cancelled"));
        run.run("economy Alex 7", "economy Steve 5", "sign Steve 19 64 20 63 0 | [PRIVATE] | | [taxs 4] |");
        // With [taxs 4], what Alex pays is credited to the owner, and Steve is told 4.0 was given
        // to him.
        assertTrue(run.as("Steve", "right Op 1 1 1", "right Alex 20 64 20").contains("4.0 has been given to your account"));
        run.run("setblock 30 64 30 54", "economy Steve 5", "sign Steve 29 64 30 63 0 | [PRIVATE] | | [tax x] |");
        // A [tax x] line with no readable amount still cancels the opening.
        assertTrue(run.run("right Alex 30 64 30").contains("click cancelled"));
    }

    @Test
    public void doorsLeversAndPistons() throws Exception {
        ServerRun run = players("Activate_lever_plate_in_area=false");
        // Two stacked blocks with data 0 and 8, which the messages call a door, stand on a block
        // below, and the sign locks them.
        run.run("setblock 10 64 10 64 0", "setblock 10 65 10 64 8", "setblock 10 63 10 1", "sign Steve 9 64 10 63 0 | [PRIVATE] | | |");
        assertTrue(run.run("right Alex 10 64 10").contains("click cancelled"));
        // Breaking the block under a protected door is also refused.
        assertTrue(run.as("Alex", "break Alex 10 63 10").contains("You don't have permissions to destroy block under a protected door"));
        // The owner's click goes through, and the lower block's data changes from 0 to 4.
        assertTrue(run.run("right Steve 10 64 10", "block 10 64 10").contains("block 64:4"));
        run.run("setblock 20 64 20 69 0", "sign Steve 19 64 20 63 0 | [PRIVATE] | | |");
        // Power sent into the protected block at 20 64 20 is reset to 0.
        assertTrue(run.run("redstone 20 64 20 0 15").contains("redstone current: 0"));
        run.run("setblock 30 64 30 54", "sign Steve 29 64 30 63 0 | [PRIVATE] | | |", "setblock 30 64 40 54");
        // A piston pushing into the protected block is cancelled, while the same push at the
        // unprotected 30 64 40 goes ahead.
        assertTrue(run.run("piston 32 64 30 30 64 30").contains("piston cancelled"));
        assertTrue(run.run("piston 32 64 40 30 64 40").contains("piston done"));
        run.run("setblock 40 64 40 61 0", "sign Steve 40 64 41 63 0 | [PRIVATE] | | |", "setblock 40 64 39 68 2");
        // Alex's break of the block at 40 64 40, which has a sign on one side and another block
        // with id 68 on the other, is cancelled.
        assertTrue(run.run("break Alex 40 64 40").contains("break cancelled"));
    }

    @Test
    public void refusalsBySettingsAndPermission() throws Exception {
        ServerRun run = players("All_can_protect_object=false");
        run.run("setblock 10 64 10 54");
        // With All_can_protect_object=false, only a holder of alerter.protect.object may lock.
        assertTrue(run.as("Steve", "sign Steve 9 64 10 63 0 | [PRIVATE] | | |").contains("You don't have permissions to Lock Object"));
        assertTrue(run.as("Steve", "perm Steve alerter.protect.object", "sign Steve 9 64 10 63 0 | [PRIVATE] | | |").contains("You have lock"));
        run = players("Protect_object=false");
        run.run("setblock 10 64 10 54");
        // With Protect_object=false, the sign keeps its text as typed and locks nothing.
        assertTrue(run.run("sign Steve 9 64 10 63 0 | [PRIVATE] | | |").contains("sign [PRIVATE]|||"));
        assertFalse(run.run("right Alex 10 64 10").contains("cancelled"));
        String help = run.as("Steve", "cmd Steve /al private");
        assertTrue(help, help.contains("Enter [PRIVATE] as the first line") && help.contains("You can protect: door"));
    }

    @Test
    public void forbiddenBlocksCannotBePlacedOrPouredAndTntDoesNotBurn() throws Exception {
        // Block_forbidden takes a comma-separated list of ids.
        ServerRun run = players("Block_forbidden=46,10");
        assertTrue(run.as("Alex", "place Alex 5 64 5 46").contains("The block TNT is in this server forbidden"));
        assertTrue(run.run("place Alex 5 64 5 46").contains("place cancelled"));
        // Emptying with 327 is refused, while 326 is allowed.
        assertTrue(run.run("empty Alex 6 64 6 327").contains("empty cancelled"));
        assertTrue(run.run("empty Alex 7 64 7 326").contains("empty done"));
        // Ops and holders of alerter.blockforbidden.bypass may still place a forbidden id.
        assertFalse(run.run("place Op 5 64 5 46").contains("cancelled"));
        assertFalse(run.run("perm Alex alerter.blockforbidden.bypass", "place Alex 8 64 8 46").contains("cancelled"));
        // Burning at the block Alex placed is cancelled, and the spot then reads 0:0.
        assertTrue(run.run("burn 8 64 8", "block 8 64 8").contains("burn cancelled\nblock 0:0"));
        // After 46 is dropped from the list and the settings are reloaded, a player without bypass
        // may place it.
        ServerRun.set("Alerter.dat", "Block_forbidden=10");
        run.run("cmd Op /al r");
        assertFalse(run.run("place Steve 9 64 9 46").contains("cancelled"));
    }
}
