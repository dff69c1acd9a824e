/*
 * JUnit tests for the /al area commands, run against fresh ServerRun instances. They select and
 * create polygon and rectangle areas, then check list and info output, modify, rename, delete, and
 * survival across a restart of a database stamped with an older version. They also cover members,
 * protection and ownership, height and setting changes, warps, block transforms, balance, and the
 * size, count and tax limits on player-made areas. Most tests share twoAreas, whose area names are
 * given mixed-case and are listed lower-case.
 */
package me.Lordevex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

public class AreaCommandTest {

    /** Steve (op) makes the polygon "home" and the rectangle "shop". */
    static ServerRun twoAreas(String... settings) throws Exception {
        ServerRun run = ServerRun.fresh(settings);
        // /al set followed by four left clicks builds the polygon, while /al sets with one left
        // and one right click builds the rectangle. Home is created as "Home" but listed and
        // addressed as home.
        run.run("join Steve op", "join Alex",
                "cmd Steve /al set", "left Steve 0 64 0", "left Steve 20 64 0", "left Steve 20 64 20", "left Steve 0 64 20",
                "cmd Steve /al create Home",
                "cmd Steve /al sets", "left Steve 40 60 40", "right Steve 50 70 50", "cmd Steve /al creates Shop");
        return run;
    }

    @Test
    public void selectAndCreateBothGeometriesThenListAndInfo() throws Exception {
        ServerRun run = twoAreas();
        String list = run.as("Steve", "cmd Steve /al list");
        assertTrue(list, list.contains("List: home | shop |"));
        String home = run.as("Steve", "cmd Steve /al info home");
        // Home's four corners span 20 on x and z, so its size is 20 * 20 = 400. Shop's corners
        // span 40..50, and its reported 121 is 11 * 11, which counts both edge blocks.
        assertTrue(home, home.contains("Owner: Steve") && home.contains("Area size: 400") && home.contains("Area_points: 4")
                && home.contains("Mob Spawn: yes"));
        String shop = run.as("Steve", "cmd Steve /al info shop");
        assertTrue(shop, shop.contains("Area_points: 2") && shop.contains("Area size: 121"));
        assertTrue(run.as("Steve", "cmd Steve /al create other").contains("You must set two points before creating an Area"));
        // A right click during /al set removes the last left-click point, here the second one.
        String undone = run.as("Steve", "cmd Steve /al set", "left Steve 70 64 70", "left Steve 80 64 70", "right Steve");
        assertTrue(undone, undone.contains("#2 point cancelled"));
        assertTrue(run.as("Steve", "cmd Steve /al cancel").contains("Area setting cancelled"));
        assertTrue(run.as("Steve", "cmd Steve /al info nowhere").contains("The Area nowhere does NOT exist"));
        // A thousand set and cancel cycles must still leave /al set usable, so each cycle leaves
        // nothing behind that blocks a new selection.
        for (int i = 0; i < 1000; i++) {
            run.run("cmd Steve /al set", "cmd Steve /al cancel");
        }
        assertTrue(run.as("Steve", "cmd Steve /al set").contains("Area set is enabled"));
    }

    @Test
    public void rectangleSelectionWorksUnderEitherGeometry() throws Exception {
        ServerRun run = ServerRun.fresh("Area_geometry=rectangle");
        // Under the rectangle geometry, /al set takes a left and a right corner. 0..5 counts 6
        // blocks per side, and 6 * 6 = 36.
        String made = run.as("Steve", "join Steve op", "cmd Steve /al set", "left Steve 0 64 0", "right Steve 5 64 5", "cmd Steve /al create r1");
        assertTrue(made, made.contains("New Area r1 created successfully!"));
        assertTrue(run.as("Steve", "cmd Steve /al info r1").contains("Area size: 36"));
    }

    @Test
    public void modifyRenameDeleteAndRestartKeepsTheAreas() throws Exception {
        ServerRun run = twoAreas();
        // The modify leaves three points, (0,0), (30,0) and (30,30), a right triangle of area 30 *
        // 30 / 2 = 450. /al height 30 then places the top at 64 + 30 = 94.
        String modified = run.as("Steve", "cmd Steve /al modify Home", "left Steve 0 64 0", "left Steve 30 64 0", "left Steve 30 64 30",
                "cmd Steve /al modify confirm", "cmd Steve /al height home 30", "cmd Steve /al info home");
        assertTrue(modified, modified.contains("The Area home is modify successfully!") && modified.contains("Area size: 450")
                && modified.contains("is from 64.0 to 94.0"));
        assertTrue(run.as("Steve", "cmd Steve /al rename shop market").contains("The Area shop is renamed to market"));
        assertTrue(run.as("Steve", "cmd Steve /al list").contains("List: home | market |"));
        assertTrue(run.as("Alex", "cmd Alex /al delete market").contains("You do not have permissions to use this command or you are NOT"));
        assertTrue(run.as("Steve", "cmd Steve /al delete market").contains("The Area market is  deleted"));
        run.run("stop");
        // a database last stamped by version 1.354 keeps its polygons
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:plugins/Alerter/database/world/Alerter.db")) {
            db.createStatement().executeUpdate("UPDATE Alerter_database SET Version = 1.354");
        }

        ServerRun again = new ServerRun();
        again.run("join Steve op");
        assertTrue(again.as("Steve", "cmd Steve /al list").contains("List: home |"));
        String home = again.as("Steve", "cmd Steve /al info home");
        // After the reload the triangle keeps its size of 450 and its 3 points.
        assertTrue(home, home.contains("Area size: 450") && home.contains("Area_points: 3"));
        // (25, 5) lies inside the triangle because z 5 is below x 25, and y 70 lies within 64..94.
        assertTrue(again.as("Steve", "move Steve 25 70 5").contains("Welcome to: home"));
    }

    @Test
    public void rectangleModifyOfAPolygonIsKeptAfterARestart() throws Exception {
        ServerRun run = twoAreas();
        // Geometry is switched to rectangle and reloaded before the modify, so the polygon home is
        // replaced by two corners 0..9. That gives 10 * 10 = 100 and 2 points, and both must
        // survive the restart.
        ServerRun.set("Alerter.dat", "Area_geometry=rectangle");
        run.run("cmd Steve /al r", "cmd Steve /al modify home", "left Steve 0 64 0", "right Steve 9 64 9", "cmd Steve /al modify confirm", "stop");
        ServerRun again = new ServerRun();
        String info = again.as("Steve", "join Steve op", "cmd Steve /al info home");
        assertTrue(info, info.contains("Area size: 100") && info.contains("Area_points: 2"));
        assertTrue(again.as("Alex", "join Alex", "move Alex 8 66 8").contains("Welcome to: home"));
    }

    @Test
    public void membersProtectionOwnerAndListOfAPlayer() throws Exception {
        ServerRun run = twoAreas();
        // remex removes only the exact name bob, so bobby stays in the list.
        run.run("cmd Steve /al add home bob", "cmd Steve /al add home bobby", "cmd Steve /al remex home bob");
        String info = run.as("Steve", "cmd Steve /al info home");
        assertTrue(info, info.contains("Exceptions:  ADMINS, Steve, bobby,"));
        assertTrue(run.as("Steve", "cmd Steve /al protect home").contains("The Area home is protected"));
        assertTrue(run.as("Steve", "cmd Steve /al unprotect home").contains("The Area home is unprotected!!!"));
        assertTrue(run.as("Steve", "cmd Steve /al owner shop Alex").contains("The player Alex is the new owner for area: shop"));
        assertTrue(run.as("Steve", "cmd Steve /al list Alex").contains("shop"));
        // Alex owns shop but cannot list another player's areas until he holds alerter.area.list.
        assertTrue(run.as("Alex", "cmd Alex /al list Steve").contains("You do not have permissions"));
        assertTrue(run.as("Alex", "perm Alex alerter.area.list", "cmd Alex /al list Steve").contains("home"));
    }

    @Test
    public void heightsExpansionsSettingsAndWarps() throws Exception {
        ServerRun run = twoAreas();
        // The top moves from 84 to 84 + 5 = 89, while the reported lower bound stays at 64.
        assertTrue(run.as("Steve", "cmd Steve /al expandup home 5").contains("extendup from 64.0 to 89.0"));
        assertTrue(run.as("Steve", "cmd Steve /al expanddown home 4").contains("extenddown from 64.0 to 60.0"));
        assertTrue(run.as("Steve", "cmd Steve /al expandmax shop").contains("The Area shop is expand from 0 to 130"));
        // The last taxentry with "five" is rejected with the not-a-number message, and the tax
        // stays at 5.0 from the previous step.
        String set = run.as("Steve", "cmd Steve /al mobspawn home false", "cmd Steve /al showwelcome home false", "cmd Steve /al showleave home false",
                "cmd Steve /al welcomemsg home Hi all", "cmd Steve /al leavemsg home Bye", "cmd Steve /al health home true",
                "cmd Steve /al pvp home false", "cmd Steve /al prevententry home true", "cmd Steve /al taxentry home 5",
                "cmd Steve /al taxentry home five", "cmd Steve /al info home");
        assertTrue(set, set.contains("Mob Spawn: no") && set.contains("Showelcome: no") && set.contains("Health regen: yes")
                && set.contains("PVP Enabled: no") && set.contains("Prevent entry: yes") && set.contains("Tax entry: 5.0")
                && set.contains("Last parameter is not a number"));
        // The warp is stored at Steve's current position, and /al warp later returns him to
        // exactly 10 66 10.
        String warp = run.as("Steve", "move Steve 10 66 10", "cmd Steve /al setwarp home");
        assertTrue(warp, warp.contains("You have set warp for region: home"));
        assertTrue(run.as("Steve", "move Steve 100 66 100", "cmd Steve /al warp home").contains("Teleporting to area: home"));
        assertTrue(run.run("where Steve").contains("world 10 66 10"));
    }

    @Test
    public void airAndTrasformAndBalance() throws Exception {
        ServerRun run = twoAreas();
        // 45 62 45 lies inside shop's 40..50 span and its 60..70 height. 80 62 80 lies outside it
        // as a control.
        run.run("setblock 45 62 45 1", "setblock 80 62 80 1");
        assertTrue(run.as("Steve", "cmd Steve /al trasform shop 4").contains("Trasform blocks inside shop to COBBLESTONE"));
        // Only the inner block becomes 4, and the outer one stays 1.
        assertTrue(run.run("block 45 62 45", "block 80 62 80").contains("block 4:0\nblock 1:0"));
        run.run("cmd Steve /al air shop");
        assertTrue(run.run("block 45 62 45").contains("block 0:0"));
        assertTrue(run.as("Steve", "cmd Steve /al balance").contains("No Economy plugin detected on this server"));
        // Balance reports that no economy exists until the economy step gives Alex 7, after which
        // it shows his balance.
        assertTrue(run.as("Steve", "economy Alex 7", "cmd Steve /al balance Alex").contains("The current balance of Alex is: 7.0"));
    }

    @Test
    public void sizeLimitMaxAreasAndCreationTaxApplyToPlayers() throws Exception {
        // Alex is a plain player with the create node and 15 money.
        ServerRun run = ServerRun.fresh("Area_size_max=200", "Max_number_area_player=1", "Economy_tax_area_creation=10");
        run.run("join Alex", "perm Alex alerter.area.create", "economy Alex 15");
        // The 0..20 selection exceeds the 200 limit and is refused, while the 0..10 one below
        // passes.
        String big = run.as("Alex", "cmd Alex /al set", "left Alex 0 64 0", "left Alex 20 64 20", "cmd Alex /al create big");
        assertTrue(big, big.contains("You can Not create an area bigger then: 200"));
        String made = run.as("Alex", "cmd Alex /al cancel", "cmd Alex /al set", "left Alex 0 64 0", "left Alex 10 64 10", "cmd Alex /al create small");
        // The creation tax of 10 is charged on a successful creation.
        assertTrue(made, made.contains("10.0 has been taken from your account") && made.contains("New Area small created"));
        String second = run.as("Alex", "cmd Alex /al set", "left Alex 30 64 30", "left Alex 35 64 35", "cmd Alex /al create second");
        // With one area already made, the second is refused and never appears in the list.
        assertTrue(second, second.contains("You can not create over 1 Areas"));
        assertFalse(run.as("Alex", "cmd Alex /al list").contains("second"));
    }
}
