// Stand-in for the Bukkit API (not the real one): the base of a plugin's main class; the host calls init.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        for (String command : description.getCommands()) {
            commands.put(command.toLowerCase(), new PluginCommand());
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Only names from plugin.yml match here; Bukkit also finds aliases and the plugin:command
     * form.
     */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Server getServer() {
        return server;
    }

    @Override
    public String getName() {
        return description.getName();
    }
}
