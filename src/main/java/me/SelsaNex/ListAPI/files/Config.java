/*
 * Loads config.yml from the plugin data folder into the static call field that the rest of the
 * plugin reads. The constructor creates the file if absent and loads it. It then adds any missing
 * default key, logs whether the file was created, changed or just loaded, and saves it back.
 * reload only re-reads the file and adds no defaults.
 */
package me.SelsaNex.ListAPI.files;

import java.io.File;
import java.io.IOException;

import me.SelsaNex.ListAPI.ListAPI;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

    public static FileConfiguration call;
    /**
     * Set by the constructor and reused by reload.
     */
    private static File file;

    public Config() {
        file = new File(ListAPI.call.getDataFolder(), "config.yml");
        if (!file.exists()){
            try  {
                file.createNewFile();
                // A new empty file is loaded with create true, so the defaults it receives are
                // logged as creation, not as a change.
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
        final FileConfigurationOptions options = Config.call.options();
        options.header("                                        #\n              ListAPI                #\n                  by                    #\n               DevAuthor                #\n Any ideas for the plugin or need help? #\n          contact me on spigot          #\n                                        #");
        options.copyHeader(true);
        // Each missing key is added and marks a change; keys already present keep their values, so
        // edited settings survive restarts.
        if (!Config.call.contains("update-check")) {
            Config.call.set("update-check", true );
            change = true;
        }
        if (!Config.call.contains("update-url")) {
            Config.call.set("update-url", "https://listapi-updates.example/public/ListAPI/version.txt");
            change = true;
        }
        if (!Config.call.contains("placeholder-message")) {
            Config.call.set("placeholder-message", true );
            change = true;
        }
        if(!Config.call.contains("brackets.first")) {
            // These two keys set the token shape {prefix_name} used by setPlaceholders and by both
            // command listings.
            Config.call.set("brackets.first", "{");
            change = true;
        }
        if(!Config.call.contains("brackets.end")) {
            Config.call.set("brackets.end", "}");
            change = true;
        }
        // Changes with create true log creation, changes with create false log a warning, and no
        // changes log a plain load.
        if (change) {
            if (create) {
                ListAPI.call.info("Created default config.yml");
            } else {
                ListAPI.call.warning("A change was made to config.yml");
            }
        } else {
            ListAPI.call.info("Loaded config.yml");
        }
        try {
            // Saves even when nothing changed, so the header set above is written to the file.
            call.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
