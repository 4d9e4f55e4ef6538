/*
 * Handles "/money set <name> <amount>": it replaces an existing account's balance with the parsed
 * amount, then tells the sender, and also the account's player when that player is online and is
 * not the sender. Unlike create, set never makes a new account and reports a missing name instead.
 */
package net.prirovik.ipay.commands;

import net.prirovik.ipay.EconomyManager;
import net.prirovik.ipay.iPay;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class SetCmd {

	// Object
	private iPay main;
	private Player p;
	
	public SetCmd(iPay main, Player p){
		this.main = main;
		this.p = p;
	}
	
	public void perform(String[] args){
		
		if(p.hasPermission("ipay.set") == false){
			p.sendMessage(main.getPrefix()+"§cYou do not have the permission.");
			return;
		}
		
		// Needs the subcommand, the name and the amount; anything after args[2] is ignored.
		if(args.length == 1 || args.length == 2){
			p.sendMessage(main.getPrefix()+"Correct Usage : §a/money set <name> <amount>");
			return;
		}
		String target = args[1];
		EconomyManager econ = new EconomyManager(main);
		if(econ.hasBalance(target) == true){
			double toSet = 0.00D;
			try{
				// Parsing happens only after the account is found, so a wrong name is reported
				// before a wrong number.
				toSet = Double.valueOf(args[2]);
			}catch(NumberFormatException ex){
				p.sendMessage(main.getPrefix()+"§cYou must enter a correct number.");
				return;
			}
			
			// Replaces the value outright, unlike give or take, which add to or subtract from the
			// current balance.
			econ.setBalance(target, toSet);
			p.sendMessage(main.getPrefix()+"You successfully set §a"+toSet+econ.getSymbol()+"§7 to §c"+target+"§7.");
			
			// Bukkit.getPlayerExact(target) != null == That mean player connected.
			if (Bukkit.getPlayerExact(target) != null && target.equals(p.getName()) == false) {
				Player targeted = Bukkit.getPlayerExact(target);
				targeted.sendMessage(main.getPrefix()+"Your account now has §a"+toSet+econ.getSymbol()+"§7.");
			}
			
		}else{
			p.sendMessage(main.getPrefix()+"§cThe account '"+target+"' does not exist.");
		}
	}
	
}
