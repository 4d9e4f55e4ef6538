/*
 * Handles "/money purge": it sets every account under the "money" section back to the configured
 * starting money, saving once per account, then reports how many accounts there are.
 */
package net.prirovik.ipay.commands;

import net.prirovik.ipay.EconomyManager;
import net.prirovik.ipay.iPay;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class PurgeCmd {
	
	// Object
	private FileConfiguration config;
	private iPay main;
	private Player p;
	
	public PurgeCmd(iPay main, Player p){
		
		// The same configuration object EconomyManager writes to, so the keys read here are the
		// stored account names.
		this.config = main.getConfigAccount();
		this.main = main;
		this.p = p;
		
	}
	
	public void perform(String[] args){
		
		if(p.hasPermission("ipay.purge") == false){
			p.sendMessage(main.getPrefix()+"§cYou do not have the permission.");
			return;
		}
		
		EconomyManager econ = new EconomyManager(main); // Call the EconomyManager class with methods
		
		// GlobalCmd passes "purge" as args[0], so this holds whenever the command arrives that
		// way.
		if(args.length >= 1){
			
			// getKeys(false) lists only direct children, which are the lowercased account names.
			for(String name : config.getConfigurationSection("money").getKeys(false)){
				econ.setBalance(name, econ.getStartMoney());
			}
			
			p.sendMessage(main.getPrefix()+"All the §b"+config.getConfigurationSection("money").getKeys(false).size()+" §7accounts were purged with initial value. (§a"+econ.getStartMoney()+econ.getSymbol()+"§7)");
			
		}
		
	}

}
