// Stand-in for the Bukkit API (not the real one): a command named in a plugin's plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** The host's part: hands the command to its executor. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, a false result sends no usage line and no permission is checked.
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
