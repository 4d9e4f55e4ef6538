/*
 * Handles "/money take <name> <amount>": after permission and argument checks it subtracts the
 * parsed amount from an existing account. It tells the sender, and also the account's player when
 * that player is online and is not the sender. The amount is not compared with the balance, so
 * taking 15 from 10.0 leaves -5.0.
 */
package net.prirovik.ipay.commands;

import net.prirovik.ipay.EconomyManager;
import net.prirovik.ipay.iPay;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TakeCmd {

	// Object
	private iPay main;
	private Player p;
	
	public TakeCmd(iPay main, Player p){
		this.main = main;
		this.p = p;
	}
	
	public void perform(String[] args){
		
		if(p.hasPermission("ipay.take") == false){
			p.sendMessage(main.getPrefix()+"§cYou do not have the permission.");
			return;
		}
		
		// Needs the subcommand, the name and the amount; anything after args[2] is ignored.
		if(args.length == 1 || args.length == 2){
			p.sendMessage(main.getPrefix()+"Correct Usage : §a/money take <name> <amount>");
			return;
		}
		String target = args[1];
		
		EconomyManager econ = new EconomyManager(main); // Call the EconomyManager class with methods
		
		if(econ.hasBalance(target) == true){
			double toTake = 0.00D;
			try{
				// Only text that Double.valueOf cannot parse is turned away; the account's
				// existence was checked first.
				toTake = Double.valueOf(args[2]);
			}catch(NumberFormatException ex){
				p.sendMessage(main.getPrefix()+"§cYou must enter a correct number.");
				return;
			}
			
			// Reads the current balance, subtracts, and saves the file in one call.
			econ.removeBalance(target, toTake);
			p.sendMessage(main.getPrefix()+"You successfully take §a"+toTake+econ.getSymbol()+"§7 to §c"+target+"§7.");
			
			// Bukkit.getPlayerExact(target) != null == That mean player connected.
			if (Bukkit.getPlayerExact(target) != null && target.equals(p.getName()) == false) {
				Player targeted = Bukkit.getPlayerExact(target);
				targeted.sendMessage(main.getPrefix()+"Your account has been charged §a"+toTake+econ.getSymbol()+"§7.");
			}
			
		}else{
			p.sendMessage(main.getPrefix()+"§cThe account '"+target+"' does not exist.");
		}
		
	}
	
}
