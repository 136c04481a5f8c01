/*
 * Plugin entry point that wires startup and keeps the shared placeholder registry. onEnable
 * publishes the instance through the static call field first, because the file loaders read
 * ListAPI.call. It then loads config.yml and language.yml, runs the update check, hooks the
 * built-in placeholder provider and binds the listapi command. registerPlaceholder fills a static
 * map keyed by prefix. setPlaceholders scans text for bracketed tokens and asks each registered
 * hook to resolve them, using the bracket characters from config.yml.
 */
package me.SelsaNex.ListAPI;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.SelsaNex.ListAPI.commands.ListAPI_Command;
import me.SelsaNex.ListAPI.files.Config;
import me.SelsaNex.ListAPI.files.Language;
import me.SelsaNex.ListAPI.request.ListAPIHook;
import me.SelsaNex.ListAPI.utils.Update;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ListAPI extends JavaPlugin {

    public static ListAPI call;
    /**
     * Registry keyed by placeholder prefix; registering the same prefix again replaces the earlier
     * hook.
     */
    public static Map<String, ListAPIHook> placeholders = new HashMap<>();
    public static Logger logger = Bukkit.getLogger();
    public static final String listapi = "[ListAPI] ";

    @Override
    public void onEnable() {
        // Must come before new Config() and new Language(), which build their file paths from
        // ListAPI.call.getDataFolder().
        call = this;
        if (!getDataFolder().exists()) {
            getDataFolder().mkdir();
        }
        new Config();
        new Language();
        Update.call().check();
        new placeholders(this).hook();
        getCommand("listapi").setExecutor(new ListAPI_Command());
        info("by DevAuthor");
    }

    @Override
    public void onDisable() {
        call = null;
        info("by DevAuthor");
    }

    public void info(String text) {
        logger.info(listapi + text);
    }

    public void warning(String text) {
        logger.warning(listapi + text);
    }

    public void severe(String text) {
        logger.severe(listapi + text);
    }

    public void registerPlaceholder(String plugin, String placeholder, ListAPIHook hook) {
        placeholders.put(placeholder, hook);
        // When placeholder-message is on, one line is logged per name the hook reports, e.g.
        // plugin "Shop", prefix "shop" and name "price" log "Shop added placeholder: {shop_price}"
        // with default brackets.
        if (Config.call.getBoolean("placeholder-message")) {
            for (String listp : placeholders.get(placeholder).placeholders()) {
                info(plugin + " added placeholder: " + Config.call.getString("brackets.first") + placeholder + "_" + listp + Config.call.getString("brackets.end"));
            }
        }
    }

    public static String setPlaceholders(final Player player, String text) {
        // Each bracket setting is placed inside a character class, so with the defaults the
        // pattern is [{]([^{}]+?)[}] and group 1 of "{listapi_player_name}" is
        // "listapi_player_name".
        final Matcher matcher = Pattern.compile("[" + Config.call.getString("brackets.first") + "]([^{}]+?)[" + Config.call.getString("brackets.end") + "]").matcher(text);
        while (matcher.find()) {
            for(final String placeholder : placeholders.keySet()) {
                String replaced = Config.call.getString("brackets.first") + matcher.group(1) + Config.call.getString("brackets.end");
                // Everything after the first underscore is passed to every hook, so each one
                // receives "player_name"; a null answer keeps the token's own text as the
                // replacement.
                if (placeholders.get(placeholder).placeholder_request(player, matcher.group(1).substring(matcher.group(1).indexOf("_") + 1)) != null) {
                    replaced = placeholders.get(placeholder).placeholder_request(player, matcher.group(1).substring(matcher.group(1).indexOf("_") + 1));
                }
                // Only a token whose prefix equals this map key is replaced, so
                // "{listapi_player_name}" is swapped only on the pass for key "listapi"; on the
                // other passes the search string does not occur and nothing changes.
                text = text.replace(Config.call.getString("brackets.first") + placeholder + "_" + matcher.group(1).substring(matcher.group(1).indexOf("_") + 1) + Config.call.getString("brackets.end"), replaced);
            }
        }
        return text;
    }
}
