/*
 * Checks what start-up does with ListAPI's files and what shut-down runs. With no files,
 * config.yml and language.yml are written with every default. With a partial language.yml, the
 * missing keys are added back and the ones given are kept. On a later start the files are only
 * loaded, and Config.reload and Language.reload read edited files while the server runs.
 */
package me.SelsaNex.ListAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import me.SelsaNex.ListAPI.files.Config;
import me.SelsaNex.ListAPI.files.Language;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartUpTest extends ServerTest {

    @Test
    void startWritesEveryDefaultAndShutDownRuns() throws Exception {
        start();
        assertTrue(log.contains("[ListAPI] Created default config.yml"));
        assertTrue(log.contains("[ListAPI] Created default language.yml"));
        String config = new String(Files.readAllBytes(file("config.yml").toPath()), "UTF-8");
        // The file begins with the header, written as # comment lines before the values.
        assertTrue(config.startsWith("#"));
        assertTrue(config.contains("update-check: true\nupdate-url: https://listapi-updates.example/public/ListAPI/version.txt\nplaceholder-message: true\nbrackets:\n  first: '{'\n  end: '}'\n"));
        YamlConfiguration language = YamlConfiguration.loadConfiguration(file("language.yml"));
        for (String sender : new String[] {"player", "console"}) {
            for (String path : new String[] {"command.unknown", "command.message", "help.message", "placeholders.usage",
                    "placeholders.found", "placeholders.plugin", "placeholders.placeholder"}) {
                assertTrue(language.contains(sender + ".listapi." + path), sender + " " + path);
            }
        }
        // Only the player section has permission messages, since the console needs no permission.
        for (String path : new String[] {"command.permission", "help.permission", "placeholders.permission"}) {
            assertTrue(language.contains("player.listapi." + path), path);
        }

        server.shutdown();
        // After shut-down ListAPI.call is expected to be null, and the author line to appear twice
        // in the log over start and shut-down.
        assertNull(ListAPI.call);
        assertEquals(2, log.stream().filter("[ListAPI] by DevAuthor"::equals).count());
    }

    @Test
    void startPutsBackMissingKeysAndKeepsTheOthers() throws Exception {
        // This unknown message replaces the default, as the foo command shows, while help still
        // answers from the added defaults.
        write("language.yml", "console:", "  listapi:", "    command:", "      unknown:", "      - No such command {listapi_command}");
        start("update-check: false");
        assertTrue(log.contains("[ListAPI] A change was made to config.yml"));
        assertTrue(log.contains("[ListAPI] A change was made to language.yml"));
        assertEquals("No such command foo", console("listapi foo"));
        assertTrue(console("listapi help").contains("/listapi placeholders"));

        server.shutdown();
        log.clear();
        // The files now hold every key, so this start only loads them.
        start();
        assertTrue(log.contains("[ListAPI] Loaded config.yml"));
        assertTrue(log.contains("[ListAPI] Loaded language.yml"));
    }

    @Test
    void reloadReadsTheFilesAgain() throws Exception {
        start("update-check: false");
        write("config.yml", "brackets:", "  first: '%'", "  end: '%'");
        // Before reload the running plugin still uses { }, although the file now says %.
        assertTrue(console("listapi placeholders listapi").contains("{listapi_player_name}"));
        Config.reload();
        assertTrue(console("listapi placeholders listapi").contains("%listapi_player_name%"));

        write("language.yml", "console:", "  listapi:", "    command:", "      unknown:", "      - '&cNo {listapi_command}'");
        Language.reload();
        assertEquals("\u00a7cNo foo", console("listapi foo"));
    }
}
