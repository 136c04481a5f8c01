// Stand-in for the Bukkit API (not the real one): a player online on the server. Its values are the host's to set;
// an op has every permission, as on a server, and what the player is sent is kept and printed with its name.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    public String name;
    public String displayName;
    public UUID uniqueId;
    public World world;
    public double health = 20;
    public InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 50000);
    public GameMode gameMode = GameMode.SURVIVAL;
    public int foodLevel = 20;
    public Location location = new Location(0, 64, 0);
    public int level;
    public boolean op;
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();

    public Player(String name, World world) {
        this.name = name;
        this.displayName = name;
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.world = world;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public World getWorld() {
        return world;
    }

    public double getHealth() {
        return health;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public Location getLocation() {
        return location;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Unlike Bukkit, where ops lack permissions whose default is false, an op has every permission
     * here.
     */
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }
}
