/*
 * Handles "/money remove <name>": after the permission check it deletes the named account's entry
 * and saves, or reports that no such account exists.
 */
package net.prirovik.ipay.commands;

import net.prirovik.ipay.EconomyManager;
import net.prirovik.ipay.iPay;

import org.bukkit.entity.Player;

public class RemoveCmd {

	// Object
	private iPay main;
	private Player p;
	
	public RemoveCmd(iPay main, Player p){
		this.main = main;
		this.p = p;
	}
	
	public void perform(String[] args){
		
		if(p.hasPermission("ipay.remove") == false){
			p.sendMessage(main.getPrefix()+"§cYou do not have the permission.");
			return;
		}
		
		EconomyManager econ = new EconomyManager(main); // Call the EconomyManager class with methods
		
		// args[0] is "remove", so a length of 1 means the name is missing.
		if(args.length == 1){
			p.sendMessage(main.getPrefix()+"Correct Usage : §a/money remove <name>");
			return;
		}
		
		String target = args[1];
		
		if(econ.hasBalance(target)){
			// After deletion, a later create starts the name again at the starting money.
			econ.deleteBalance(target);
			p.sendMessage(main.getPrefix()+"You successfully removed the account §c"+target+"§7.");
		}else{
			p.sendMessage(main.getPrefix()+"§cThe account '"+target+"' does not exist.");
		}
		
	}
	
}
