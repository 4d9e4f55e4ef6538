/* Stand-in for the Bukkit API: an online player, made by the stand-in server. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	String getName();

	boolean hasPermission(String permission);
}
