/*
 * Built-in provider of player and server values. The constructor passes the plugin, the prefix
 * "listapi" and a list of names to ListAPIHook. placeholder_request maps a name, meaning the token
 * text after the first underscore, to a string. Names it does not know return null, which
 * setPlaceholders treats as leaving the token unchanged.
 */
package me.SelsaNex.ListAPI;

import me.SelsaNex.ListAPI.request.ListAPIHook;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class placeholders extends ListAPIHook {

	public placeholders(final Plugin plugin) {
		// These names and the branches of placeholder_request are kept separately, so a new value
		// needs both a name here and a branch below.
		super(plugin, "listapi", new String[] {
				"player_name",
				"player_display_name",
				"player_uuid",
				"player_world_name",
				"player_health",
				"player_address",
				"player_gamemode",
				"player_food_level",
				"player_location_x",
				"player_location_y",
				"player_location_z",
				"player_xp",
				"server_players_online",
				"server_players_max",
				"server_motd",
				"server_ip",
				"server_id",
				"server_world_type"
		});
	}

	@Override
	public String placeholder_request(Player player, String placeholder) {
		// Matching is exact and case-sensitive, so "Player_Name" falls through to null.
		if (placeholder.equals("player_name")) {
			return player.getName();
		} else if (placeholder.equals("player_display_name")) {
			return player.getDisplayName();
		} else if (placeholder.equals("player_uuid")) {
			return player.getUniqueId().toString();
		} else if (placeholder.equals("player_world_name")) {
			return player.getWorld().getName();
		} else if (placeholder.equals("player_health")) {
			// Health is a double, so it is formatted with a decimal part, e.g. "20.0".
			return String.valueOf(player.getHealth());
		} else if (placeholder.equals("player_address")) {
			// Uses the socket address's toString, which includes the port.
			return player.getAddress().toString();
		} else if (placeholder.equals("player_gamemode")) {
			return player.getGameMode().toString();
		} else if (placeholder.equals("player_food_level")) {
			return String.valueOf(player.getFoodLevel());
		} else if (placeholder.equals("player_location_x")) {
			// Coordinates are the raw double position, not the block position, so they can carry
			// fractions such as "12.5".
			return String.valueOf(player.getLocation().getX());
		} else if (placeholder.equals("player_location_y")) {
			return String.valueOf(player.getLocation().getY());
		} else if (placeholder.equals("player_location_z")) {
			return String.valueOf(player.getLocation().getZ());
		} else if (placeholder.equals("player_xp")) {
			// Returns the experience level, not the progress within the level or the total points.
			return String.valueOf(player.getLevel());
		} else if (placeholder.equals("server_players_online")) {
			// Counts the players online when the token is resolved; ListAPI.call is null after
			// onDisable, so this needs the plugin enabled.
			return String.valueOf(ListAPI.call.getServer().getOnlinePlayers().size());
		} else if (placeholder.equals("server_players_max")) {
			return String.valueOf(ListAPI.call.getServer().getMaxPlayers());
		} else if (placeholder.equals("server_motd")) {
			return ListAPI.call.getServer().getMotd();
		} else if (placeholder.equals("server_ip")) {
			return ListAPI.call.getServer().getIp();
		} else if (placeholder.equals("server_id")) {
			return ListAPI.call.getServer().getServerId();
		} else if (placeholder.equals("server_world_type")) {
			return ListAPI.call.getServer().getWorldType();
		}
		// A null answer makes setPlaceholders keep the token's own text.
		return null;
	}
}
