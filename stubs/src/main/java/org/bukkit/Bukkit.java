/* Stand-in for the Bukkit API: the plugins' way to the one running server. */
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static void broadcastMessage(String message) {
		for (Player player : server.players.values()) {
			if (player.isOnline()) {
				player.sendMessage(message);
			}
		}
	}
}
