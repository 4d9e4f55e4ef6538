/*
 * Executor for the "money" command: it turns away senders that are not players, requires the base
 * "ipay.money" permission, then picks a subcommand handler by the first argument, ignoring case.
 * Each handler is a new object built with the plugin and the player, and it receives the full
 * argument array with the subcommand still in it, so handlers read the account name at index 1.
 * With no arguments, or a first word that matches no subcommand, MoneyCmd runs.
 */
package net.prirovik.ipay.commands;

import net.prirovik.ipay.iPay;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GlobalCmd implements CommandExecutor {

	// Object
	private iPay main;
	
	public GlobalCmd(iPay main){
		this.main = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Any other label returns false, which makes Bukkit show the command's usage text.
		if(label.equalsIgnoreCase("money")){
			// Check who is the command's sender
			if((sender instanceof Player) == false){
				sender.sendMessage("§cOnly players can use this command.");
				return true;
			}
			Player p = (Player)sender;
			
			if(p.hasPermission("ipay.money") == false){
				p.sendMessage(main.getPrefix()+"§cYou do not have the permission.");
				// Returning true tells Bukkit the command was handled, so no usage text follows
				// the error.
				return true;
			}
			if(args.length == 0){
				new MoneyCmd(main, p).perform(args);
				return true;
			}else if(args[0].equalsIgnoreCase("help")){
				new HelpCmd(main, p).perform(args);
				return true;
			}
			else if(args[0].equalsIgnoreCase("top")){
				new TopCmd(main, p).perform(args);
				return true;
			}
			else if(args[0].equalsIgnoreCase("purge")){
				new PurgeCmd(main, p).perform(args);
				return true;
			}
			else if(args[0].equalsIgnoreCase("create")){
				new CreateCmd(main, p).perform(args);
				return true;
			}
			else if(args[0].equalsIgnoreCase("remove")){
				new RemoveCmd(main, p).perform(args);
				return true;
			}
			else if(args[0].equalsIgnoreCase("pay")){
				new PayCmd(main, p).perform(args);
				return true;
			}
			else if(args[0].equalsIgnoreCase("give")){
				new GiveCmd(main, p).perform(args);
				return true;
			}
			else if(args[0].equalsIgnoreCase("take")){
				new TakeCmd(main, p).perform(args);
				return true;
			}
			else if(args[0].equalsIgnoreCase("set")){
				new SetCmd(main, p).perform(args);
				return true;
			}
			else{
				new MoneyCmd(main, p).perform(args);
				return true;
			}
		}
		
		return false;
		
	}
	
}
