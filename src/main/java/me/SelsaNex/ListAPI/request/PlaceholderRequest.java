/*
 * Base placeholder handler whose placeholder_request returns null unless a subclass overrides it.
 */
package me.SelsaNex.ListAPI.request;

import org.bukkit.entity.Player;

public class PlaceholderRequest {

    public String placeholder_request(Player player, String placeholder) {
        return null;
    }

}
