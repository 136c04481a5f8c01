/*
 * Runs listapi command lines through the test server and checks the text each sender gets back.
 * The console is answered for every sub command without any permission. A player is answered only
 * with the matching permission, and gets the refusal line otherwise. Each test starts a fresh
 * server with the update check off and Steve online.
 */
package me.SelsaNex.ListAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {

    /**
     * The refusal a player gets, with its colour codes already turned into section signs; the same
     * line comes for the bare command and for each sub command.
     */
    static final String REFUSED = "\u00a77[\u00a7bListAPI\u00a77] \u00a7cYou dont have permission to use this command!";

    Player steve = new Player("Steve", new World("world"));

    @BeforeEach
    void startServer() throws Exception {
        // update-check: false keeps the check from running during these tests; adding Steve to
        // players makes him online.
        start("update-check: false").players.add(steve);
    }

    @Test
    void consoleGetsEverySubCommand() {
        assertTrue(console("listapi").contains("\u00a77\u00a7l> \u00a7bVersion: \u00a7e1.0"));
        assertTrue(console("listapi help").contains("\u00a77\u00a7l> \u00a7f/listapi placeholders"));
        assertTrue(console("listapi placeholders").contains("\u00a7flistapi"));
        String list = console("listapi placeholders listapi");
        assertTrue(list.contains("Plugin: \u00a7flistapi"));
        assertTrue(list.contains("\u00a7f{listapi_player_name}, {listapi_player_display_name}, "));
        assertTrue(list.contains(", {listapi_server_world_type}\n"));
        assertEquals("\u00a77[\u00a7bListAPI\u00a77] \u00a7cnosuch is not found!", console("listapi placeholders nosuch"));
        // Two words after placeholders are one too many and give the usage line.
        assertEquals("\u00a77[\u00a7bListAPI\u00a77] \u00a7cUsage: /listapi placeholders", console("listapi placeholders a b"));
        assertEquals("\u00a77[\u00a7bListAPI\u00a77] \u00a7cUnknown sub command \u00a7ffoo", console("listapi foo"));
    }

    @Test
    void playerWithThePermissionsGetsEverySubCommand() {
        steve.permissions.add("listapi.command");
        steve.permissions.add("listapi.command.help");
        steve.permissions.add("listapi.command.placeholders");
        assertTrue(player(steve, "listapi").contains("\u00a7bVersion: \u00a7e1.0"));
        assertTrue(player(steve, "listapi help").contains("/listapi placeholders"));
        assertTrue(player(steve, "listapi placeholders").contains("\u00a7flistapi"));
        assertTrue(player(steve, "listapi placeholders listapi").contains("{listapi_player_name}, "));
        assertTrue(player(steve, "listapi placeholders nosuch").endsWith("nosuch is not found!"));
        assertTrue(player(steve, "listapi placeholders a b").endsWith("Usage: /listapi placeholders"));
        assertTrue(player(steve, "listapi foo").endsWith("Unknown sub command \u00a7ffoo"));
    }

    @Test
    void playerWithoutAPermissionIsRefused() {
        assertEquals(REFUSED, player(steve, "listapi"));
        assertEquals(REFUSED, player(steve, "listapi placeholders"));

        // listapi.command alone unlocks only the bare command: help and a plugin's placeholder
        // list each need their own permission.
        steve.permissions.add("listapi.command");
        assertEquals(REFUSED, player(steve, "listapi help"));
        assertEquals(REFUSED, player(steve, "listapi placeholders listapi"));
        assertTrue(player(steve, "listapi").contains("Version"));
    }
}
