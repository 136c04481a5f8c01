/*
 * Handles the listapi command for a non-player sender, answering with message lists read from
 * language.yml under console.* keys. One shared instance is reached through call(). With no
 * arguments it prints the version banner, "help" prints the help text, and "placeholders" lists
 * the registered prefixes, or lists one prefix's tokens, or reports that prefix as not found. Any
 * other first argument gets the unknown-command message.
 */
package me.SelsaNex.ListAPI.commands;

import java.util.ArrayList;

import me.SelsaNex.ListAPI.ListAPI;
import me.SelsaNex.ListAPI.files.Config;
import me.SelsaNex.ListAPI.files.Language;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ListAPI_Command_Console {

    static ListAPI_Command_Console call = new ListAPI_Command_Console();

    public static ListAPI_Command_Console call() {
        return call;
    }

    public void onCommand(CommandSender sender, String[] args) {
        // Stays true unless the first argument matched "help" or "placeholders"; that decides
        // whether the unknown-command lines are sent.
        boolean unknown = true;
        if (args.length == 0) {
            for (String message : Language.call.getStringList("console.listapi.command.message")) {
                // Each line has its & colour codes translated and {listapi_version} replaced by
                // the version from the plugin description.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{listapi_version}", ListAPI.call.getDescription().getVersion())));
            }
        } else if (args.length > 0) {
            if(args[0].equalsIgnoreCase("help")) {
                unknown = false;
                language(sender, "console.listapi.help.message");
            } else if(args[0].equalsIgnoreCase("placeholders")) {
                unknown = false;
                if (args.length == 1) {
                    for (String message : Language.call.getStringList("console.listapi.placeholders.plugin")) {
                        // Strips the brackets from the key set's toString, so prefixes "listapi"
                        // and "shop" appear as "listapi, shop", in HashMap order.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{listapi_placeholders_plugin}", ListAPI.placeholders.keySet().toString().replace("[","").replace("]",""))));
                    }
                } else if (args.length == 2) {
                    // Prefix lookup is an exact, case-sensitive map match, unlike the subcommand
                    // names, which use equalsIgnoreCase.
                    if (ListAPI.placeholders.containsKey(args[1])) {
                        ArrayList<String> placeholderlist = new ArrayList<String>();
                        for (String placeholder : ListAPI.placeholders.get(args[1]).placeholders()) {
                            // Rebuilds each token as it would be written in text, e.g. prefix
                            // "listapi" and name "player_name" give "{listapi_player_name}" with
                            // the default brackets.
                            placeholderlist.add(Config.call.getString("brackets.first") + args[1] + "_"+placeholder + Config.call.getString("brackets.end"));
                        }
                        for (String message : Language.call.getStringList("console.listapi.placeholders.placeholder")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{listapi_placeholders_list}", placeholderlist.toString().replace("[","").replace("]","")).replace("{listapi_placeholders_plugin}", args[1])));
                        }
                    } else {
                        for (String message : Language.call.getStringList("console.listapi.placeholders.found")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{listapi_placeholder}", args[1])));
                        }
                    }
                } else {
                    // Reached when "placeholders" is followed by two or more further arguments.
                    language(sender, "console.listapi.placeholders.usage");
                }
            }
            if (unknown) {
                for (String message : Language.call.getStringList("console.listapi.command.unknown")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replace("{listapi_command}", args[0])));
                }
            }
        }
    }

    /**
     * Sends every line stored at the path, colour-translated, with no marker substitution; Bukkit
     * returns an empty list for a missing path, so then nothing is sent.
     */
    public void language(CommandSender sender, String path) {
        for (String message : Language.call.getStringList(path)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',message));
        }
    }
}
