/*
 * Checks how placeholders are registered and filled in: another plugin's hook, the built-in
 * listapi set, and brackets taken from config.yml. A hook gets the plugin name through a lambda,
 * an identifier and its placeholder names. hook() registers it, after which
 * ListAPI.setPlaceholders asks it for each {identifier_name} token.
 */
package me.SelsaNex.ListAPI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.SelsaNex.ListAPI.files.Config;
import me.SelsaNex.ListAPI.request.ListAPIHook;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PlaceholderTest extends ServerTest {

    /** The hook of another plugin, "Shop", as its author writes it. */
    static class ShopHook extends ListAPIHook {

        ShopHook() {
            super(() -> "Shop", "shop", new String[] {"balance"});
        }

        @Override
        public String placeholder_request(Player player, String placeholder) {
            // A null answer, here for any name but balance, leaves the token as written, as the
            // second test shows.
            return placeholder.equals("balance") ? player.getName() + " has 42" : null;
        }
    }

    Player steve = new Player("Steve", new World("world"));

    @Test
    void anotherPluginsHookIsRegisteredAndAnnouncedWhenSet() throws Exception {
        start("update-check: false");
        // With placeholder-message true by default, hook() logs each added placeholder.
        new ShopHook().hook();
        assertTrue(log.contains("[ListAPI] Shop added placeholder: {shop_balance}"));
        assertTrue(console("listapi placeholders").contains("shop"));
        assertTrue(console("listapi placeholders shop").contains("\u00a7f{shop_balance}"));

        write("config.yml", "placeholder-message: false");
        // The file now holds only placeholder-message: false, and Config.reload() reads it, so the
        // next hook() logs nothing.
        Config.reload();
        log.clear();
        new ShopHook().hook();
        assertFalse(log.contains("[ListAPI] Shop added placeholder: {shop_balance}"));
    }

    @Test
    void setPlaceholdersAsksEachHookAndLeavesUnknownOnes() throws Exception {
        start("update-check: false");
        new ShopHook().hook();
        // {shop_nosuch} stays because the hook returns null for it, and {nosuch_balance} stays
        // because no hook has that identifier.
        assertEquals("Steve: Steve has 42, {shop_nosuch} {nosuch_balance}",
                ListAPI.setPlaceholders(steve, "{listapi_player_name}: {shop_balance}, {shop_nosuch} {nosuch_balance}"));
    }

    @Test
    void builtInPlaceholdersAnswerFromThePlayerAndTheServer() throws Exception {
        start("update-check: false").players.add(steve);
        steve.displayName = "Stevie";
        steve.health = 15.5;
        steve.gameMode = GameMode.CREATIVE;
        steve.foodLevel = 12;
        steve.location = new Location(1.5, 70, -3);
        steve.level = 7;
        server.maxPlayers = 50;
        server.motd = "Hello";
        server.ip = "0.0.0.0";
        server.serverId = "lobby";
        server.worldType = "FLAT";
        String text = "";
        // Built-in names come in the listapi hook's own order, which the expected string follows.
        for (String name : ListAPI.placeholders.get("listapi").placeholders()) {
            text += "{listapi_" + name + "}|";
        }
        // The coordinates are doubles, so 70 prints as 70.0 and -3 as -3.0.
        assertEquals("Steve|Stevie|" + steve.getUniqueId() + "|world|15.5|" + steve.getAddress()
                + "|CREATIVE|12|1.5|70.0|-3.0|7|1|50|Hello|0.0.0.0|lobby|FLAT|", ListAPI.setPlaceholders(steve, text));
    }

    @Test
    void bracketsComeFromConfig() throws Exception {
        // Both brackets are %, so the {} form is left alone.
        start("update-check: false", "brackets:", "  first: '%'", "  end: '%'");
        assertEquals("Steve in world, {listapi_player_name}",
                ListAPI.setPlaceholders(steve, "%listapi_player_name% in %listapi_player_world_name%, {listapi_player_name}"));
    }
}
