/* Stand-in for the Bukkit API: an online player; what reaches the player is printed. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private boolean op;
	private boolean online = true;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOnline() {
		return online;
	}

	// Operators hold the plugins' permissions.
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void setHealth(double health) {
		System.out.println(name + "'s health is set to " + health);
	}

	public void setOp(boolean op) {
		this.op = op;
		System.out.println(name + " is " + (op ? "now" : "no longer") + " an operator");
	}

	public void kickPlayer(String message) {
		online = false;
		System.out.println(name + " was kicked: " + message);
	}
}
