/*
 * Handles "/money give <name> <amount>": after permission and argument checks it adds the parsed
 * amount to an existing account. It then tells the sender, and also the account's player when that
 * player is online and is not the sender. Any amount that parses is added as it is.
 */
package net.prirovik.ipay.commands;

import net.prirovik.ipay.EconomyManager;
import net.prirovik.ipay.iPay;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class GiveCmd {

	// Object
	private iPay main;
	private Player p;
	
	public GiveCmd(iPay main, Player p){
		this.main = main;
		this.p = p;
	}
	
	public void perform(String[] args){
		
		if(p.hasPermission("ipay.give") == false){
			p.sendMessage(main.getPrefix()+"§cYou do not have the permission.");
			return;
		}
		
		EconomyManager econ = new EconomyManager(main); // Call the EconomyManager class with methods
		
		// Needs the subcommand, the name and the amount; anything after args[2] is ignored.
		if(args.length == 1 || args.length == 2){
			p.sendMessage(main.getPrefix()+"Correct Usage : §a/money give <name> <amount>");
			return;
		}
		
		String target = args[1];
		if(econ.hasBalance(target) == true){
			double toGive = 0.00D;
			try{
				// Double.valueOf accepts forms such as "2.5" or "1e3"; only text it cannot parse
				// reaches the catch.
				toGive = Double.valueOf(args[2]);
			}catch(NumberFormatException ex){
				p.sendMessage(main.getPrefix()+"§cYou must enter a correct number.");
				return;
			}
			
			econ.addBalance(target, toGive);
			p.sendMessage(main.getPrefix()+"You successfully give §a"+toGive+econ.getSymbol()+"§7 to §c"+target+"§7.");
			
			// Bukkit.getPlayerExact(target) != null == That mean player connected.
			if (Bukkit.getPlayerExact(target) != null && target.equals(p.getName()) == false) {
				Player targeted = Bukkit.getPlayerExact(target);
				targeted.sendMessage(main.getPrefix()+"Your account has been credited with §a"+toGive+econ.getSymbol()+"§7.");
			}
			
		}else{
			p.sendMessage(main.getPrefix()+"§cThe account '"+target+"' does not exist.");
		}
		
	}
	
}
