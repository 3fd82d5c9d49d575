/*
 * Stand-in for the Bukkit server's static access point: the running stand-in Server and its
 * online players.
 */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	/** The online player of that name, ignoring case, or null. */
	public static Player getPlayer(String name) {
		return server.online.get(name.toLowerCase());
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.online.values();
	}
}
