/*
 * Runs an optional update check. If the update-check config flag is true, it schedules an
 * asynchronous Bukkit task. That task reads the text at update-url and compares each line with the
 * plugin's own version.
 */
package me.SelsaNex.ListAPI.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import me.SelsaNex.ListAPI.ListAPI;
import me.SelsaNex.ListAPI.files.Config;

public class Update {

    static Update call = new Update();

    public static Update call() {
        return call;
    }

    public void check() {
        if (Config.call.getBoolean("update-check")) {
            // The delay is 50 ticks, and the task runs off the main server thread, so the network
            // read does not block the server.
            ListAPI.call.getServer().getScheduler().runTaskLaterAsynchronously(ListAPI.call, new Runnable() {
                @Override
                public void run() {
                    try {
                        ListAPI.logger.info("[ListAPI] Checking for an update...");
                        URL url = new URL(Config.call.getString("update-url"));
                        BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
                        String line;
                        // Every line is compared, so a file of two lines logs two results, and the
                        // version match ignores case.
                        while ((line = reader.readLine()) != null) {
                            if (ListAPI.call.getDescription().getVersion().equalsIgnoreCase(line)) {
                                ListAPI.logger.info("[ListAPI] You are using the latest version of ListAPI (" + ListAPI.call.getDescription().getVersion() + ")");
                            } else {
                                ListAPI.logger.warning("[ListAPI] Version: " + line + " has been released! you are currently using version: " + ListAPI.call.getDescription().getVersion());
                            }
                        }
                        reader.close();
                    } catch (IOException e) {
                        ListAPI.logger.severe("[ListAPI] Error when checking for a new update!");
                    }

                }
            }, 50L);
        }
    }
}
