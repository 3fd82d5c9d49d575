/*
 * Stand-in for the Bukkit server's Player: each message it gets is printed as "[<name>] <message>",
 * and its permissions are the nodes of its PermissionsEx groups.
 */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Player implements CommandSender {

	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return PermissionsEx.getUser(name).has(permission);
	}
}
