/*
 * A Bukkit plugin whose command handler deals with operator requests. The labels opme and forceop
 * answer the sender with a taunt and broadcast the attempt to the whole server. The label op
 * grants operator status to one named online player, but only when the sender holds the opme.main
 * permission; a sender without it is taunted, broadcast and kicked. Enabling and disabling only
 * log the plugin's name and version.
 */
package me.Build_.Collective;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    public static Main plugin;
	/**
	 * Logger.getLogger returns one shared logger per name, so these messages go to the server's
	 * Minecraft logger rather than the plugin's own.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");

	public void onDisable()
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " was successfully disabled. Goodbye!");
	}

	public void onEnable()
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " was successfully enabled!");
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// The label is the alias as typed, compared without case, so /OPME also matches; returning
		// true keeps Bukkit from sending the usage text.
		if ((commandLabel.equalsIgnoreCase("opme")) || (commandLabel.equalsIgnoreCase("forceop")))
		{
			sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "NO-OP" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Tried to OP youself?" + ChatColor.DARK_RED + " Nice try.");
			Bukkit.broadcastMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "NO-OP" + ChatColor.GOLD + "]" + ChatColor.DARK_RED + sender.getName() + ChatColor.YELLOW + " Just tried to OP himself." + ChatColor.DARK_RED + " #fail");
			return true;
		}	else if (commandLabel.equalsIgnoreCase("op"))
		{
			if (sender.hasPermission("opme.main"))
			{
				// Exactly one argument is required: /op Steve gives args of length 1, while /op
				// alone or /op a b gets the usage message.
				if (args.length == 1)
				{
					// A null result means no online player matched, so the player's own name is
					// shown later in place of args[0].
					Player target = Bukkit.getServer().getPlayer(args[0]);
					// The named player may not be online
					if (target == null)
					{
						sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "System" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Player not found: " + ChatColor.DARK_RED + args[0]);
						// This false return also makes Bukkit send the usage text after the
						// not-found message.
						return false;
					}
					sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "System" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Success! You've just opped: " + ChatColor.DARK_RED + target.getName());
					target.setOp(true);
					target.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "System" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " You've just been opped by: " + ChatColor.DARK_RED + sender.getName());
				}   else
				{
					sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "System" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Incorrect syntax! " + ChatColor.DARK_RED + "Usage: /op <player>");
				}
			}
			else
      {
        sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "NO-OP" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Tried to OP yourself?" + ChatColor.DARK_RED + " Nice try.");
        Bukkit.broadcastMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "NO-OP" + ChatColor.GOLD + "]" + " " + ChatColor.DARK_RED + sender.getName() + ChatColor.YELLOW + " Just tried to OP himself." + ChatColor.DARK_RED + " #fail"); 
        ((Player) sender).kickPlayer("I sincerely hope you didn't think you could just OP yourself.");
      }
			return true;
		}
		// Only a label that is none of the above ends here with false, and Bukkit answers a false
		// return by sending the sender the usage text from the plugin description.
		return false;
	}
}
