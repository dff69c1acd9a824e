/*
 * JUnit tests that play out what happens inside a protected polygon area called home: building
 * rights for the owner, members and group members, welcome and leave messages as players move,
 * health regeneration on the server thread, entry denial and entry tax, PVP, mob spawns and
 * explosions, and the [AREA], [OWNER] and [AREA_BUY] signs. Each test starts from a fresh run
 * built by home. Console output from run.run is used to tell cancelled events from ones that went
 * through.
 */
package me.Lordevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AreaPlayTest {

    /** Steve (op) owns the protected polygon "home", 0..20 on x and z, 64..84 high. */
    static ServerRun home(String... settings) throws Exception {
        ServerRun run = ServerRun.fresh(settings);
        run.run("join Steve op", "join Alex", "join Bob",
                "cmd Steve /al set", "left Steve 0 64 0", "left Steve 20 64 0", "left Steve 20 64 20", "left Steve 0 64 20",
                "cmd Steve /al create home", "cmd Steve /al protect home");
        return run;
    }

    @Test
    public void onlyOwnerAndMembersBuildInAProtectedArea() throws Exception {
        ServerRun run = home();
        // Placing, breaking and emptying a bucket inside home are all refused for Alex, who is
        // neither owner nor member.
        String alex = run.as("Alex", "place Alex 5 65 5 1", "break Alex 6 64 6", "empty Alex 7 64 7 326");
        assertTrue(alex, alex.contains("You do not have permissions to build here!"));
        // The last place at 50 65 50 is outside home and goes through, as the block check below
        // confirms.
        String console = run.run("place Alex 5 65 5 1", "break Alex 6 64 6", "empty Alex 7 64 7 326", "place Alex 50 65 50 1");
        assertTrue(console, console.contains("place cancelled") && console.contains("break cancelled") && console.contains("empty cancelled"));
        assertTrue(run.run("block 50 65 50").contains("block 1:0"));
        // Adding Alex by name lets his place go through, while adding the group [builders] has no
        // effect on Bob until he is put in that group.
        assertFalse(run.run("cmd Steve /al add home [builders]", "cmd Steve /al add home Alex", "place Alex 5 65 5 1").contains("cancelled"));
        assertTrue(run.run("place Bob 5 66 5 1").contains("cancelled"));
        assertFalse(run.run("permissions Bob [builders]", "place Bob 5 66 5 1").contains("cancelled"));
        // Stevens is not treated as owner Steve, so names are not matched by prefix.
        assertTrue(run.run("quit Steve", "join Stevens", "place Stevens 5 67 5 1").contains("place cancelled"));
        assertTrue(run.as("Stevens", "cmd Stevens /al delete home").contains("you are NOT the area's Owner"));
    }

    @Test
    public void healthRegenAndOptimizedMovesRunOnTheServerThread() throws Exception {
        ServerRun run = home("Alerter_optimized=true");
        int threads = Thread.activeCount();
        // Under the optimized setting, the test waits between two moves before checking for the
        // welcome.
        assertTrue(run.as("Alex", "move Alex 10 66 10", "wait 150", "move Alex 11 66 10").contains("Welcome to: home"));
        run.run("cmd Steve /al health home true", "hit Bob Alex", "wait 1100");
        int health = run.server.getPlayer("Alex").getHealth();
        run.run("wait 1100");
        // Across one more 1100 ms wait after the hit, health rises by exactly 1.
        assertEquals(health + 1, run.server.getPlayer("Alex").getHealth());
        // The thread count is unchanged, so the regeneration and moves started no lasting threads.
        assertEquals(threads, Thread.activeCount());
        assertTrue(run.as("Alex", "move Alex 40 66 40", "wait 150", "move Alex 41 66 40").contains("You have left: home"));
    }

    @Test
    public void movingInAndOutShowsWelcomeAndLeave() throws Exception {
        ServerRun run = home();
        assertTrue(run.as("Alex", "move Alex 10 66 10").contains("Welcome to: home"));
        assertTrue(run.as("Alex", "move Alex 40 66 40").contains("You have left: home"));
        // With showwelcome off, re-entering home shows no welcome.
        assertFalse(run.as("Alex", "cmd Steve /al showwelcome home false", "move Alex 10 66 10").contains("Welcome"));
        run.run("cmd Steve /al set", "left Steve -5 60 -5", "left Steve 5 60 -5", "left Steve 5 70 5", "left Steve -5 70 5",
                "cmd Steve /al create spawn");
        // Spawn covers -5..5 on x and z and y 60..70, and Carl's join position falls inside it.
        assertTrue(run.as("Carl", "join Carl").contains("Welcome to: spawn"));
        run.run("cmd Steve /al delete home", "cmd Steve /al set", "left Steve 6 60 -5", "left Steve 15 70 5", "cmd Steve /al create ccc");
        // Home is deleted first, so at (10, 0) only ccc (x 6..15, z -5..5) contains Carl.
        assertTrue(run.as("Carl", "move Carl 10 65 0").contains("Welcome to: ccc"));
    }

    @Test
    public void preventEntryAndEntryTaxPushOutsiders() throws Exception {
        ServerRun run = home();
        run.run("cmd Steve /al prevententry home true", "cmd Steve /al taxentry home 10", "economy Alex 15");
        // Prevent entry takes priority over the tax: Alex is refused, no welcome shows, and his 15
        // stays whole.
        String pushed = run.as("Alex", "move Alex 10 66 10 90");
        assertTrue(pushed, pushed.contains("You do not have the required permissions to enter this region!") && !pushed.contains("Welcome"));
        assertTrue(run.run("money Alex").contains("money Alex: 15.0"));
        // Alex ends at z 21, just past home's z edge of 20, with y 0.
        assertTrue(run.run("where Alex"), run.run("where Alex").contains("world 10 0 21"));
        // The owner is not stopped by prevententry.
        assertTrue(run.run("move Steve 10 66 10").contains("world 10 66 10"));

        run.run("cmd Steve /al prevententry home false", "cmd Steve /al taxentry home 10", "economy Bob 15", "economy Steve 0");
        assertTrue(run.as("Bob", "move Bob 10 66 10").contains("10.0 has been taken from your account"));
        // The 10 taken from Bob is paid to owner Steve, who starts from 0.
        assertTrue(run.run("money Steve").contains("money Steve: 10.0"));
        run.run("move Bob 40 66 40");
        String poor = run.as("Bob", "move Bob 10 66 10 0");
        assertTrue(poor, poor.contains("You dont have enough money"));
        // This refusal puts Bob at x 21, beyond home's x edge, while Alex above was put at z 21.
        // The two moves differ only in their last value.
        assertTrue(run.run("where Bob").contains("world 21 0 10"));
        // The owner pays no entry tax on his own area.
        assertTrue(run.run("move Steve 40 66 40", "move Steve 10 66 10", "money Steve").contains("money Steve: 10.0"));
    }

    @Test
    public void pvpMobsAndExplosionsFollowTheAreaSettings() throws Exception {
        ServerRun run = home();
        run.run("move Alex 10 66 10", "move Bob 11 66 11");
        assertTrue(run.run("hit Alex Bob").contains("hit done"));
        assertTrue(run.run("cmd Steve /al pvp home false", "hit Alex Bob").contains("hit cancelled"));
        assertTrue(run.run("spawn 10 66 10").contains("spawn done"));
        assertTrue(run.run("cmd Steve /al mobspawn home false", "spawn 10 66 10").contains("spawn cancelled"));
        assertTrue(run.run("spawn 100 66 100").contains("spawn done"));
        // Explosions inside protected home are both cancelled and removed, while the one at 100 66
        // 100 goes ahead.
        assertTrue(run.run("explode 15 66 5").contains("explode cancelled, removed"));
        assertTrue(run.run("tnt 15 66 5").contains("tnt cancelled, removed"));
        assertTrue(run.run("explode 100 66 100").contains("explode done"));
        assertTrue(run.run("cmd Steve /al unprotect home", "tnt 15 66 5").contains("tnt done"));
        run.run("cmd Steve /al set", "left Steve 40 64 40", "left Steve 50 64 50", "cmd Steve /al create yard", "cmd Steve /al protect yard");
        // 53 is 3 past yard's x edge of 50, yet the TNT is still cancelled.
        assertTrue(run.run("tnt 53 65 45").contains("tnt cancelled"));
        assertTrue(run.run("tnt -4 65 -4").contains("tnt done"));
    }

    @Test
    public void areaOwnerAndBuySigns() throws Exception {
        ServerRun run = home();
        // A lower-case [area] sign is rewritten as [AREA] with the area name.
        assertTrue(run.run("sign Steve 5 65 5 63 0 | [area] | | |").contains("sign [AREA]|home||click for info"));
        assertTrue(run.as("Alex", "right Alex 5 65 5").contains("Owner: Steve"));
        assertTrue(run.run("sign Steve 100 65 100 63 0 | [AREA] | | |").contains("sign [?]| |Error #3|NO Area Found"));
        // The [OWNER] sign is refused for Alex, who does not own home.
        assertTrue(run.run("sign Alex 6 65 6 63 0 | [OWNER] | Alex | |").contains("sign [?]|You are not the|owner of Area|"));
        assertTrue(run.run("sign Steve 6 65 6 63 0 | [OWNER] | | Bob |").contains("sign [OWNER]|Steve|Bob|"));
        // Steve's own [OWNER] sign adds Bob, and info then lists Steve twice among the exceptions.
        assertTrue(run.as("Steve", "cmd Steve /al info home").contains("Exceptions:  ADMINS, Steve, Steve, Bob,"));

        run.run("economy Alex 5", "economy Steve 0", "sign Steve 7 65 7 63 0 | [AREA_BUY] | 20 | |");
        // The sign's price of 20 is more than Alex's 5.
        assertTrue(run.as("Alex", "right Alex 7 65 7").contains("You dont have enough money"));
        String bought = run.as("Alex", "economy Alex 25", "right Alex 7 65 7");
        assertTrue(bought, bought.contains("20.0 has been taken from your account") && bought.contains("The player Alex is the new owner for area: home"));
        // The 20 goes to the former owner Steve, and the sign text is cleared afterwards.
        assertTrue(run.run("money Steve").contains("money Steve: 20.0"));
        assertTrue(run.run("block 7 65 7").contains("block 63:0 |||"));
        run.run("sign Alex 8 65 8 63 0 | [AREA_BUY] | 5 | |", "cmd Alex /al delete home");
        // Once Alex deletes home, Bob's purchase fails on the missing area and his 9 stays.
        assertTrue(run.as("Bob", "economy Bob 9", "right Bob 8 65 8").contains("The Area home does NOT exist"));
        assertTrue(run.run("money Bob").contains("money Bob: 9.0"));
    }
}
