/*
 * Keeps the list of players barred from the trade chat under Config.Deny-Com-Use.players in the
 * config file, plus a mute flag for each player under Players.<name>.mute in the players file.
 * deny adds a name and sets the flag, and deldeny removes a name and clears it; both first run the
 * case-insensitive lookup in isplayerinlist. denylist prints the list. Each method reloads
 * main.config or main.players from YamlConfigs before reading, so those shared fields on Main are
 * overwritten on every call.
 */
package plugin.Commands.Teamler;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import plugin.Librarys.YamlConfigs;
import plugin.Main;

public class ACommand {

	/**
	 * Expects the target name in args[1]. A name already on the list, in any letter case, is
	 * rejected before anything is written.
	 */
	public static void deny(Main main, CommandSender sender, String[] args) {
        if(isplayerinlist(main, args[1])) {
                sender.sendMessage("§e<H> §cSpieler §b" + args[1] + "§c ist bereits gesperrt!");
                return;
        }
        ArrayList<String> list = new ArrayList<>();
        main.config = YamlConfigs.getConfig("config");
        // The stored value is either a list or the marker "none". Only a real list is copied, so
        // the marker is replaced rather than kept as an entry.
        if(main.config.getStringList("Config.Deny-Com-Use.players") != null && !main.config.getString("Config.Deny-Com-Use.players").equalsIgnoreCase("none")) {
                for(String names : main.config.getStringList("Config.Deny-Com-Use.players")) {
                        list.add(names);
                }
        }
        list.add(args[1]);
        main.config.set("Config.Deny-Com-Use.players", list);
        YamlConfigs.saveConfig(main.config, "config");
        main.players = YamlConfigs.getConfig("players");
        // The flag is set before the broadcast below, and spreadMessage skips muted recipients. So
        // the barred player gets only the direct message, not the public one.
        main.players.set("Players." + args[1]  + ".mute", true);
        YamlConfigs.saveConfig(main.players, "players");
        sender.sendMessage("§e<H> §aSpieler §b" + args[1] + "§a wurde Gesperrt!");
        // the player may be offline
        if(Bukkit.getPlayer(args[1]) != null) {
                Bukkit.getPlayer(args[1]).sendMessage("§e<H> §cDu wurdest von §b" + sender.getName() + "§c aus dem HandlesChat ausegschlossen!");
                main.hb.spreadMessage(Bukkit.getPlayer(args[1]), "§cwurde von §b" + sender.getName() + "§c aus dem Handles Chat ausgeschlossen!");
        }
	}

	public static void deldeny(Main main, CommandSender sender, String[] args) {
        String player = args[1];
        // Removes every hyphen, so "/h deny -Steve" looks up "Steve". The cleaned name is written
        // back into args for the messages.
        player = player.replaceAll("-", "");
        args[1] = player;
        if(!isplayerinlist(main, args[1])) {
                sender.sendMessage("§e<H> §cSpieler §b" + args[1] + "§c ist nicht gesperrt!");
                return;
        }
        ArrayList<String> list = new ArrayList<>();
        main.config = YamlConfigs.getConfig("config");
        if(main.config.getStringList("Config.Deny-Com-Use.players") != null && !main.config.getString("Config.Deny-Com-Use.players").equalsIgnoreCase("none")) {
                for(String names : main.config.getStringList("Config.Deny-Com-Use.players")) {
                        // Drops the matching entry and keeps its stored spelling. Typing "steve"
                        // for a stored "Steve" therefore clears Players.Steve.mute and finds the
                        // online player under "Steve".
                        if(names.equalsIgnoreCase(player)) {
                                player = names;
                                continue;
                        }
                        list.add(names);
                }
        }
        // An empty list is written as "none", so later reads see the marker instead of an empty
        // list.
        if(list.size() > 0) {
                main.config.set("Config.Deny-Com-Use.players", list);
        } else {
                main.config.set("Config.Deny-Com-Use.players", "none");
        }
        YamlConfigs.saveConfig(main.config, "config");
        sender.sendMessage("§e<H> §aSpieler §b" + args[1] + "§a wurde Entsperrt!");
        // the player may be offline
        if(Bukkit.getPlayer(player) != null) {
                // This broadcast runs while the mute flag is still true, so the unbarred player is
                // left out of it and is told directly afterwards.
                main.hb.spreadMessage(Bukkit.getPlayer(player), "§c's Ausschluss wurde von §b" + sender.getName() + "§c aufgehoben!");
        }
        main.players = YamlConfigs.getConfig("players");
        main.players.set("Players." + player + ".mute", false);
        YamlConfigs.saveConfig(main.players, "players");
        if(Bukkit.getPlayer(player) != null) {
                Bukkit.getPlayer(player).sendMessage("§e<H> §cDein Ausschluss vom HandelsChat wurde von §b" + sender.getName() + "§c aufgehoben!");
        }
	}

	public static void denylist(Main main, CommandSender sender, String[] args) {
		main.config = YamlConfigs.getConfig("config");
        int index = 0;
        String Liste = "";
        System.out.println(main.config.getString("Config.Deny-Com-Use.players"));
        if(main.config.getStringList("Config.Deny-Com-Use.players") != null && !main.config.getString("Config.Deny-Com-Use.players").equalsIgnoreCase("none")) {
                // The first name sends the header and opens the line, and later names are joined
                // with ", ". So [A, B, C] gives the header, then one line "<H> A, B, C". A stored
                // but empty list sends an empty line with no header.
                for(String names : main.config.getStringList("Config.Deny-Com-Use.players")) {
                        if(index == 0) {
                                sender.sendMessage("§e<H> §fListe alle gesperrten Spieler!");
                                Liste = Liste + ("§e<H> §f" + names);
                                index++;
                        } else {
                                Liste = Liste + ", " + names;
                                continue;
                        }
                }
                sender.sendMessage(Liste);
        } else {
                System.out.print("adfsdfmdklfjsdfsdjhfsdkjfjasdfkasdjfklsd");
                sender.sendMessage("§e<H> §cEs sind noch Keine Spieler Gesperrt!");
        }
	}

	/**
	 * Reloads main.config as a side effect and compares names case-insensitively. A null list
	 * counts as not found.
	 */
	private static boolean isplayerinlist(Main main,String player) {
        main.config = YamlConfigs.getConfig("config");
        if(main.config.getStringList("Config.Deny-Com-Use.players") != null) {
                for(Iterator<String> iterator = main.config.getStringList("Config.Deny-Com-Use.players").iterator(); iterator.hasNext();) {
                        String names = iterator.next();
                        if(names.equalsIgnoreCase(player)) {
                                return true;
                        }
                }
                return false;
        } else {
                return false;
        }
}

}
