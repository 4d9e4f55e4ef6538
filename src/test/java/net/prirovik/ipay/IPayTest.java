/*
 * Runs iPay end to end. type() builds a Server on the test's temporary folder on its first use,
 * empties the captured output, feeds each line to handle and returns what was printed. balance()
 * reads accounts.yml straight from disk. A player joins, firing the join event, on the first "NAME
 * /command" line they type, and every line printed to them carries their name in brackets. The
 * assertions therefore check both the chat text and what iPay wrote to its files.
 */
package net.prirovik.ipay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives iPay through the stand-in server, as typed lines, on a folder of its own. */
class IPayTest {

	/**
	 * JUnit gives each test a new empty folder, so no accounts or config carry over from one test
	 * to the next.
	 */
	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	/** Types the lines, starting the server on first use, and returns what they printed. */
	private String type(String... lines) throws Exception {
		// The server is created lazily, so a test can first write config.yml into the folder
		// before the plug-in enables and reads it.
		if (server == null) {
			server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
		}
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private double balance(String name) {
		// The file is read afresh on each call, so this shows what iPay saved rather than what it
		// holds in memory. A missing account reads as 0.0.
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/iPay/accounts.yml")).getDouble("money." + name);
	}

	@Test
	void joinCreatesAccountWithConfiguredStartMoney() throws Exception {
		new File(folder, "plugins/iPay").mkdirs();
		Files.writeString(new File(folder, "plugins/iPay/config.yml").toPath(),
				"currency:\n  symbol: E\n  name:\n    plural: euros\n    singular: euro\nstart-money: 5.0\n");
		// The first line makes alice join, and joining creates her account, so /money already
		// reports the configured 5.0.
		assertEquals("[alice] [iPay] You have 5.0 euros.\n", type("alice /money"));
		assertEquals(5.0, balance("alice"));
	}

	@Test
	void moneyShowsOwnBalanceOrNoAccount() throws Exception {
		// Without config.yml the start money is 0.0. The assertions expect the singular name here
		// and the plural for 3.0 or 12.0.
		assertEquals("[alice] [iPay] You have 0.0 dollar.\n", type("alice /money"));
		// alice stays online after the removal, so her next /money finds her without an account.
		type("op admin", "admin /money remove alice");
		assertEquals("[alice] [iPay] You do not have any account.\n", type("alice /money"));
	}

	@Test
	void moneyNameShowsAnotherAccount() throws Exception {
		// alice types first so that her account exists before the set. bob joins on his own line.
		type("alice /money", "op admin", "admin /money set alice 3");
		assertEquals("[bob] [iPay] The account alice have 3.0 dollars.\n", type("bob /money alice"));
		assertEquals("[bob] [iPay] The account 'carol' does not exist.\n", type("bob /money carol"));
	}

	@Test
	void helpShowsAnOperatorMoreLines() throws Exception {
		type("op admin");
		// The operator gets 8 help lines and bob gets 5, since bob holds only the default
		// permissions.
		assertEquals(8, type("admin /money help").lines().count());
		assertEquals(5, type("bob /money help").lines().count());
	}

	@Test
	void topListsRichestFirst() throws Exception {
		// admin joins on his first set line, so his account, still at 0.0, is listed third, after
		// bob's 30 and alice's 20.
		type("op admin", "alice /money", "bob /money", "admin /money set alice 20", "admin /money set bob 30");
		assertEquals("[admin] [iPay] Top 10 wealthiest accounts :\n[admin] 1. bob : 30.0$\n"
				+ "[admin] 2. alice : 20.0$\n[admin] 3. admin : 0.0$\n", type("admin /money top"));
	}

	@Test
	void purgeResetsEveryAccount() throws Exception {
		// Only alice and admin have accounts, which gives the count of 2. Both go back to the
		// start money of 0.0.
		type("op admin", "alice /money", "admin /money give alice 20", "admin /money give admin 5");
		assertEquals("[admin] [iPay] All the 2 accounts were purged with initial value. (0.0$)\n", type("admin /money purge"));
		assertEquals(0.0, balance("alice"));
		assertEquals(0.0, balance("admin"));
	}

	@Test
	void createAndRemoveRefuseWhatIsOrIsNotThere() throws Exception {
		type("op admin");
		assertEquals("[admin] [iPay] You successfully created the account carol.\n", type("admin /money create carol"));
		assertEquals("[admin] [iPay] The account 'carol' already exist.\n", type("admin /money create carol"));
		assertEquals("[admin] [iPay] You successfully removed the account carol.\n", type("admin /money remove carol"));
		assertEquals("[admin] [iPay] The account 'carol' does not exist.\n", type("admin /money remove carol"));
		// This reads the file itself: the removal must delete the key, not leave it at zero.
		assertFalse(YamlConfiguration.loadConfiguration(new File(folder, "plugins/iPay/accounts.yml")).contains("money.carol"));
	}

	@Test
	void payMovesMoneyAndRefusesWhatItCannotPay() throws Exception {
		// After the give, alice has 50. Paying 10 leaves her 40, so 41 is refused. The refused
		// payments (to herself, "ten", -5, 41 and to carol) change nothing, which leaves 40 and
		// 10.
		type("op admin", "alice /money", "bob /money", "admin /money give alice 50");
		assertEquals("[alice] [iPay] You successfully pay 10.0$ to bob.\n[bob] [iPay] Your received 10.0$ from alice.\n",
				type("alice /money pay bob 10"));
		assertEquals("[alice] [iPay] You can't pay yourself. Idiot.\n", type("alice /money pay alice 5"));
		assertEquals("[alice] [iPay] You must enter a correct number.\n", type("alice /money pay bob ten"));
		assertEquals("[alice] [iPay] You must enter a correct number.\n", type("alice /money pay bob -5"));
		assertEquals("[alice] [iPay] You do not have enough money.\n", type("alice /money pay bob 41"));
		assertEquals("[alice] [iPay] The account 'carol' does not exist.\n", type("alice /money pay carol 5"));
		assertEquals(40.0, balance("alice"));
		assertEquals(10.0, balance("bob"));
	}

	@Test
	void giveTakeAndSetTellTheOwner() throws Exception {
		// alice goes from 0 to 50, then down by 20 to 30; set then replaces that with 7.
		type("op admin", "alice /money");
		assertEquals("[admin] [iPay] You successfully give 50.0$ to alice.\n[alice] [iPay] Your account has been credited with 50.0$.\n",
				type("admin /money give alice 50"));
		assertEquals("[admin] [iPay] You successfully take 20.0$ to alice.\n[alice] [iPay] Your account has been charged 20.0$.\n",
				type("admin /money take alice 20"));
		assertEquals(30.0, balance("alice"));
		assertEquals("[admin] [iPay] You successfully set 7.0$ to alice.\n[alice] [iPay] Your account now has 7.0$.\n",
				type("admin /money set alice 7"));
		assertEquals(7.0, balance("alice"));
	}

	@Test
	void playerIsRefusedOperatorCommands() throws Exception {
		type("alice /money");
		// alice has an account, so each refusal comes from bob's missing permission and not from a
		// missing account. Her balance stays 0.0 after all six commands.
		for (String command : new String[] {"create carol", "remove alice", "give alice 5", "take alice 5", "set alice 5", "purge"}) {
			assertEquals("[bob] [iPay] You do not have the permission.\n", type("bob /money " + command));
		}
		assertEquals(0.0, balance("alice"));
	}

	@Test
	void consoleIsRefused() throws Exception {
		// A line with no "/" word after a name goes to the console, whose lines carry no bracketed
		// name.
		assertEquals("Only players can use this command.\n", type("money"));
	}

	@Test
	void restartKeepsSavedBalance() throws Exception {
		type("op admin", "alice /money", "admin /money set alice 12", "stop");
		// Dropping the server makes the next type() build a new Server on the same folder, so the
		// 12.0 can only come from what was saved before stop.
		server = null;
		assertEquals("[alice] [iPay] You have 12.0 dollars.\n", type("alice /money"));
	}

	@Test
	void vaultProviderPaysAndChargesThroughIPay() throws Exception {
		// With no lines, this only starts the server, so iPay's onEnable has run before the
		// provider is looked up.
		type();
		Economy economy = Bukkit.getServer().getServicesManager().load(Economy.class);
		assertTrue(economy.createPlayerAccount("alice"));
		assertFalse(economy.createPlayerAccount("alice"));
		// alice starts at 0.0, so depositing 25 reports 25.0. Withdrawing 5 then leaves 20, which
		// is enough for has(20) but too little to withdraw 100.
		assertEquals(25.0, economy.depositPlayer("alice", 25).balance);
		assertTrue(economy.withdrawPlayer("alice", 5).transactionSuccess());
		assertFalse(economy.withdrawPlayer("alice", 100).transactionSuccess());
		assertTrue(economy.has("alice", 20));
		assertEquals(20.0, economy.getBalance("alice"));
		assertEquals(20.0, balance("alice"));
		// The Vault calls, the saved file and the command all see the same 20.0.
		assertEquals("[alice] [iPay] You have 20.0 dollars.\n", type("alice /money"));
	}
}
