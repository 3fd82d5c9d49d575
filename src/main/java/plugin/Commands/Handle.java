/*
 * Executes the /h command. It first turns away any non-console sender whose first PermissionsEx
 * group or whose name is on a cached deny list. It then dispatches on the first argument to help,
 * mute, ad (Inserat) or deny-list (ACommand) handlers, each behind permission checks and sometimes
 * a console check. Any first word it does not recognise is sent as a trade chat message. The deny
 * lists are rebuilt after each deny command, so a change applies without a reload.
 */
package plugin.Commands;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

import plugin.Commands.Chat.HChat;
import plugin.Commands.Inserate.Inserat;
import plugin.Commands.Teamler.ACommand;
import plugin.Librarys.Help;
import plugin.Librarys.YamlConfigs;
import plugin.Main;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Handle implements CommandExecutor {
	private Main main;
	/**
	 * Holds group names in lower case, so the comparison with the sender's group ignores case.
	 */
	private ArrayList<String> denygroups = new ArrayList<String>();
	/**
	 * Holds player names in lower case, matched against the lowercased sender name.
	 */
	private ArrayList<String> denyplayers = new ArrayList<String>();

	/**
	 * The deny lists are filled once here and refreshed later only by the deny subcommand.
	 */
	public Handle(Main main) {
		this.main = main;
		loadDenys();
	}

	/**
	 * Both lists are cleared first, so calling this again replaces the entries instead of adding
	 * duplicates.
	 */
	public void loadDenys() {
		main.config = YamlConfigs.getConfig("config");
		denyplayers.clear();
		denygroups.clear();

		if (main.config.getStringList("Config.Deny-Com-User.groups") != null) {
			for (String loaded : main.config.getStringList("Config.Deny-Com-Use.groups")) {
				denygroups.add(loaded.toLowerCase());
			}
		}
		if (main.config.getStringList("Config.Deny-Com-User.players") != null) {
			for (String loaded : main.config.getStringList("Config.Deny-Com-Use.players")) {
				denyplayers.add(loaded.toLowerCase());
			}
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// The console is never blocked by the deny lists.
		if (!(sender instanceof ConsoleCommandSender)) {

			// Only the first group PermissionsEx returns for the sender is compared. A player
			// blocked by group gets that group's name in the reply.
			if (denygroups.contains(PermissionsEx.getUser(sender.getName()).getGroups()[0].getName().toLowerCase())) {
				sender.sendMessage("§e<H> §cDiese Befehl ist für einen §b"
						+ PermissionsEx.getUser(sender.getName()).getGroups()[0].getName() + "§c nicht Verfügbar!");
				return true;
			}
			if (denyplayers.contains(sender.getName().toLowerCase())) {
				sender.sendMessage("§e<H> §cDiese Befehl ist für §bdich§c nicht Verfügbar!");
				return true;
			}
		}
		// With no arguments, help is picked by permission and sender type. The teamler permission
		// gives chelp on the console and thelp in game, and anyone else gets help.
		if (args.length == 0) {
			if (sender.hasPermission("handle.teamlerhelp")) {
				if (sender instanceof ConsoleCommandSender) {
					Help.chelp(sender);
				} else {
					Help.thelp(sender);
				}
			} else {
				Help.help(sender);
			}
			return true;
		} else if (args.length > 0) {
			// Mute is refused for the console, because the flag is stored per sender name.
			if (args[0].equalsIgnoreCase("m") || args[0].equalsIgnoreCase("mute")) {
				if (!(sender instanceof ConsoleCommandSender)) {
					if (sender.hasPermission("handle.chat")) {
						HChat.mute(main, sender, args);
						return true;
					} else {
						sender.sendMessage("§e<H> §cDu hast nicht die nötigen rechte um dieses Komando auszuführen!");
						return true;
					}
				}else {
					sender.sendMessage("§e<H> §cDieser Befehl ist für die Konsole Irrelevant!");
					return true;
				}
			} else if (args[0].equalsIgnoreCase("h") || args[0].equalsIgnoreCase("help")) {
				// Explicit help follows the same choice as the no-argument case above.
				if (sender.hasPermission("handle.teamlerhelp")) {
					if (sender instanceof ConsoleCommandSender) {
						Help.chelp(sender);
					} else {
						Help.thelp(sender);
					}
				} else {
					Help.help(sender);
				}
				return true;
			} else if (args[0].equalsIgnoreCase("limits")) {
				// Limits are shown only to in-game players holding the limits permission.
				if(!(sender instanceof ConsoleCommandSender)){
					if(sender.hasPermission("handle.inserat.limits")){
						Inserat.limits(main, sender, args);
						return true;
					}else{
						sender.sendMessage("§e<H> §cDu hast nicht die nötigen rechte um dieses Komando auszuführen!");
						return true;
					}
				}else{
					sender.sendMessage("§e<H> §cDieser Befehl ist für die Konsole Irrelevant!");
					return true;
				}
			} else if (args[0].equalsIgnoreCase("n") || args[0].equalsIgnoreCase("new")) {
				// Creating an ad is open to the console too; only the permission is checked.
				if (sender.hasPermission("handle.inserat.create")) {
					Inserat.create(main, sender, args);
					return true;
				} else {
					sender.sendMessage("§e<H> §cDu hast nicht die nötigen rechte um dieses Komando auszuführen!");
					return true;
				}

			} else if (args[0].equalsIgnoreCase("l") || args[0].equalsIgnoreCase("list")) {
				if (sender.hasPermission("handle.inserat.list")) {
					// A second word means listing another player's ads, which also needs
					// listother.
					if (args.length > 1) {
						if (sender.hasPermission("handle.inserat.listother")) {
							Inserat.listother(main, sender, args);
							return true;
						}else{
							sender.sendMessage("§e<H> §cDu hast nicht die nötigen rechte um dieses Komando auszuführen!");
							return true;
						}
					} else {
						// Without a target, the sender's own ads are listed by name, which the
						// console has none of.
						if (!(sender instanceof ConsoleCommandSender)) {
							Inserat.list(main, sender.getName(), args);
							return true;
						}else {
							sender.sendMessage("§e<H> §cDieser Befehl ist für die Konsole Irrelevant!");
							return true;
						}
					}

				} else {
					sender.sendMessage("§e<H> §cDu hast nicht die nötigen rechte um dieses Komando auszuführen!");
					return true;
				}
			} else if (args[0].equalsIgnoreCase("deny")) {
				if (sender.hasPermission("handle.denyuser")) {
					// A target word is required before its first character is inspected.
					if (args.length < 2) {
						sender.sendMessage("§e<H> §cZu wenig Argumente!");
						sender.sendMessage("§e<H> §cGib doch mal §3/h help§c ein!");
						return true;
					}
					// A leading '-' selects removal: "/h deny -Steve" goes to deldeny, while "/h
					// deny Steve" goes to deny.
					if (args[1].charAt(0) == '-') {
						ACommand.deldeny(main, sender, args);
					} else {
						ACommand.deny(main, sender, args);
					}
					// The lists are reloaded right away, so the new block or unblock applies to
					// the next command.
					loadDenys();
					return true;
				} else {
					sender.sendMessage("§e<H> §cDu hast nicht die nötigen rechte um dieses Komando auszuführen!");
					return true;
				}
			} else if (args[0].equalsIgnoreCase("denylist")) {
				if (sender.hasPermission("handle.denyuser")) {
					ACommand.denylist(main, sender, args);
					return true;
				} else {
					sender.sendMessage("§e<H> §cDu hast nicht die nötigen rechte um dieses Komando auszuführen!");
					return true;
				}

			} else if (args[0].equalsIgnoreCase("del")) {
				if (sender.hasPermission("handle.inserat.delete")) {
					// At least three words are needed, because both the own-ad form and the "user"
					// form take arguments after "del".
					if (args.length >= 3) {
						if (args[1].equalsIgnoreCase("user")) {
							// The "user" form needs five words: del, user, player, buy or sell,
							// and ad name.
							if (args.length >= 5) {
								if (sender.hasPermission("handle.inserat.deleteother")) {
									Inserat.delPlayer(main, sender, args);
									return true;
								} else {
									sender.sendMessage(
											"§e<H> §cDu hast nicht die nötigen rechte um dieses Komando auszuführen!");
									return true;
								}

							} else {
								sender.sendMessage("§e<H> §czu wenig argumente!");
								sender.sendMessage(
										"§e<H> §3Versuchs doch mal mit §a/h del user <Spieler> [buy|sell] <Inseratname>");
								return true;
							}
						} else {
							// Any other second word deletes one of the sender's own ads, which the
							// console cannot own.
							if (!(sender instanceof ConsoleCommandSender)) {
								Inserat.del(main, sender.getName(), args);
								return true;
							}else{
								sender.sendMessage("§e<H> §cDieser Befehl ist für die Konsole Irrelevant!");
								return true;
							}
						}
					} else {
						sender.sendMessage("§e<H> §cZu wenig Argumente!");
						sender.sendMessage("§e<H> §cGib doch mal §3/h help§c ein!");
						return true;
					}
				} else {
					sender.sendMessage("§e<H> §cDu hast nicht die nötigen rechte um dieses Komando auszuführen!");
					return true;
				}
			} else if ((args[0].equalsIgnoreCase("search") || args[0].equalsIgnoreCase("q"))
					&& sender.hasPermission("handle.search")) {
				// A search needs both handle.search, checked in the condition above, and
				// handle.inserat.search.
				if (sender.hasPermission("handle.inserat.search")) {
					Inserat.search(main, sender, args);
					return true;
				} else {
					sender.sendMessage("§e<H> §cDu hast nicht die nötigen rechte um dieses Komando auszuführen!");
					return true;
				}

			} else {
				// anything else, including a search without "handle.search", goes to the trade chat
				if (sender.hasPermission("handle.chat")) {
					HChat.sendMessage(main, sender, args);
					return true;
				} else {
					sender.sendMessage("§e<H> §cDu hast nicht die nötigen rechte um dieses Komando auszuführen!");
					return true;
				}
			}
		}
		return false;
	}
}
