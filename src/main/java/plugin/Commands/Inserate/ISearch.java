/*
 * Searches other players' listings by exact name, ignoring case, and prints the matches to the
 * sender. Searching with "buy" reads the sell file and shows sell listings, and searching with
 * "sell" reads the buy file and shows buy listings, so a buyer sees offers and a seller sees
 * requests.
 */
package plugin.Commands.Inserate;

import org.bukkit.command.CommandSender;

import plugin.Librarys.YamlConfigs;
import plugin.Main;

public class ISearch {

	// Inserate durchsuchen
	public static void Search(Main main, CommandSender sender, String[] args) {
		// The subcommand, the type and a search word are all needed, so at least three arguments.
		if (args.length < 3) {
			sender.sendMessage("§e<H> §cZu wenige Argumente!");
			sender.sendMessage("§e<H> §cVersuchs soch mal mit §a/h [q|seearch] [buy|sell] <Suchwort>§c!");
			return;
		}
		
		if (args[1].equalsIgnoreCase("buy")) {
			main.sell = YamlConfigs.getConfig("sell");
			int c = 0;
			// The search runs only when the Sell path yields a non-null string; otherwise the
			// method leaves the branch without sending anything.
			if (main.sell.getString("Sell") != null) {
				sender.sendMessage("§e<H> §rFolgende Einträge zum kauf von §b"+args[2]+" §rwurden gefunden!");
				for (String login : main.sell.getConfigurationSection ("Sell").getKeys(false)) {
					// The sender's own listings are skipped, and this name check ignores case.
					if (!(login.equalsIgnoreCase(sender.getName()))) {
						for (String InserateName : main.sell.getConfigurationSection ("Sell."+login).getKeys(false)) {
							if (InserateName.equalsIgnoreCase(args[2])) {
								// Every match is counted but only the first 12 are printed. With
								// 15 matches, 12 lines are sent and c ends at 15, so the
								// none-found message below is not sent.
								if (c < 12) {
									sender.sendMessage("§e<H> §7Inserat von §9"+login+"§7: §a"+InserateName+": §c\""+main.sell.getString("Sell."+login+"."+InserateName)+"\"§a!");
								} 
								c++;
							}
						}
					}
				}
				if (c == 0) {
					sender.sendMessage("§e<H> §cEs sind keine Inserate mit dem namen §b"+args[2]+"§c vorhanden!");
				}
				sender.sendMessage("§9===============================================");
				return;
			}
		}
		
		else if (args[1].equalsIgnoreCase("sell")) {
			main.buy = YamlConfigs.getConfig("buy");
			int c = 0;
			if (main.buy.getString("Buy") != null) {
				sender.sendMessage("§e<H> §rFolgende Einträge zum Verkauf von §b"+args[2]+" §rwurden gefunden!");
				for (String login : main.buy.getConfigurationSection ("Buy").getKeys(false)) {
					if (!(login.equalsIgnoreCase(sender.getName()))) {
						for (String InserateName : main.buy.getConfigurationSection ("Buy."+login).getKeys(false)) {
							if (InserateName.equalsIgnoreCase(args[2])) {
								if (c < 12) {
									sender.sendMessage("§e<H> §7Inserat von §9"+login+"§7: §a"+InserateName+": §c\""+main.buy.getString("Buy."+login+"."+InserateName)+"\"§a!");
								} 
								c++;
							}
						}
					} 
				} 
				if (c == 0) {
					sender.sendMessage("§e<H> §cEs sind keine Inserate mit dem namen §b"+args[2]+"§c vorhanden!");
				}
				sender.sendMessage("§9===============================================");
				return;
			}
		} 
		
		else {
			sender.sendMessage("§e<H> §cUnbekannter Inserattyp!");
			sender.sendMessage("§e<H> §cVersuchs doch mal mit §3/h [search|q] [buy|sell] <Suchwort>§c!");
			return;
		}
	}
	
}
