/*
 * Checks the /al language page, switching languages and the completeness of the bundled
 * translations. The switch test reads Alerter.dat back through SettingsTest.dat() and shows that a
 * choice takes effect only after /al r. The last test takes the key names from the loader's source
 * and requires each of the eight language resources to contain all of them.
 */
package me.Lordevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class LanguageTest {

    @Test
    public void languageShowsTheCurrentOneItsTranslatorAndTheOthers() throws Exception {
        ServerRun run = ServerRun.fresh();
        String shown = run.as("Steve", "join Steve op", "cmd Steve /al language");
        // The page lists the active language, who translated it and the other languages on offer.
        assertTrue(shown, shown.contains("Current language: English") && shown.contains("Plugin translate by: ExampleAuthor")
                && shown.contains("Website: http://www.plugin-home.example") && shown.contains("Other language: English, Italian"));
    }

    @Test
    public void aChosenLanguageIsStoredAndSpokenAfterReload() throws Exception {
        ServerRun run = ServerRun.fresh("Log_Placing=46");
        run.run("join Steve op", "join Alex", "cmd Steve /al language it");
        // Choosing "it" stores Language=it in Alerter.dat and keeps the other keys, such as
        // Log_Placing=46.
        assertEquals("it", SettingsTest.dat().getProperty("Language"));
        assertEquals("46", SettingsTest.dat().getProperty("Log_Placing"));
        run.run("cmd Steve /al r");
        assertTrue(run.as("Steve", "cmd Steve /al area").contains("crea una nuova area"));
        // After the reload, refusals to other players are also spoken in the chosen language, not
        // only the chooser's pages.
        assertTrue(run.as("Alex", "cmd Alex /al r").contains("NON hai il permesso di usare: /al r"));
        run.run("cmd Steve /al language nl", "cmd Steve /al r");
        assertTrue(run.as("Alex", "cmd Alex /al r").contains("Je hebt GEEN rechten om te gebruiken: /al r"));
    }

    @Test
    public void everyLanguageFileHoldsEveryKeyTheLoaderReads() throws Exception {
        // The loader's source is read from a path relative to the working folder. Only the text
        // between its main and zip methods is searched, and the regex captures each string literal
        // passed to getProperty.
        String source = new String(Files.readAllBytes(Paths.get("../../src/main/java/me/Lordevex/language/Language.java")), StandardCharsets.UTF_8);
        String main = source.substring(source.indexOf("public static void main"), source.indexOf("public static void zip"));
        Matcher keys = Pattern.compile("getProperty\\(\\s*\"(\\w+)\"").matcher(main);
        for (String code : new String[] {"en", "it", "de", "fr", "pt", "sp", "cs", "nl"}) {
            InputStream in = getClass().getClassLoader().getResourceAsStream("language/" + code + ".dat");
            assertNotNull(code, in);
            Properties file = new Properties();
            file.load(in);
            // The matcher is rewound for every language, because the previous loop's find() calls
            // consumed it.
            keys.reset();
            while (keys.find()) {
                assertTrue(code + " lacks " + keys.group(1), file.containsKey(keys.group(1)));
            }
            // The {ID} and {AREA} placeholders must survive translation, since the messages are
            // filled through them.
            assertTrue(code, file.getProperty("warning_place").contains("{ID}") && file.getProperty("frase_welcome").contains("{AREA}"));
        }
    }
}
