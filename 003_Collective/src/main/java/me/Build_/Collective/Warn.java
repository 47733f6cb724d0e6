/*
 * A Bukkit plugin that logs its name when it is enabled or disabled and handles a warn command. A
 * sender with the warn.main permission names an online player and a one-word reason, and the
 * plugin sends a message to both the sender and that player. If the permission is missing, the
 * argument count is wrong or the player is not found, only the sender gets a message.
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

public class Warn extends JavaPlugin
{
   /**
    * Uses the shared "Minecraft" logger, so these lines appear in the server log.
    */
   public final Logger logger = Logger.getLogger("Minecraft");
   public static Warn plugin;

  public void onDisable() {
    PluginDescriptionFile pdfFile = getDescription();
    this.logger.info(pdfFile.getName() + " was successfully disabled. Goodbye!");
  }

@Override
  public void onEnable() {
    PluginDescriptionFile pdfFile = this.getDescription();
    logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " was successfully enabled!");
  }

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
  if (commandLabel.equalsIgnoreCase("warn"))
  {
    // The lookup runs before the permission and count checks. The length guard makes an empty
    // argument list give null instead of an index error.
    Player target = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;

    if(sender.hasPermission("warn.main")){
            // Exactly two arguments are required, so "/warn Steve spam again" (three arguments) is
            // rejected. This also ensures args[1] exists for the target's message.
            if(args.length != 2){
       sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Warn" + ChatColor.GOLD + "]" 
               + ChatColor.YELLOW + " Incorrect Syntax!" + ChatColor.DARK_RED + " Usage: /warn <player> <reason>.");
        sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Warn" + ChatColor.GOLD + "]" 
               + ChatColor.DARK_RED + " Reason must be 1 word only, like 'spam' or 'grief'. ");
            } else if (target == null){
                // Null means no online player matched args[0]. Indexing is safe here because the
                // count was already checked to be two.
                sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Warn" + ChatColor.GOLD + "]" 
               + ChatColor.YELLOW + " Player not found: " + ChatColor.DARK_RED + args[0]);
            } else{
                sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Warn" + ChatColor.GOLD + "]" 
               + ChatColor.YELLOW + " Successfully warned " + ChatColor.DARK_RED + target.getName() + ChatColor.YELLOW +  "!");
        
        target.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Warn" + ChatColor.GOLD + "]" 
               + ChatColor.YELLOW + " You have been warned for: " + ChatColor.DARK_RED + args[1] + ChatColor.YELLOW + "!");
            }
    } else {
        sender.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Warn" + ChatColor.GOLD + "]" 
               + ChatColor.DARK_RED + " Leave it to staff to warn people, please.");
    }
    // Every warn outcome returns true, even a denial or bad syntax, so Bukkit adds no usage text
    // to the plugin's own messages.
    return true;
  }
  // Bukkit treats a false return as failed handling and also sends the usage text from the plugin
  // description.
  return false;
  }
}
