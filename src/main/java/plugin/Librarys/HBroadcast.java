/*
 * Sends a trade-chat line from a sender to every online player whose mute flag in the players file
 * is not set, and logs the same line to standard output.
 */
package plugin.Librarys;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

import plugin.Main;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class HBroadcast {

	Main main;
	
	public HBroadcast(Main main) {
		this.main = main;
	}


   /**
    * Copies the online players into a new list so callers can index it.
    */
   public static ArrayList<Player> getOnlinePlayers()
   {
       ArrayList<Player> players = new ArrayList<Player>();
       for (Player player : Bukkit.getOnlinePlayers())
       {
           players.add(player);
       }
       return players;
   }

  public void spreadMessage(CommandSender sender, String message)
   {
     ArrayList<Player> onPlayers = getOnlinePlayers();
     String senderLabel = "";
     // Uses the prefix of the sender's first PermissionsEx group and turns & color codes into §
     // codes. Console senders get their name without it.
     String prefix = PermissionsEx.getUser(sender.getName()).getGroups()[0].getPrefix();
     prefix = prefix.replaceAll("&", "§");

     if ((sender instanceof ConsoleCommandSender)) {
       senderLabel = sender.getName() + ": ";
     } else {
       senderLabel = prefix + sender.getName() + ": ";
     }
     for (int i = 0; i < onPlayers.size(); i++)
     {
    	// The players file is reloaded for every recipient, so a flag saved just before the call
    	// is already seen.
    	if(!YamlConfigs.getConfig("players").getBoolean("Players." + onPlayers.get(i).getName() + ".mute")) {
	        onPlayers.get(i).sendMessage(ChatColor.YELLOW + "<H> " + ChatColor.GRAY + senderLabel + 
	        ChatColor.WHITE + message);
    	}
     }
     // The log line uses the group name in brackets instead of the colored prefix.
     prefix = "["+PermissionsEx.getUser(sender.getName()).getGroups()[0].getName() + "] ";

     if ((sender instanceof ConsoleCommandSender))
       senderLabel = sender.getName() + ": ";
     else {
       senderLabel = prefix + sender.getName() + ": ";
     }
     System.out.println("<H> " + senderLabel + message);
   }
}
