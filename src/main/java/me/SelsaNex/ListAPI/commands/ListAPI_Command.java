/*
 * Routes a command by its sender: a Player goes to the handler from ListAPI_Command_Player.call(),
 * any other sender to ListAPI_Command_Console's, both with the raw args.
 */
package me.SelsaNex.ListAPI.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ListAPI_Command implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            ListAPI_Command_Player.call().onCommand((Player) sender, args);
        } else {
            ListAPI_Command_Console.call().onCommand(sender, args);
        }
        return true;
    }
}
