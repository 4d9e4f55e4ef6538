/*
 * Handles "/money pay <name> <amount>" by moving money from the sender's account to another
 * existing one. After permission and argument checks it refuses payment to yourself, parses the
 * amount, and requires it to be positive and covered by the sender's balance. It then takes the
 * amount from the sender and adds it to the target, and each of those two calls saves the accounts
 * file on its own.
 */
package net.prirovik.ipay.commands;

import net.prirovik.ipay.EconomyManager;
import net.prirovik.ipay.iPay;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PayCmd {

	// Object
	private iPay main;
	private Player p;
	
	public PayCmd(iPay main, Player p){
		this.main = main;
		this.p = p;
	}
	
	public void perform(String[] args){
		
		if(p.hasPermission("ipay.pay") == false){
			p.sendMessage(main.getPrefix()+"§cYou do not have the permission.");
			return;
		}
		
		EconomyManager econ = new EconomyManager(main); // Call the EconomyManager class with methods
		
		if(args.length == 1 || args.length == 2){
			p.sendMessage(main.getPrefix()+"Correct Usage : §a/money pay <name> <amount>");
			return;
		}
		
		String target = args[1];
		if(econ.hasBalance(target) == true){
			// Compares the exact name the sender typed with their own name.
			if(target.equals(p.getName())){
				p.sendMessage(main.getPrefix()+"§cYou can't pay yourself. Idiot.");
				return;
			}
			
			double toPay = 0.00D;
			try{
				toPay = Double.valueOf(args[2]);
			}catch(NumberFormatException ex){
				p.sendMessage(main.getPrefix()+"§cYou must enter a correct number.");
				return;
			}
			// A payment must be positive, otherwise it would take money from the target
			if(!(toPay > 0)){
				p.sendMessage(main.getPrefix()+"§cYou must enter a correct number.");
				return;
			}
			// The sender must be able to cover the whole payment
			if(econ.getBalance(p.getName()) < toPay){
				p.sendMessage(main.getPrefix()+"§cYou do not have enough money.");
				return;
			}
			
			// Debit comes before credit, and each reads its own current balance: with 10.0 and
			// 3.0, paying 4 leaves 6.0 and 7.0.
			econ.removeBalance(p.getName(), toPay);
			econ.addBalance(target, toPay);
			p.sendMessage(main.getPrefix()+"You successfully pay §a"+toPay+econ.getSymbol()+"§7 to §c"+target+"§7.");
			
			// Bukkit.getPlayerExact(target) != null == That mean player connected.
			if (Bukkit.getPlayerExact(target) != null && target.equals(p.getName()) == false) {
				Player targeted = Bukkit.getPlayerExact(target);
				targeted.sendMessage(main.getPrefix()+"Your received §a"+toPay+econ.getSymbol()+"§7 from §c"+p.getName()+"§7.");
			}
			
		}else{
			p.sendMessage(main.getPrefix()+"§cThe account '"+target+"' does not exist.");
		}
		
	}
	
}
