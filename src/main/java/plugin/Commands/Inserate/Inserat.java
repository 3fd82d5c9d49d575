/*
 * Creates, deletes and lists a player's buy and sell listings, and checks each player's listing
 * limit. Listings live in the YAML configs "sell" and "buy" under Sell.<player>.<name> and
 * Buy.<player>.<name>, with the listing text as the value. A per-player counter at
 * Players.<player>.inserate in "players" goes up on each successful create and down on each
 * successful delete. The list methods and the limit check read this counter rather than counting
 * entries. Each method reloads the configs it uses into the shared fields on main just before use,
 * and saves a config right after changing it. The limit comes from a config key named after the
 * player's first PermissionsEx group.
 */
package plugin.Commands.Inserate;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

import plugin.Librarys.YamlConfigs;
import plugin.Main;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Inserat {

	// Inserate erstellen
	public static void create(Main main, CommandSender sender, String[] args) {
		// Players with mute set cannot create listings; a missing flag reads as false.
		if (YamlConfigs.getConfig("players").getBoolean("Players." + sender.getName() + ".mute")) {
    		sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.WHITE + "Du hast den Handels Chat deaktiviert");
    		sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.WHITE + "Weitere infos zum aktivieren findest du unter --> " + ChatColor.YELLOW + "/h help");
			return;
    	}
		
		// args[0] is the subcommand, args[1] the type, args[2] the name and args[3] onward the
		// text, so the text must have at least three words.
		if (args.length >= 6) {
			// A dot would split the name into nested YAML path sections, because every key here is
			// built by joining parts with dots.
			if (args[2].indexOf('.') >= 0) {
				sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.RED + "Der Inserat-Name darf keinen Punkt enthalten!");
				return;
			}
			// The limit is checked before the type, so a player at the limit gets the limit
			// message even for an unknown type.
			if (limitreached(main, sender)) {
				sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.RED + "Du hast dein Maximales Limit an Inseraten erreicht!");
				sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.GREEN + "Du kannst ein Inserat mit §b/del <Inserat NAME>"+ChatColor.GREEN+" löschen!");
				return;
			}
			if (args[1].equalsIgnoreCase("sell")) {
				String Insert_text = "";
				// Each word is joined with a trailing space, so the words "64 Holz 5" become "64
				// Holz 5 ".
				for (int c = 3; c < args.length; c++) {
					Insert_text += args[c] + " ";
				}
				main.sell = YamlConfigs.getConfig("sell");
				// Only a name this player has not yet used in the sell file is accepted. YAML keys
				// are case-sensitive, so "Holz" and "holz" are separate listings.
				if (!(main.sell.getString("Sell." + sender.getName() + "." + args[2]) != null)) {
					main.sell.set("Sell." + sender.getName() + "." + args[2], Insert_text);
					YamlConfigs.saveConfig(main.sell, "sell");
					main.players = YamlConfigs.getConfig("players");
					// getInt gives 0 for a missing counter, so a player's first listing stores 1.
					main.players.set("Players." + sender.getName() + ".inserate", main.players.getInt("Players." + sender.getName() + ".inserate")+1);
					YamlConfigs.saveConfig(main.players, "players");
					sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.GREEN + "§7Verkaufs-§aInserat \"§c" + args[2] + ":§b " + Insert_text + ChatColor.GREEN + "\" wurde erfolgreich erstellt!");
				} else {
					sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.RED + "Du hast bereits ein Inserat mit diesem Namen!");
					sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.GREEN + "Du kannst dein Inserat mit §b/del <Inserat NAME>" + ChatColor.GREEN + " löschen!");
				}
			} else if (args[1].equalsIgnoreCase("buy")) {
				String Insert_text = "";
				for (int c = 3; c < args.length; c++) {
					Insert_text += args[c] + " ";
				}
				main.buy = YamlConfigs.getConfig("buy");
				// Same flow as the sell branch, run against the buy file.
				if (!(main.buy.getString("Buy." + sender.getName() + "." + args[2]) != null)) {
					main.buy.set("Buy." + sender.getName() + "." + args[2], Insert_text);
					YamlConfigs.saveConfig(main.buy, "buy");
					main.players = YamlConfigs.getConfig("players");
					main.players.set("Players." + sender.getName() + ".inserate", main.players.getInt("Players." + sender.getName() + ".inserate")+1);
					YamlConfigs.saveConfig(main.players, "players");
					sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.GREEN + "§7Kaufs-§aInserat \"§c" + args[2] + ":§b " + Insert_text + ChatColor.GREEN + "\" wurde erfolgreich erstellt!");
				} else {
					sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.RED + "Du hast bereits ein Inserat mit diesem Namen!");
					sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.GREEN + "Du kannst dein Inserat mit §b/del <Inserat NAME>" + ChatColor.GREEN + " löschen!");
				}
			} else {
				sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.RED + "Diese Inserat-Typ ist nicht verfügbar!");
			}
		} else {
			sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.RED + "Zu wenig Arugmente!");
			sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.RED + "Gib doch einfach mal §b/h help §cein!");
		}
	}
	
	// Inserat löschen
	public static void del(Main main, String sender, String[] args) {
		// Here sender is a player name, not a sender object, and every reply goes to
		// Bukkit.getPlayer of that name.
		if (YamlConfigs.getConfig("players").getBoolean("Players." + sender + ".mute")) {
			Bukkit.getPlayer(sender).sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.WHITE + "Du hast den Handels Chat deaktiviert");
			Bukkit.getPlayer(sender).sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.WHITE + "Weitere infos zum aktivieren findest du unter --> " + ChatColor.YELLOW + "/h help");
			return;
    	}
		// args[1] is the type and args[2] the listing name; only the caller's own entries are
		// addressed.
		if (args[1].equalsIgnoreCase("sell")) {
			main.sell = YamlConfigs.getConfig("sell");
			if (main.sell.getString("Sell." + sender + "." + args[2]) != null) {
				// Setting the path to null removes the entry. The counter drops only on this path,
				// so a name that does not exist leaves the counter unchanged.
				main.sell.set("Sell." + sender + "." + args[2], null);
				YamlConfigs.saveConfig(main.sell, "sell");
				main.players = YamlConfigs.getConfig("players");
				main.players.set("Players." + sender + ".inserate", main.players.getInt("Players." + sender + ".inserate")-1);
				YamlConfigs.saveConfig(main.players, "players");
				Bukkit.getPlayer(sender).sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.GREEN + "§7Verkaufs-§aInserat §c" + args[2] + "§a wurde erfolgreich gelöscht!");
			} else {
				Bukkit.getPlayer(sender).sendMessage(ChatColor.YELLOW + "<H> §cDu hast kein Inserat mit dem Namen: §3" + args[2] + "§c!");
			}
		} else if (args[1].equalsIgnoreCase("buy")) {
			main.buy = YamlConfigs.getConfig("buy");
			if (main.buy.getString("Buy." + sender + "." + args[2]) != null) {
				main.buy.set("Buy." + sender + "." + args[2], null);
				YamlConfigs.saveConfig(main.buy, "buy");
				main.players = YamlConfigs.getConfig("players");
				main.players.set("Players." + sender + ".inserate", main.players.getInt("Players." + sender + ".inserate")-1);
				YamlConfigs.saveConfig(main.players, "players");
				Bukkit.getPlayer(sender).sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.GREEN + "§7Kaufs-§aInserat §c" + args[2] + "§a wurde erfolgreich gelöscht!");
			} else {
				Bukkit.getPlayer(sender).sendMessage(ChatColor.YELLOW + "<H> §cDu hast kein Inserat mit dem Namen: §3" + args[2] + "§c!");
			}
		} else {
			// Any other type gets only the unknown-type reply; nothing is read or saved.
			Bukkit.getPlayer(sender).sendMessage("§e<H> §cUnbekannter Inserattyp §3\"" + args[1] + "\"§c!");
		}
	}
	
	public static void delPlayer(Main main, CommandSender sender, String[] args) {
		// Expects args[2] as the target player, args[3] as the type and args[4] as the name. Type
		// and name are moved into args[1] and args[2] of the caller's own array, so the rest reads
		// like del.
		String other = args[2];
		args[1] = args[3];
		args[2] = args[4];
		if (args[1].equalsIgnoreCase("sell")) {
			main.sell = YamlConfigs.getConfig("sell");
			if (main.sell.getString("Sell." + other + "." + args[2]) != null) {
				main.sell.set("Sell." + other + "." + args[2], null);
				YamlConfigs.saveConfig(main.sell, "sell");
				main.players = YamlConfigs.getConfig("players");
				// Lowers the target player's counter, not the sender's.
				main.players.set("Players." + other + ".inserate", main.players.getInt("Players." + other + ".inserate")-1);
				YamlConfigs.saveConfig(main.players, "players");
				sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.GREEN + "§7Verkaufs-§aInserat §c" + args[2] + "§a wurde erfolgreich gelöscht!");
			} else {
				sender.sendMessage(ChatColor.YELLOW + "<H> §cDer Spieler hat kein Inserat mit dem Namen: §3" + args[2] + "§c!");
			}
		} else if (args[1].equalsIgnoreCase("buy")) {
			main.buy = YamlConfigs.getConfig("buy");
			if (main.buy.getString("Buy." + other + "." + args[2]) != null) {
				main.buy.set("Buy." + other + "." + args[2], null);
				YamlConfigs.saveConfig(main.buy, "buy");
				main.players = YamlConfigs.getConfig("players");
				main.players.set("Players." + other + ".inserate", main.players.getInt("Players." + other + ".inserate")-1);
				YamlConfigs.saveConfig(main.players, "players");
				sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.GREEN + "§7Kaufs-§aInserat §c" + args[2] + "§a wurde erfolgreich gelöscht!");
			} else {
				sender.sendMessage(ChatColor.YELLOW + "<H> §cDer Spieler hat kein Inserat mit dem Namen: §3" + args[2] + "§c!");
			}
		} else {
			sender.sendMessage("§e<H> §cUnbekannter Inserattyp §3\"" + args[1] + "\"§c!");
		}
	}
	
	// Inserat Liste
	public static void list(Main main, String sender, String[] args) {
		main.players = YamlConfigs.getConfig("players");
		main.sell = YamlConfigs.getConfig("sell");
		main.buy = YamlConfigs.getConfig("buy");
		// The branch rests on the counter. At 0 the player gets the none message; otherwise every
		// entry under the player's Sell section is printed, then every entry under Buy.
		if (main.players.getInt("Players." + sender + ".inserate") == 0) {
			Bukkit.getPlayer(sender).sendMessage("§e<H> §fDu Hast noch §bkeine§f Inserate erstellt!");
		} else {
			if (main.sell.getString("Sell." + sender) != null) {
				for (String InserateName : main.sell.getConfigurationSection ("Sell."+sender).getKeys(false)) {
					Bukkit.getPlayer(sender).sendMessage("§e<H> §f[Verkaufsinserat] §c" + InserateName + ": §b\"" + main.sell.getString("Sell." + sender + "." + InserateName) + "\"§f!");
				}
			}
			if (main.buy.getString("Buy." + sender) != null) {
				for (String InserateName : main.buy.getConfigurationSection ("Buy."+sender).getKeys(false)) {
					Bukkit.getPlayer(sender).sendMessage("§e<H> §f[Kaufsinserat] §c" + InserateName + ": §b\"" + main.buy.getString("Buy." + sender + "." + InserateName) + "\"§f!");
				}
			}
		}
	}
	
	public static void listother(Main main, CommandSender sender, String[] args) {
		// args[1] names the player whose listings are shown to the sender, with the same output
		// and the same counter-based check as list.
		String other = args[1];
		main.players = YamlConfigs.getConfig("players");
		main.sell = YamlConfigs.getConfig("sell");
		main.buy = YamlConfigs.getConfig("buy");
		if (main.players.getInt("Players." + other + ".inserate") == 0) {
			sender.sendMessage("§e<H> §fDer Spieler hat noch §bkeine§f Inserate erstellt!");
		} else {
			if (main.sell.getString("Sell." + other) != null) {
				for (String InserateName : main.sell.getConfigurationSection ("Sell."+other).getKeys(false)) {
					sender.sendMessage("§e<H> §f[Verkaufsinserat] §c" + InserateName + ": §b\"" + main.sell.getString("Sell." + other + "." + InserateName) + "\"§f!");
				}
			}
			if (main.buy.getString("Buy." + other) != null) {
				for (String InserateName : main.buy.getConfigurationSection ("Buy."+other).getKeys(false)) {
					sender.sendMessage("§e<H> §f[Kaufsinserat] §c" + InserateName + ": §b\"" + main.buy.getString("Buy." + other + "." + InserateName) + "\"§f!");
				}
			}
		}
	}
	
	// Inserat Limit
	public static void limits(Main main, CommandSender sender, String[] args) {
		// Console senders get one line on standard output instead of a chat reply.
		if ((sender instanceof ConsoleCommandSender)) {
			System.out.println("<H> Dieser Befehl ist für die Konsole Irrelevant!");
			return;
		}
		main.players = YamlConfigs.getConfig("players");
		main.config = YamlConfigs.getConfig("config");
		// size is the stored counter, not a count of the entries actually saved.
		int size = main.players.getInt("Players." + sender.getName() + ".inserate");
		// The limit key ends in the name of the player's first PermissionsEx group; a group
		// without a key gives 0.
		int limits = main.config.getInt("Config.Inserats.limits." + PermissionsEx.getUser(sender.getName()).getGroups()[0].getName());
		sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.WHITE + "Du hast " + ChatColor.RED + size + ChatColor.WHITE + " Inserat(e) von max. " + ChatColor.RED + limits + ChatColor.WHITE + "!");
	}
	
	// Inserat Suchen
	public static void search (Main main, CommandSender sender, String[] args) {
		// Hands the whole argument array to ISearch.Search unchanged.
		ISearch.Search(main, sender, args);
	}
	
	
	// Limit Check
	private static boolean limitreached(Main main, CommandSender sender) {
		main.players = YamlConfigs.getConfig("players");
		main.config = YamlConfigs.getConfig("config");
		int size = main.players.getInt("Players." + sender.getName() + ".inserate");
		int limits = main.config.getInt("Config.Inserats.limits." + PermissionsEx.getUser(sender.getName()).getGroups()[0].getName());
		// The limit counts as reached when the count is at or above it: limit 5 and count 5 gives
		// true. With no limit key the limit is 0, so every player counts as at the limit.
		if (limits <= size) {
			return true;
		}
		return false;
	}


}
