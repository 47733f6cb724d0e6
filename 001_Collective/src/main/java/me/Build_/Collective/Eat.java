/*
 * Bukkit plugin that logs when enabled and disabled and handles the "eat" command, which sets a
 * named online player's health to zero if the sender has the eat.main permission, then tells the
 * sender and broadcasts the result.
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

public class Eat extends JavaPlugin {

	/**
	 * Messages go to the logger named "Minecraft", not to the plugin's own logger.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Eat plugin;

	@Override
	public void onDisable() {
		PluginDescriptionFile PluginDescription = this.getDescription();
		this.logger.info(PluginDescription.getName() + " was successfully disabled. Goodbye!");
	}

	@Override
	public void onEnable() {
		PluginDescriptionFile PluginDescription = this.getDescription();
		this.logger.info(PluginDescription.getName() + " Version " + PluginDescription.getVersion() + " Tell your players to get hungry!");
	}

	/**
	 * Compares the label as typed, ignoring case. Any "eat" label returns true, so Bukkit prints
	 * no usage text; other labels return false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("eat")) {
			// The lookup runs before the permission check. With no arguments, Target stays null
			// and args[0] is never read.
			Player Target = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;
			if (sender.hasPermission("eat.main")) {
				// Exactly one argument is required, so "/eat a b" gets the syntax message.
				if (args.length != 1) {
					sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Eat" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Incorrect command syntax! " + ChatColor.RED + "/eat <player>");
				} else if (args.length == 1) {
					if (Target != null){
					// Setting health to 0 kills the player.
					Target.setHealth(0D);
					sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Eat" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " You've just successfully eaten " + ChatColor.RED + Target.getName() + ChatColor.YELLOW + "!");
					Bukkit.broadcastMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Eat" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Someone just took a byte of " + ChatColor.RED + Target.getName() + ChatColor.YELLOW + "!");
				} else if (Target == null){
					// A null lookup means no online player matched, so the typed name is echoed
					// back.
					sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Eat" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Oops, " + ChatColor.RED + args[0] + ChatColor.YELLOW + " is offline. :c");
					}
				
				} else {
			  sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN+ "Eat" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Error! Please report!");
			}  
			} else {
			  sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Eat" + ChatColor.GOLD + "]" + ChatColor.YELLOW + " Either you don't have permission, or there's a bug. :c");
			  }
			return true;
		}
		return false;
	}
	
	
}
