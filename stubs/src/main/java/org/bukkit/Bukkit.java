// Stand-in for the Bukkit API (not the real one): the server's logger.
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }
}
