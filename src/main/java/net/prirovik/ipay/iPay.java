/*
 * Plugin entry point: on enable it writes the default config.yml if none exists, loads the
 * accounts YAML into one shared configuration object, and registers the money command executor and
 * a join listener. When Vault is installed it also offers an economy service backed by an
 * EconomyManager. Command handlers reach the accounts data, the accounts file and the message
 * prefix through its getters.
 */
package net.prirovik.ipay;

import java.io.File;

import net.milkbowl.vault.economy.Economy;
import net.prirovik.ipay.commands.GlobalCmd;
import net.prirovik.ipay.listeners.PlayerJoin;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class iPay extends JavaPlugin {

	private FileConfiguration configAccount;
	private File cfile = new File(getDataFolder(), "accounts.yml");
	
	private boolean database = false;
	// Prefix
	private String prefix = "§7[§6iPay§7] ";
	
	public void onEnable(){
		
		saveDefaultConfig();
		
		// Must run before any EconomyManager is built, because the manager copies this reference
		// in its constructor.
		configAccount = YamlConfiguration.loadConfiguration(cfile);
		
		getCommand("money").setExecutor(new GlobalCmd(this));
		Bukkit.getPluginManager().registerEvents(new PlayerJoin(this), this);
		
		final EconomyManager econ = new EconomyManager(this);
		
        // ServicePriority.Highest puts this provider ahead of other economy providers registered
        // with Vault.
        if (Bukkit.getServer().getPluginManager().getPlugin("Vault") != null) {
           Bukkit.getServer().getServicesManager().register(Economy.class, new VaultIntegration(econ, this), this, ServicePriority.Highest);
        }
		
	}
	
	public void onDisable(){
		
	}
	
	// Get
	public FileConfiguration getConfigAccount() {
		return configAccount;
	}
	public boolean isDatabase() {
		return database;
	}
	public String getPrefix() {
		return prefix;
	}

	public File getAccountFile() {
		return cfile;
	}
	
}
