/*
 * Gives each test a fresh plugins folder under a temporary directory and lets it write files into
 * ListAPI's data folder before start. It runs a command line as the console or as a player and
 * returns what that sender was sent. The handler goes on the shared logger at start and comes off
 * at stop, so later tests don't feed old lists.
 */
package me.SelsaNex.ListAPI;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server with ListAPI loaded from its plugin.yml, as a server does, and keeps the log. */
abstract class ServerTest {

    @TempDir
    File folder;
    Server server;
    /**
     * Copy-on-write, so the log can be read while another thread adds to it.
     */
    final List<String> log = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            log.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    File file(String name) {
        // The same folder Server gives ListAPI as its data folder: the plugins folder plus the
        // plugin's name.
        return new File(folder, "plugins/ListAPI/" + name);
    }

    void write(String name, String... lines) throws IOException {
        file(name).getParentFile().mkdirs();
        Files.write(file(name).toPath(), Arrays.asList(lines));
    }

    /** Starts a server whose plugins/ListAPI/config.yml holds these lines, when any are given. */
    Server start(String... config) throws Exception {
        // With no lines, a config.yml the test wrote itself is kept; if there is none, start-up
        // writes the defaults.
        if (config.length > 0) {
            write("config.yml", config);
        }
        Bukkit.getLogger().addHandler(handler);
        server = new Server(new File(folder, "plugins"));
        server.loadPlugins();
        return server;
    }

    String console(String commandLine) {
        List<String> got = new ArrayList<>();
        // The console sender here is a lambda that collects each message, and the lines are joined
        // with \n.
        server.dispatchCommand(got::add, commandLine);
        return String.join("\n", got);
    }

    String player(Player player, String commandLine) {
        player.messages.clear();
        server.dispatchCommand(player, commandLine);
        return String.join("\n", player.messages);
    }

    @AfterEach
    void stop() {
        if (server != null) {
            server.shutdown();
        }
        Bukkit.getLogger().removeHandler(handler);
    }
}
