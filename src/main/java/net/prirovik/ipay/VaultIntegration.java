/*
 * Connects iPay's EconomyManager to Vault's Economy interface, so other plug-ins can read and
 * change iPay balances. Each method forwards to econ, except isEnabled and getName, which go to
 * the plug-in.
 */
package net.prirovik.ipay;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

public class VaultIntegration implements Economy {

	// Object
	private EconomyManager econ;
	private iPay main;
	
	public VaultIntegration(EconomyManager econ, iPay main){
		this.econ = econ;
		this.main = main;
	}
	
	@Override
	public boolean isEnabled() {
		return main.isEnabled();
	}
	
	@Override
	public String getName() {
		return main.getName();
	}
	
	@Override
	public String format(double amount) {
		// The raw double and the symbol are joined as text, so 10 with the symbol "$" gives
		// "10.0$".
		return amount+econ.getSymbol();
	}
	
	@Override
	public String currencyNamePlural() {
		return econ.getCurrencyP();
	}
	
	@Override
	public String currencyNameSingular() {
		return econ.getCurrencyS();
	}
	
	@Override
	public boolean hasAccount(String playerName) {
		return econ.hasBalance(playerName);
	}
	
	@Override
	public double getBalance(String playerName) {
		return econ.getBalance(playerName);
	}
	
	@Override
	public boolean has(String playerName, double amount) {
		return econ.getBalance(playerName) >= amount;
	}
	
	@Override
	public EconomyResponse withdrawPlayer(String playerName, double amount) {
		// A refusal leaves the balance untouched and reports an amount of 0 with the current
		// balance.
		if(has(playerName, amount) == false){
			return new EconomyResponse(0, econ.getBalance(playerName), ResponseType.FAILURE, "You do not have enough money.");
		}
		econ.removeBalance(playerName, amount);
		// The balance is read after the removal, so withdrawing 5 from 25 reports 20.0.
		return new EconomyResponse(amount, econ.getBalance(playerName), ResponseType.SUCCESS, null);
	}
	
	@Override
	public EconomyResponse depositPlayer(String playerName, double amount) {
		econ.addBalance(playerName, amount);
		return new EconomyResponse(amount, econ.getBalance(playerName), ResponseType.SUCCESS, null);
	}
	
	@Override
	public boolean createPlayerAccount(String playerName) {
		// An existing account is left as it is and gives false, so a second call never resets it
		// to the start money.
		if(econ.hasBalance(playerName)){
			return false;
		}
		return econ.createBalance(playerName, econ.getStartMoney());
	}
	
}
