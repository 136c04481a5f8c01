/*
 * Holds one plugin's placeholder registration and hands itself to ListAPI.call.registerPlaceholder
 * when hook() is called.
 */
package me.SelsaNex.ListAPI.request;

import me.SelsaNex.ListAPI.ListAPI;

import org.bukkit.plugin.Plugin;

public class ListAPIHook extends PlaceholderRequest {

    private String plugin;
    private String placeholder;
    private String[] placeholders = {""};

    public ListAPIHook(Plugin plugin, String placeholder, String[] placeholders) {
        this.plugin = plugin.getName();
        // The key is lowercased once here, so whatever case the caller used, the lowercase form is
        // what registration receives.
        this.placeholder = placeholder.toLowerCase();
        this.placeholders = placeholders;
    }

    public String name() {
        return plugin;
    }

    public String placeholder() {
        return placeholder;
    }

    public String[] placeholders() {
        return placeholders;
    }

    public void hook() {
        ListAPI.call.registerPlaceholder(plugin, placeholder, this);
    }
}
