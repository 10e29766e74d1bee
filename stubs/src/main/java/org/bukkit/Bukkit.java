// A stand-in for the Bukkit API: the static gate to the running server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Player getPlayer(UUID uuid) {
        return server.getPlayer(uuid);
    }
}
