/*
 * Stand-in for the Bukkit server's ChatColor: the colours the plugin uses, each printing as §
 * and its code.
 */
package org.bukkit;

public enum ChatColor {
	YELLOW('e'), WHITE('f'), RED('c'), GREEN('a'), LIGHT_PURPLE('d'), GRAY('7'), DARK_PURPLE('5');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
