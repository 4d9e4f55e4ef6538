/*
 * Looks up accounts in the main plugin object's list by exact, case-sensitive name. It also
 * mirrors one account's balance at a time into accounts.yml under the Accounts section.
 */
package net.prirovik.ipay;

import java.io.File;
import java.io.IOException;

public class AccountManager {

	private iPay main;
	
	public AccountManager(iPay main) {
		this.main = main;
	}
	
	public boolean contains(String name) {
		for(Account mAccount : this.main.getAccounts()) {
			if(mAccount.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * An unknown name gets the configured starting amount rather than zero.
	 */
	public double getMoney(String name) {
		for(Account mAccount : this.main.getAccounts()) {
			if(mAccount.getName().equals(name)) {
				return mAccount.getMoney();
			}
		}
		return this.main.getStartMoney();
	}
	
	public Account getAccount(String name) {
		for(Account mAccount : this.main.getAccounts()) {
			if(mAccount.getName().equals(name)) {
				return mAccount;
			}
		}
		return null;
	}
	
	/**
	 * Each call rewrites the whole accounts.yml file. A failed write is only printed, so memory
	 * and file can then differ.
	 */
	public void saveToConfig(Account account) {
		this.main.getConfigAccount().set("Accounts."+account.getName(), account.getMoney());
		try {
			this.main.getConfigAccount().save(new File(this.main.getDataFolder(), "accounts.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void deleteToConfig(Account account) {
		// In Bukkit's configuration API, setting a path to null removes that key.
		this.main.getConfigAccount().set("Accounts."+account.getName(), null);
		try {
			this.main.getConfigAccount().save(new File(this.main.getDataFolder(), "accounts.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
