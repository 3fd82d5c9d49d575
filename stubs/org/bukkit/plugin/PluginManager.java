/*
 * Stand-in for the Bukkit server's PluginManager. The stand-in fires no events, so a registered
 * listener is only accepted.
 */
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	public void registerEvents(Listener listener, JavaPlugin plugin) {
	}
}
