// Stand-in for the Bukkit API (not the real one): a command that a sender can type.
package org.bukkit.command;

public class Command {
}
