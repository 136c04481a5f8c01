/*
 * Loads language.yml into the static call field that both command handlers read for every reply.
 * The constructor creates the file when absent, loads it and adds any missing message key with its
 * default. It then logs whether the file was created, changed or loaded, and saves it. Each
 * message is a list of lines, so a reply can span several chat lines. The command classes
 * translate the & codes and fill the {listapi_...} markers. Keys come in player.* and console.*
 * pairs because the two handlers read separate trees.
 */
package me.SelsaNex.ListAPI.files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.SelsaNex.ListAPI.ListAPI;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;
import org.bukkit.configuration.file.YamlConfiguration;

public class Language {

    public static FileConfiguration call;
    /**
     * Set by the constructor; reload re-reads this same path without adding defaults.
     */
    private static File file;

    public Language() {
        file = new File(ListAPI.call.getDataFolder(), "language.yml");
        if (!file.exists()){
            try  {
                file.createNewFile();
                // With create true the summary log reports a created file and not a changed one.
                load(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            load(false);
        }
    }

    private void load(boolean create) {
        call = YamlConfiguration.loadConfiguration(file);
        update(create);
    }

    public static void reload() {
        call = YamlConfiguration.loadConfiguration(file);
    }

    private void update(boolean create) {
        boolean change = false;
        // The header is set on every load, so the saved file carries it whether or not any key was
        // added.
        final FileConfigurationOptions options = Language.call.options();
        options.header("                                        #\n              ListAPI                #\n                  by                    #\n               DevAuthor                #\n Any ideas for the plugin or need help? #\n          contact me on spigot          #\n                                        #");
        options.copyHeader(true);
        // Every block below follows one pattern: if the key is absent, store a default list and
        // mark a change. A key that exists is never overwritten, so edited text survives restarts.
        // A deleted key comes back with its default on the next load.
        if (!Language.call.contains("player.listapi.command.permission")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&7[&bListAPI&7] &cYou dont have permission to use this command!");
            Language.call.set("player.listapi.command.permission", list);
            change = true;
        }
        // {listapi_command} is replaced by the unrecognised first argument, e.g. "/listapi foo"
        // shows "foo".
        if (!Language.call.contains("player.listapi.command.unknown")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&7[&bListAPI&7] &cUnknown sub command &f{listapi_command}");
            Language.call.set("player.listapi.command.unknown", list);
            change = true;
        }
        // Console copy of the unknown-subcommand text, needed because the console handler reads
        // console.* keys only.
        if (!Language.call.contains("console.listapi.command.unknown")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&7[&bListAPI&7] &cUnknown sub command &f{listapi_command}");
            Language.call.set("console.listapi.command.unknown", list);
            change = true;
        }
        // Banner for /listapi with no arguments; {listapi_version} is filled from the plugin
        // description.
        if (!Language.call.contains("player.listapi.command.message")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&a&m---------------------------------------------");
            list.add("&7&l> &bListAPI created by &eDevAuthor");
            list.add("&7&l> &bVersion: &e{listapi_version}");
            list.add("&7&l> &f/listapi help for list of commands");
            list.add("&7&l> &2Any ideas for the plugin or need help?");
            list.add("&7&l> &2Contact me on spigot");
            list.add("&a&m---------------------------------------------");
            Language.call.set("player.listapi.command.message", list);
            change = true;
        }
        // Console banner; there are no console.*.permission keys because the console handler
        // checks no permissions.
        if (!Language.call.contains("console.listapi.command.message")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&a&m---------------------------------------------");
            list.add("&7&l> &bListAPI created by &eDevAuthor");
            list.add("&7&l> &bVersion: &e{listapi_version}");
            list.add("&7&l> &f/listapi help for list of commands");
            list.add("&7&l> &2Any ideas for the plugin or need help?");
            list.add("&7&l> &2Contact me on spigot");
            list.add("&a&m---------------------------------------------");
            Language.call.set("console.listapi.command.message", list);
            change = true;
        }
        // Sent when a player has listapi.command but lacks listapi.command.help.
        if (!Language.call.contains("player.listapi.help.permission")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&7[&bListAPI&7] &cYou dont have permission to use this command!");
            Language.call.set("player.listapi.help.permission", list);
            change = true;
        }
        // The help text lists only the placeholders subcommand.
        if (!Language.call.contains("player.listapi.help.message")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&a&m---------------------------------------------");
            list.add("&7&l> &f/listapi placeholders");
            list.add("&a&m---------------------------------------------");
            Language.call.set("player.listapi.help.message", list);
            change = true;
        }
        // Console help text, read by the console handler when the first argument is "help".
        if (!Language.call.contains("console.listapi.help.message")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&a&m---------------------------------------------");
            list.add("&7&l> &f/listapi placeholders");
            list.add("&a&m---------------------------------------------");
            Language.call.set("console.listapi.help.message", list);
            change = true;
        }
        // Shown when "placeholders" is followed by two or more further arguments.
        if (!Language.call.contains("player.listapi.placeholders.usage")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&7[&bListAPI&7] &cUsage: /listapi placeholders");
            Language.call.set("player.listapi.placeholders.usage", list);
            change = true;
        }
        // Console copy of the usage text for the same too-many-arguments case.
        if (!Language.call.contains("console.listapi.placeholders.usage")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&7[&bListAPI&7] &cUsage: /listapi placeholders");
            Language.call.set("console.listapi.placeholders.usage", list);
            change = true;
        }
        // Sent when a player lacks listapi.command.placeholders.
        if (!Language.call.contains("player.listapi.placeholders.permission")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&7[&bListAPI&7] &cYou dont have permission to use this command!");
            Language.call.set("player.listapi.placeholders.permission", list);
            change = true;
        }
        // Sent when the given prefix is not a registry key; {listapi_placeholder} becomes that
        // argument as typed.
        if (!Language.call.contains("player.listapi.placeholders.found")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&7[&bListAPI&7] &c{listapi_placeholder} is not found!");
            Language.call.set("player.listapi.placeholders.found", list);
            change = true;
        }
        // Console copy of the not-found text; its marker is filled the same way.
        if (!Language.call.contains("console.listapi.placeholders.found")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&7[&bListAPI&7] &c{listapi_placeholder} is not found!");
            Language.call.set("console.listapi.placeholders.found", list);
            change = true;
        }
        // Here {listapi_placeholders_plugin} becomes the comma-separated list of all registered
        // prefixes, shown for "placeholders" with no prefix.
        if (!Language.call.contains("player.listapi.placeholders.plugin")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&a&m---------------------------------------------");
            list.add("&7&l> &7/listapi placeholders <plugin>");
            list.add("&7&l> &7List of placeholder plugins:");
            list.add("&f{listapi_placeholders_plugin}");
            list.add("&a&m---------------------------------------------");
            Language.call.set("player.listapi.placeholders.plugin", list);
            change = true;
        }
        // Console copy of the prefix listing.
        if (!Language.call.contains("console.listapi.placeholders.plugin")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&a&m---------------------------------------------");
            list.add("&7&l> &7/listapi placeholders <plugin>");
            list.add("&7&l> &7List of placeholder plugins:");
            list.add("&f{listapi_placeholders_plugin}");
            list.add("&a&m---------------------------------------------");
            Language.call.set("console.listapi.placeholders.plugin", list);
            change = true;
        }
        // Here {listapi_placeholders_plugin} is the single prefix asked for and
        // {listapi_placeholders_list} its tokens, e.g. "{listapi_player_name},
        // {listapi_player_uuid}".
        if (!Language.call.contains("player.listapi.placeholders.placeholder")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&a&m---------------------------------------------");
            list.add("&7&l> Plugin: &f{listapi_placeholders_plugin} &7placeholders:");
            list.add("&f{listapi_placeholders_list}");
            list.add("&a&m---------------------------------------------");
            Language.call.set("player.listapi.placeholders.placeholder", list);
            change = true;
        }
        // Console copy of the per-prefix listing, filled with the same two markers.
        if (!Language.call.contains("console.listapi.placeholders.placeholder")) {
            ArrayList<String> list = new ArrayList<String>();
            list.add("&a&m---------------------------------------------");
            list.add("&7&l> Plugin: &f{listapi_placeholders_plugin} &7placeholders:");
            list.add("&f{listapi_placeholders_list}");
            list.add("&a&m---------------------------------------------");
            Language.call.set("console.listapi.placeholders.placeholder", list);
            change = true;
        }
        // One summary line per load: created, changed (as a warning) or loaded.
        if (change) {
            if (create) {
                ListAPI.call.info("Created default language.yml");
            } else {
                ListAPI.call.warning("A change was made to language.yml");
            }
        } else {
            ListAPI.call.info("Loaded language.yml");
        }
        try {
            // Saves even without changes, so the header is written back each time.
            call.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
