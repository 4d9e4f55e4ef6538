/*
 * Handles the money command for players only, after checking the ipay.money permission. The first
 * argument, compared ignoring case, picks a subcommand object built from the plugin and the
 * player. That object's perform method then receives the full, unchanged argument array. Any other
 * label makes onCommand return false, which tells Bukkit to show the command's usage text.
 */
package net.prirovik.ipay;

import net.prirovik.ipay.commands.CreateCmd;
import net.prirovik.ipay.commands.GiveCmd;
import net.prirovik.ipay.commands.HelpCmd;
import net.prirovik.ipay.commands.MoneyCmd;
import net.prirovik.ipay.commands.PayCmd;
import net.prirovik.ipay.commands.PurgeCmd;
import net.prirovik.ipay.commands.RemoveCmd;
import net.prirovik.ipay.commands.SetCmd;
import net.prirovik.ipay.commands.TakeCmd;
import net.prirovik.ipay.commands.TopCmd;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GlobalCmd implements CommandExecutor {

	private iPay main;

	public GlobalCmd(iPay main) {
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The label is the alias the sender actually typed, not cmd.getName(), so a registered
		// alias other than money falls through to false.
		if(label.equalsIgnoreCase("money")) {

			// Console and command blocks are turned away here, before the cast to Player that
			// would otherwise throw a ClassCastException.
			if(!(sender instanceof Player)) {
				sender.sendMessage("§cOnly players can use this command.");
				return true;
			}
			Player player = (Player) sender;
			
			if(!player.hasPermission("ipay.money")){
				player.sendMessage(this.main.getPrefix()+"§cYou do not have the permission.");
				return true;
			}
			
			// With no arguments, MoneyCmd runs with an empty array. An unrecognised first word,
			// such as a player name, also goes to MoneyCmd, with that word still in args[0].
			if(args.length==0) {
				new MoneyCmd(this.main, player).perform(args);
				return true;
			} else {
				// Every branch returns true, so Bukkit never prints usage once the label has
				// matched.
				if(args[0].equalsIgnoreCase("help")) {
					new HelpCmd(this.main, player).perform(args);
					return true;
				} else if(args[0].equalsIgnoreCase("top")) {
					new TopCmd(this.main, player).perform(args);
					return true;
				} else if(args[0].equalsIgnoreCase("purge")) {
					new PurgeCmd(this.main, player).perform(args);
					return true;
				} else if(args[0].equalsIgnoreCase("create")) {
					new CreateCmd(this.main, player).perform(args);
					return true;
				} if(args[0].equalsIgnoreCase("remove")) {
					new RemoveCmd(this.main, player).perform(args);
					return true;
				} else if(args[0].equalsIgnoreCase("pay")) {
					new PayCmd(this.main, player).perform(args);
					return true;
				} else if(args[0].equalsIgnoreCase("give")) {
					new GiveCmd(this.main, player).perform(args);
					return true;
				} else if(args[0].equalsIgnoreCase("take")) {
					new TakeCmd(this.main, player).perform(args);
					return true;
				} else if(args[0].equalsIgnoreCase("set")) {
					new SetCmd(this.main, player).perform(args);
					return true;
				} else {
					new MoneyCmd(this.main, player).perform(args);
					return true;
				}
			}
		}
		return false;
	}
}
