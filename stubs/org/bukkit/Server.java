/*
 * Stand-in for the Bukkit server, which a real server replaces. It loads the plugin that
 * plugin.yml names, registers the commands it declares and enables it, then reads lines from
 * standard input until "stop" or the end of input, and disables it:
 *   h <args>            runs /h as the console
 *   <name>: /h <args>   runs /h as that player, who comes online first if not yet
 *   join <name>         the player comes online
 *   quit <name>         the player goes offline
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private static final Pattern CHAT = Pattern.compile("(\\S+): /(.*)");

	final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();

	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	@SuppressWarnings("unchecked")
	public static void run(BufferedReader in) throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		Map<String, Object> description;
		try (InputStream yml = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(yml);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			server.commands.put(command.getKey().toLowerCase(),
					new PluginCommand(String.valueOf(command.getValue().get("usage"))));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null && !line.trim().equalsIgnoreCase("stop");) {
			server.handle(line.trim());
		}
		plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	private void handle(String line) {
		Matcher chat = CHAT.matcher(line);
		if (chat.matches()) {
			dispatch(join(chat.group(1)), chat.group(2));
		} else if (line.startsWith("join ")) {
			join(line.substring(5).trim());
		} else if (line.startsWith("quit ")) {
			online.remove(line.substring(5).trim().toLowerCase());
		} else if (!line.isEmpty()) {
			dispatch(console, line);
		}
	}

	private Player join(String name) {
		return online.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.getUsage().replace("<command>", words[0]));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
