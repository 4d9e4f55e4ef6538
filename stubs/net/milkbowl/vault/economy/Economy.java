/* Stand-in for Vault's economy API: the service that an economy plug-in provides to other plug-ins. */
package net.milkbowl.vault.economy;

/**
 * Vault's real interface declares many more methods than these.
 */
public interface Economy {

	boolean isEnabled();

	String getName();

	String format(double amount);

	String currencyNamePlural();

	String currencyNameSingular();

	boolean hasAccount(String playerName);

	double getBalance(String playerName);

	boolean has(String playerName, double amount);

	EconomyResponse withdrawPlayer(String playerName, double amount);

	EconomyResponse depositPlayer(String playerName, double amount);

	boolean createPlayerAccount(String playerName);
}
