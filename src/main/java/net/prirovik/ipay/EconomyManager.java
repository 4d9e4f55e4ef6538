/*
 * Keeps player balances as numbers under the "money" section of the accounts YAML, keyed by the
 * lowercased player name. Each write sets the value in memory and then saves the whole
 * configuration to the accounts file, so the file reflects every change at once. Currency names,
 * symbol and starting amount are copied from the main config when an instance is built, and
 * command handlers build a new instance for each command.
 */
package net.prirovik.ipay;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;

public class EconomyManager {

	// Object
	private FileConfiguration config;
	private File cfile;

	// Currency
	private String currencyP = "dollars";
	private String currencyS = "dollar";
	private String symbol = "$";

	// Start money
	private Double startMoney = 0.0;
	
	public EconomyManager(iPay main){
		// Shares the plugin's single loaded accounts configuration, so every instance reads and
		// writes the same data.
		config = main.getConfigAccount();
		cfile = main.getAccountFile();
		
		symbol = main.getConfig().getString("currency.symbol");
		currencyP = main.getConfig().getString("currency.name.plural");
		currencyS = main.getConfig().getString("currency.name.singular");
		startMoney = main.getConfig().getDouble("start-money");
	}
	
	public void addBalance(String player, double d){
		// Read, add, write: a name with no entry reads as 0.0, so adding 5 to a missing name
		// stores 5.0 and creates the entry.
		double balance = getBalance(player);
		config.set("money."+player.toLowerCase(), balance+d);
		try {
			config.save(cfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void removeBalance(String player, double d){
		double balance = getBalance(player);
		config.set("money."+player.toLowerCase(), balance-d);
		try {
			config.save(cfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void setBalance(String player, double d){
		config.set("money."+player.toLowerCase(), d);
		try {
			config.save(cfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reports success in every case and overwrites any existing balance, so callers check
	 * hasBalance first.
	 */
	public boolean createBalance(String player, double d){
		setBalance(player, d);
		return true;
	}
	
	public void deleteBalance(String player){
		// Setting null removes the key, so hasBalance returns false afterwards.
		config.set("money."+player.toLowerCase(), null);
		try {
			config.save(cfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public double getBalance(String player){
		return config.getDouble("money."+player.toLowerCase());
	}
	
	public boolean hasBalance(String player){
		// Tells a missing account apart from one holding 0.0, which getBalance cannot do.
		return config.contains("money."+player.toLowerCase());
	}

	public String getCurrencyP() {
		return currencyP;
	}

	public String getCurrencyS() {
		return currencyS;
	}

	public String getSymbol() {
		return symbol;
	}
	
	public Double getStartMoney() {
		return startMoney;
	}
	
}
