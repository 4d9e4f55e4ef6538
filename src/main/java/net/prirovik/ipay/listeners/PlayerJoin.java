package net.prirovik.ipay.listeners;

import net.prirovik.ipay.EconomyManager;
import net.prirovik.ipay.iPay;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener{
	
	private iPay main;
	
	public PlayerJoin(iPay main){
		this.main = main;
	}
	
	/**
	 * Verify if the player has an account
	 * Else
	 * Create an account
	 * 
	 * @param e the event
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player player = e.getPlayer();
		
		//Load the api of iPay
		EconomyManager econ = new EconomyManager(main);
		
		// Returning early keeps an existing balance from being reset to the start amount. Accounts
		// are keyed by player name.
		if(econ.hasBalance(player.getName())){
			return;
		}
		//Sets a balance
		econ.createBalance(player.getName(), econ.getStartMoney());
	}
	
	

}
