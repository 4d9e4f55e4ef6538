/*
 * Prints the help page for /money and lists only the subcommands the player holds a permission
 * for, each line starting with the plugin prefix.
 */
package net.prirovik.ipay.commands;

import net.prirovik.ipay.iPay;

import org.bukkit.entity.Player;

public class HelpCmd {
	
	// Object
	private iPay main;
	private Player p;
	
	public HelpCmd(iPay main, Player p){
		this.main = main;
		this.p = p;
	}

	public void perform(String[] args){
		
		// Reached only through GlobalCmd, so the player already holds "ipay.money"; this adds the
		// help permission on top.
		if(p.hasPermission("ipay.help") == false){
			p.sendMessage(main.getPrefix()+"§cYou do not have the permission.");
			return;
		}
		
		p.sendMessage(main.getPrefix()+"§cWelcome to the help page !");
		if(p.hasPermission("ipay.money")){
			p.sendMessage(main.getPrefix()+"§a/money [name] §7- See your money or an account money");
		}
		// Always true here, since a player without "ipay.help" returned above.
		if(p.hasPermission("ipay.help")){
			p.sendMessage(main.getPrefix()+"§a/money help §7- Show this help");
		}
		if(p.hasPermission("ipay.top")){
			p.sendMessage(main.getPrefix()+"§a/money top §7- See the wealthiest players");
		}
		if(p.hasPermission("ipay.purge")){
			p.sendMessage(main.getPrefix()+"§a/money purge §7- Purge all accounts with initial value");
		}
		// A line that covers several subcommands shows when the player holds any one of their
		// permissions, so it can list a subcommand the player still cannot run.
		if(p.hasPermission("ipay.create") || p.hasPermission("ipay.remove")){
			p.sendMessage(main.getPrefix()+"§a/money <create|remove> <name> §7- Create or delete an account");
		}
		if(p.hasPermission("ipay.give") || p.hasPermission("ipay.take") || p.hasPermission("ipay.set")){
			p.sendMessage(main.getPrefix()+"§a/money <give|set|take> <name> <amount> §7- Give, set or take money from an account");
		}
		if(p.hasPermission("ipay.pay")){
			p.sendMessage(main.getPrefix()+"§a/money pay <name> <amount> §7- Pay a player with an amount");
		}
		
	}
	
}
