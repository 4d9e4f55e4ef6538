/*
 * Shows a player the ten highest balances from the account config's money section. perform checks
 * the ipay.top permission, then calls organized, which fills two parallel lists kept in descending
 * balance order, so index i of playerNames matches index i of money. The lists are instance
 * fields, filled on each organized call.
 */
package net.prirovik.ipay.commands;

import java.util.ArrayList;
import java.util.List;

import net.prirovik.ipay.EconomyManager;
import net.prirovik.ipay.iPay;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class TopCmd {
	//Define variable
	private List<String> playerNames = new ArrayList<String>();
	
	/**
	 * Balances in descending order, at the same index as their name in playerNames.
	 */
	private List<Double> money = new ArrayList<Double>();

	private FileConfiguration config;
	
	private iPay main;
	private Player player;
	
	public TopCmd(iPay main, Player player){
		config = main.getConfigAccount();
		this.main = main;
		this.player = player;
	}
	
	public void perform(String[] args){
		EconomyManager econ = new EconomyManager(main);
		
		if(!player.hasPermission("ipay.top")){
			player.sendMessage(main.getPrefix() + "§cYou do not have the permission.");
			return;
		}
		// The ranking is sent only when at least one argument is passed; otherwise nothing is
		// sent.
		if(args.length >= 1){
			//Put the money sort in two lists money and playerNames
			organized();
			
			//Make the text
			player.sendMessage(main.getPrefix() + "Top 10 wealthiest accounts :");
			for(int i = 1;i <= playerNames.size();i++){
				// Stops after rank 10, so at most ten lines follow the header.
				if(i == 11) return;
				//Send the rank line to the player
				player.sendMessage("§7" +i + ". §c" + playerNames.get(i-1) + " §7: §a" + money.get(i-1) + econ.getSymbol());
			}
			return;
			
		}
	}
	
	/**
	 * Put the Players names and his balance
	 * In a sort order
	 */
	public void organized(){
		// Insertion sort: each account goes before the first balance not greater than its own, so
		// on a tie the newer name comes first; e.g. balances 50, 80, 60 give [80, 60, 50].
		for(String name : config.getConfigurationSection("money").getKeys(false)){
						
			if(money.isEmpty()){
				money.add(config.getDouble("money." + name));
				playerNames.add(name);
				continue;
			}
			int moneysize = money.size();
			boolean bypass = false;
			for(int i = 0;i < moneysize;i++){
				if(!bypass){
					double currentBalance = money.get(i);
					String currentName = playerNames.get(i);
					if(currentBalance > config.getDouble("money." + name)){
						continue;
					}else{
						try{
							money.add(i, config.getDouble("money." + name));
							playerNames.add(i, name);
							bypass = true;
						}catch(Exception e){
							money.set(i,config.getDouble("money." + name));
							playerNames.set(i, name);
							
							money.add(currentBalance);
							playerNames.add(currentName);
							
						}
					}
				}
			}
			// An unchanged size means no insertion happened, so this balance is the smallest yet
			// and goes at the end.
			if(money.size() == moneysize){
				money.add(config.getDouble("money." + name));
				playerNames.add(name);
			}	
		}
	}
	
	

}
