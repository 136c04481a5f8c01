/*
 * Player version of the listapi command, with the same branches as the console handler but reading
 * player.* keys from language.yml and gated by permissions. listapi.command is checked first;
 * without it only that permission message is sent. help and placeholders each need a further
 * permission, listapi.command.help or listapi.command.placeholders. A player lacking one gets that
 * subcommand's own permission message and not the unknown-command text, because the flag is
 * cleared before that permission is checked.
 */
package me.SelsaNex.ListAPI.commands;

import java.util.ArrayList;

import me.SelsaNex.ListAPI.ListAPI;
import me.SelsaNex.ListAPI.files.Config;
import me.SelsaNex.ListAPI.files.Language;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ListAPI_Command_Player {

    static ListAPI_Command_Player call = new ListAPI_Command_Player();

    public static ListAPI_Command_Player call() {
        return call;
    }

    public void onCommand(Player player, String[] args) {
        if (player.hasPermission("listapi.command")) {
            // Cleared once the first argument names a known subcommand, even if the player then
            // lacks its permission, so a denied "help" is not also reported as unknown.
            boolean unknown = true;
            if (args.length == 0) {
                for (String message : Language.call.getStringList("player.listapi.command.message")) {
                    // Version text comes from the plugin description, the same value the console
                    // banner shows.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{listapi_version}", ListAPI.call.getDescription().getVersion())));
                }
            } else if (args.length > 0) {
                if(args[0].equalsIgnoreCase("help")) {
                    unknown = false;
                    if(player.hasPermission("listapi.command.help")) {
                        language(player, "player.listapi.help.message");
                    } else {
                        language(player, "player.listapi.help.permission");
                    }
                } else if(args[0].equalsIgnoreCase("placeholders")) {
                    unknown = false;
                    if(player.hasPermission("listapi.command.placeholders")) {
                        if (args.length == 1) {
                            for (String message : Language.call.getStringList("player.listapi.placeholders.plugin")) {
                                // With no prefix given, lists every registered prefix as one
                                // comma-separated string with the set's brackets removed.
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{listapi_placeholders_plugin}", ListAPI.placeholders.keySet().toString().replace("[","").replace("]",""))));
                            }
                        } else if (args.length == 2) {
                            // Case-sensitive lookup: "ListAPI" does not find a hook registered as
                            // "listapi" and falls to the not-found message.
                            if (ListAPI.placeholders.containsKey(args[1])) {
                                ArrayList<String> placeholderlist = new ArrayList<String>();
                                for (String placeholder : ListAPI.placeholders.get(args[1]).placeholders()) {
                                    // Bracket strings are read from the current Config.call for
                                    // each entry, so after Config.reload the listing follows the
                                    // new brackets.
                                    placeholderlist.add(Config.call.getString("brackets.first") + args[1] + "_"+placeholder + Config.call.getString("brackets.end"));
                                }
                                for (String message : Language.call.getStringList("player.listapi.placeholders.placeholder")) {
                                    // Fills the token list and the prefix into each line; lines
                                    // without those markers get only colour translation.
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{listapi_placeholders_list}", placeholderlist.toString().replace("[","").replace("]","")).replace("{listapi_placeholders_plugin}", args[1])));
                                }
                            } else {
                                for (String message : Language.call.getStringList("player.listapi.placeholders.found")) {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{listapi_placeholder}", args[1])));
                                }
                            }
                        } else {
                            // Reached when "placeholders" is followed by two or more further
                            // arguments.
                            language(player, "player.listapi.placeholders.usage");
                        }
                    } else {
                        language(player, "player.listapi.placeholders.permission");
                    }
                }
                if (unknown) {
                    for (String message : Language.call.getStringList("player.listapi.command.unknown")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{listapi_command}", args[0])));
                    }
                }
            }
        } else {
            language(player, "player.listapi.command.permission");
        }
    }

    /**
     * Sends each line at the path with & colour codes translated, without replacing any markers.
     */
    public void language(Player player, String path) {
        for (String message : Language.call.getStringList(path)) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',message));
        }
    }
}
