/*
 * Prints the fixed help pages of the trade chat as a series of colored chat lines: help for
 * ordinary players, thelp for team members and chelp for the console. Each page opens with a
 * title, a developer line and a purple rule. It then lists commands as a yellow <H> tag, the
 * command in green and a white description, and closes with the same rule. None of the methods
 * reads config or state; the caller picks the page.
 */
package plugin.Librarys;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Help {

	/**
	 * Page for regular players: messaging, limits, mute, and creating, listing, deleting and
	 * searching their own listings.
	 */
	public static void help(CommandSender sender) {
		// The yellow <H> tag matches the one HBroadcast puts before chat lines, so the help reads
		// as part of the same channel.
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.YELLOW +" Hilfe Seite für den Handels Chat!");
		sender.sendMessage(ChatColor.LIGHT_PURPLE + "Developer: " + ChatColor.GRAY + "ExampleDev");
		sender.sendMessage(ChatColor.DARK_PURPLE + "======================================");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" Befehle:");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h <nachricht>" + ChatColor.WHITE + " --> Schreibt eine Nachricht über dein Handels Chat!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h limits" + ChatColor.WHITE + " --> Zeigt dein limit an Inseraten die du Maximal haben darfst!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h [m|mute]" + ChatColor.WHITE + " --> schaltet den Handels Chat stumm, oder hebt die Stummschaltung wieder auf!");
		// This line continues the mute entry. It keeps the tag but has no green command part and
		// is indented, and it warns that muting also blocks creating listings.
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.WHITE +"     Achtung bei Stummschalten der Handels Chats kannst du ebenfalls keine Inserat erstellen!");
		// Bracketed alternatives such as [n|new] are spellings that can be used in place of each
		// other, and angle brackets mark values the player fills in.
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h [n|new] [buy|sell] <Stichwort> <Inserat-Text>" + ChatColor.WHITE + " --> erstellt ein Inserat in der jeweilig gewählten Kategorie!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h [l|list]" + ChatColor.WHITE + " --> listet alle deiene Inserate auf!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h del [buy|sell] <Inserat NAME>" + ChatColor.WHITE + " --> löscht dein angegebene Inserat!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h [q|search] [buy|sell] <Stichwort>" + ChatColor.WHITE + " --> Sucht in alle Inseraten nach dem Stichwort und listet diese auf!");
		sender.sendMessage(ChatColor.DARK_PURPLE + "======================================");
	}
	
	/**
	 * Team page: the player page plus listing and deleting other players' listings and the three
	 * deny commands. The title adds a purple (Teamler) tag.
	 */
	public static void thelp(CommandSender sender) {
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.YELLOW +" Hilfe Seite für den Handels Chat" + ChatColor.LIGHT_PURPLE + "(Teamler)" + ChatColor.WHITE + "!");
		sender.sendMessage(ChatColor.LIGHT_PURPLE + "Developer: " + ChatColor.GRAY + "ExampleDev");
		sender.sendMessage(ChatColor.DARK_PURPLE + "======================================");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" Befehle:");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h <nachricht>" + ChatColor.WHITE + " --> Schreibt eine Nachricht über dein Handels Chat!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h limits" + ChatColor.WHITE + " --> Zeigt dein limit an Inseraten die du Maximal haben darfst!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h [m|mute]" + ChatColor.WHITE + " --> schaltet den Handels Chat stumm, oder hebt die Stummschaltung wieder auf!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.WHITE +"     Achtung bei Stummschalten der Handels Chats kannst du ebenfalls keine Inserat erstellen!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h [n|new] [buy|sell] <Stichwort> <Inserat-Text>" + ChatColor.WHITE + " --> erstellt ein Inserat in der jeweilig gewählten Kategorie!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h [l|list]" + ChatColor.WHITE + " --> listet alle deiene Inserate auf!");
		// Adds an optional player name to the list command, which the player page leaves out.
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h [l|list] <player>" + ChatColor.WHITE + " --> listet alle deiene oder inserate anderer Spieler Inserate auf!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h del [buy|sell] <Inserat NAME>" + ChatColor.WHITE + " --> löscht dein angegebene Inserat!");
		// del user takes the target player before the buy or sell category.
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h del user <player> [buy|sell] <Inserat NAME>" + ChatColor.WHITE + " --> löscht dein angegebene Inserat, oder das des angegeben Spielers!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h [q|search] [buy|sell] <Stichwort>" + ChatColor.WHITE + " --> Sucht in alle Inseraten nach dem Stichwort und listet diese auf!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h deny <Player>" + ChatColor.WHITE + " --> Sperrt das Plugin für einen Spieler!");
		// The hyphen form matches ACommand.deldeny, which strips hyphens from the name before
		// looking it up.
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h deny -<Player>" + ChatColor.WHITE + " --> Entsperrt das Plugin für einen Spieler!");
		// The note says players barred through blocked groups are not shown. denylist prints only
		// the names stored in config.
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h denylist" + ChatColor.WHITE + " --> Listet alle Gesperrten Spiler auf (Spieler aus Gesperrten Gruppen ausgenommen)!");
		sender.sendMessage(ChatColor.DARK_PURPLE + "======================================");
	}
	
	/**
	 * Console page: it leaves out limits, mute, creating listings and the plain forms of list and
	 * del. It keeps messaging, the player-argument forms of list and del, search and the deny
	 * commands.
	 */
	public static void chelp(CommandSender sender) {
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.YELLOW +" Hilfe Seite für den Handels Chat" + ChatColor.LIGHT_PURPLE + "(Console)" + ChatColor.WHITE + "!");
		sender.sendMessage(ChatColor.LIGHT_PURPLE + "Developer: " + ChatColor.GRAY + "ExampleDev");
		sender.sendMessage(ChatColor.DARK_PURPLE + "======================================");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" Befehle:");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h <nachricht>" + ChatColor.WHITE + " --> Schreibt eine Nachricht über dein Handels Chat!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h [l|list] <player>" + ChatColor.WHITE + " --> listet alle deiene oder inserate anderer Spieler Inserate auf!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h del user <player> [buy|sell] <Inserat NAME>" + ChatColor.WHITE + " --> löscht dein angegebene Inserat, oder das des angegeben Spielers!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h [q|search] [buy|sell] <Stichwort>" + ChatColor.WHITE + " --> Sucht in alle Inseraten nach dem Stichwort und listet diese auf!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h deny <Player>" + ChatColor.WHITE + " --> Sperrt das Plugin für einen Spieler!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h deny -<Player>" + ChatColor.WHITE + " --> Entsperrt das Plugin für einen Spieler!");
		sender.sendMessage(ChatColor.YELLOW + "<H>" + ChatColor.GREEN +" /h denylist" + ChatColor.WHITE + " --> Listet alle Gesperrten Spiler auf (Spieler aus Gesperrten Gruppen ausgenommen)!");
		// Every page ends with the same purple rule that follows the developer line.
		sender.sendMessage(ChatColor.DARK_PURPLE + "======================================");
	}
	
}
