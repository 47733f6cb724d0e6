/*
 * Stand-in for a Bukkit server: loads the plugin jars named as arguments, then reads typed lines
 * from standard input ("join NAME", "join NAME op", "NAME /label args...", NAME may be CONSOLE)
 * until it ends.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	final Map<String, Player> players = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> owners = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[CONSOLE] " + message);
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		for (String jar : args) {
			server.load(new File(jar));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.type(line.trim().split(" +"));
			} catch (Exception e) {
				System.out.println("Error on \"" + line + "\": " + e);
			}
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
	}

	public Player getPlayer(String name) {
		// Only an exact name, in any case, is found here, while Bukkit's getPlayer also accepts
		// the start of an online player's name.
		Player player = players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}

	private void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		PluginDescriptionFile description;
		try (InputStream yml = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(yml);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description);
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			owners.put(command.getKey().toLowerCase(), plugin);
			// Only the usage is taken from each command entry; aliases and the other keys that
			// Bukkit reads from plugin.yml are ignored here.
			commands.put(command.getKey().toLowerCase(), new Command((String) command.getValue().get("usage")));
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	private void type(String[] words) {
		if (words[0].equals("join")) {
			players.put(words[1].toLowerCase(), new Player(words[1], words.length > 2 && words[2].equals("op")));
			return;
		}
		CommandSender sender = words[0].equals("CONSOLE") ? console : getPlayer(words[0]);
		String label = words[1].substring(1);
		JavaPlugin plugin = owners.get(label.toLowerCase());
		Command command = commands.get(label.toLowerCase());
		if (sender == null || plugin == null) {
			System.out.println("No online player " + words[0] + " or no command /" + label);
		} else if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length))) {
			// As Bukkit does, a false return sends the sender the command's usage text.
			sender.sendMessage(command.getUsage().replace("<command>", label));
		}
	}
}
