/*
 * Shows an account balance: with no arguments the sender's own, otherwise the account named by
 * args[0], which needs "ipay.money.other". The plural currency name is used only when the balance
 * is above 1.0, so 1.0 and 0.5 both get the singular.
 */
package net.prirovik.ipay.commands;

import net.prirovik.ipay.EconomyManager;
import net.prirovik.ipay.iPay;

import org.bukkit.entity.Player;

public class MoneyCmd {

	// Object
	private iPay main;
	private Player p;
	
	public MoneyCmd(iPay main, Player p){
		this.main = main;
		this.p = p;
	}
	
	public void perform(String[] args){
		
		EconomyManager econ = new EconomyManager(main); // Call the EconomyManager class with methods
		
		if(args.length == 0){
			// Looks up by the player's current name, which EconomyManager lowercases.
			if(econ.hasBalance(p.getName()) == false){
				p.sendMessage(main.getPrefix()+"§cYou do not have any account.");
				return;
			}
			String currency = econ.getBalance(p.getName()) > 1.0 ? econ.getCurrencyP() : econ.getCurrencyS(); 
			p.sendMessage(main.getPrefix()+"You have §a"+econ.getBalance(p.getName())+" §7"+currency+".");
		}else if(args.length >= 1){
			if(p.hasPermission("ipay.money.other") == false){
				p.sendMessage(main.getPrefix()+"§cYou do not have the permission.");
				return;
			}
			
			String player = args[0];
			if(econ.hasBalance(player) == false){
				p.sendMessage(main.getPrefix()+"§cThe account '"+player+"' does not exist.");
				return;
			}
			// Case-sensitive: typing your own exact name gets the "You have" wording, and any
			// other spelling of it gets the third-person wording for the same account.
			if(p.getName().equals(player)){
				String currency = econ.getBalance(p.getName()) > 1.0 ? econ.getCurrencyP() : econ.getCurrencyS(); 
				p.sendMessage(main.getPrefix()+"You have §a"+econ.getBalance(p.getName())+" §7"+currency+".");
			}
			else{
				String currency = econ.getBalance(player) > 1.0 ? econ.getCurrencyP() : econ.getCurrencyS(); 
				p.sendMessage(main.getPrefix()+"The account §c"+player+"§7 have §a"+econ.getBalance(player)+"§7 "+currency+".");
			}
		}
		
	}
	
}
