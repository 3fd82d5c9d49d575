/*
 * Stand-in for the Bukkit server's console: named CONSOLE, holds every permission, and its
 * messages are printed as they are.
 */
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

	public String getName() {
		return "CONSOLE";
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
