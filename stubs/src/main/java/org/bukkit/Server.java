// Stand-in for the Minecraft server (not the real one), the host of Bukkit plugins: the values that ListAPI reads,
// and the host's part: load each plugin from its plugin.yml, enable it, dispatch command lines, run scheduled tasks,
// disable the plugins at shut-down. Its main takes console and player commands from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    public final List<Player> players = new ArrayList<>();
    public int maxPlayers = 20;
    public String motd = "A Minecraft Server";
    public String ip = "";
    public String serverId = "unnamed";
    public String worldType = "DEFAULT";
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final File pluginsFolder;

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public String getMotd() {
        return motd;
    }

    public String getIp() {
        return ip;
    }

    public String getServerId() {
        return serverId;
    }

    public String getWorldType() {
        return worldType;
    }

    /** Loads and enables, in class-path order, each plugin whose plugin.yml is on the class path. */
    public void loadPlugins() throws Exception {
        pluginsFolder.mkdirs();
        Enumeration<URL> found = Server.class.getClassLoader().getResources("plugin.yml");
        while (found.hasMoreElements()) {
            PluginDescriptionFile description;
            try (InputStream stream = found.nextElement().openStream()) {
                description = new PluginDescriptionFile(stream);
            }
            JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
            plugin.init(this, description, new File(pluginsFolder, description.getName()));
            plugins.add(plugin);
            plugin.onEnable();
        }
    }

    /** Hands a command line, without its "/", to the executor of the plugin command that it names. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        // Unlike Bukkit, only plugin command names are looked up: no aliases and no built-in
        // commands.
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    public void shutdown() {
        scheduler.cancelTasks();
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
        plugins.clear();
    }

    /** Starts with one player online (named by the first argument); a line starting with "/" is its command. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        Server server = new Server(new File("plugins"));
        Player player = new Player(args.length > 0 ? args[0] : "Steve", new World("world"));
        server.players.add(player);
        server.loadPlugins();
        CommandSender console = System.out::println;
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = input.readLine()) != null) {
            String[] words = line.trim().split(" +");
            if (line.startsWith("/")) {
                server.dispatchCommand(player, line.substring(1));
            } else if (words.length == 2 && (words[0].equals("op") || words[0].equals("deop"))) {
                if (words[1].equalsIgnoreCase(player.getName())) {
                    player.op = words[0].equals("op");
                    console.sendMessage("Made " + player.getName() + (player.op ? " a" : " no longer a") + " server operator");
                } else {
                    console.sendMessage("That player is not online");
                }
            } else {
                server.dispatchCommand(console, line);
            }
        }
        server.shutdown();
    }
}
