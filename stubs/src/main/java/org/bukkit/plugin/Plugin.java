// Stand-in for the Bukkit API (not the real one): a plugin.
package org.bukkit.plugin;

public interface Plugin {

    String getName();
}
