/*
 * Runs the two trade chat actions. One forwards a player's words to the broadcaster, unless that
 * player's mute flag is set. The other flips that flag. The flag lives under Players.<name>.mute
 * in the "players" config, and an absent key reads as false.
 */
package plugin.Commands.Chat;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

import plugin.Librarys.YamlConfigs;
import plugin.Main;

public class HChat {
	
	

	public static void sendMessage(Main main, CommandSender sender, String[] args) {

		// The flag is read from the config on every call, so a change made by mute applies to the
		// very next message.
		boolean mute = YamlConfigs.getConfig("players").getBoolean("Players." + sender.getName() + ".mute");
		if (mute) {
			sender.sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.WHITE + "Du hast den Handels Chat deaktiviert");
			sender.sendMessage(
					ChatColor.YELLOW + "<H> " + ChatColor.WHITE + "Weitere infos zum aktivieren findest du unter --> "
							+ ChatColor.YELLOW + "/h help");
		} else {
			String message = "";

			// Each word is followed by one space, so ["sell","wood"] becomes "sell wood " with a
			// trailing space.
			for (int i = 0; i < args.length; i++) {
				message = message + args[i] + " ";
			}
			main.hb.spreadMessage(sender, message);
		}

	}

	public static void mute(Main main, CommandSender sender, String[] args) {

		// The shared main.players field is refreshed here, so the set and save below work on the
		// same object other code reads.
		main.players = YamlConfigs.getConfig("players");

		boolean mute = main.players.getBoolean("Players." + sender.getName() + ".mute");

		if(mute == false) {
			main.players.set("Players." + sender.getName() + ".mute", true);
			sender.sendMessage(
					ChatColor.YELLOW + "<H> " + ChatColor.WHITE + "Du hast den Handels Chat "+ChatColor.GREEN+"stumm"+ChatColor.WHITE+" geschaltet!");
		}else {
			main.players.set("Players." + sender.getName() + ".mute", false);
			sender.sendMessage(
					ChatColor.YELLOW + "<H> " + ChatColor.WHITE + "Du hast die "+ChatColor.GREEN+"Stummtschaltung"+ChatColor.WHITE+" im Handels Chat aufgehoben!");
		}
		// The flipped flag is written back under the "players" name.
		YamlConfigs.saveConfig(main.players, "players");

	}

}
