/*
 * Handles "/money create <name>": after a permission check it opens an account for the name with
 * the configured starting money, unless one already exists.
 */
package net.prirovik.ipay.commands;

import net.prirovik.ipay.EconomyManager;
import net.prirovik.ipay.iPay;

import org.bukkit.entity.Player;

public class CreateCmd {

	// Object
	private iPay main;
	private Player p;
	
	public CreateCmd(iPay main, Player p){
		this.main = main;
		this.p = p;
	}
	
	public void perform(String[] args){
		
		if(p.hasPermission("ipay.create") == false){
			p.sendMessage(main.getPrefix()+"§cYou do not have the permission.");
			return;
		}
		
		EconomyManager econ = new EconomyManager(main); // Call the EconomyManager class with methods
		
		// args[0] is the word "create", so a length of 1 means no name was given.
		if(args.length == 1){
			p.sendMessage(main.getPrefix()+"Correct Usage : §a/money create <name>");
			return;
		}
		
		String target = args[1];
		
		// EconomyManager lowercases names, so "Steve" and "steve" count as the same account.
		if(econ.hasBalance(target) == false){
			econ.createBalance(target, econ.getStartMoney());
			p.sendMessage(main.getPrefix()+"You successfully created the account §c"+target+"§7.");
		}else{
			p.sendMessage(main.getPrefix()+"§cThe account '"+target+"' already exist.");
		}
		
	}
	
}
