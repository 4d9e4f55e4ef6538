/*
 * Stand-in for the Bukkit API's Server, and for the host program that a Minecraft server is.
 * It loads Vault's stand-in and the plug-in that plugin.yml names, enables them, and reads
 * typed lines: "op NAME", "NAME /COMMAND ARGS..." for a player, "COMMAND ARGS..." for the
 * console, and "stop". Data lives under plugins/ in the folder that it is given.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Set<String> defaultPermissions = new HashSet<>();
	private final Set<String> operators = new HashSet<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console;
	private String loading;

	@SuppressWarnings("unchecked")
	public Server(File folder, PrintStream out) throws ReflectiveOperationException {
		this.folder = folder;
		this.out = out;
		console = text -> out.println(text.replaceAll("§.", ""));
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new Command());
		}
		((Map<String, Map<String, Object>>) description.get("permissions")).forEach((name, permission) -> {
			if (Boolean.TRUE.equals(permission.get("default"))) {
				defaultPermissions.add(name);
			}
		});
		loading = "Vault";
		pluginManager.enablePlugin(new JavaPlugin() {
			// Vault's stand-in: present, as on a server with Vault installed
		});
		loading = (String) description.get("name");
		pluginManager.enablePlugin((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance());
	}

	public static void main(String[] args) throws ReflectiveOperationException, IOException {
		Server server = new Server(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do {
			line = in.readLine();
		} while (server.handle(line == null ? "stop" : line));
	}

	/** Runs one typed line; false once the server has stopped. */
	public boolean handle(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		if (words.length > 1 && words[1].startsWith("/")) {
			dispatch(join(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else if (words[0].equals("stop")) {
			pluginManager.disablePlugins();
			return false;
		} else if (words[0].equals("op") && words.length == 2) {
			operators.add(words[1].toLowerCase());
		} else if (line.isBlank() == false) {
			dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		return true;
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		// Names are matched in lower case only. The aliases in plugin.yml are not read, unlike
		// Bukkit.
		Command command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, label, args);
		}
	}

	/** The online player of that name; one who is not online joins first. */
	private Player join(String name) throws ReflectiveOperationException {
		Player player = getPlayerExact(name);
		if (player == null) {
			player = new Player() {
				public String getName() {
					return name;
				}

				public void sendMessage(String text) {
					console.sendMessage("[" + name + "] " + text);
				}

				public boolean hasPermission(String permission) {
					// An operator holds every permission here, even one whose default is false,
					// which Bukkit would deny. A non-operator holds only those marked "default:
					// true".
					return operators.contains(name.toLowerCase()) || defaultPermissions.contains(permission);
				}
			};
			players.put(name.toLowerCase(), player);
			// The join event fires on a player's first typed command, not on a connection.
			pluginManager.callEvent(new PlayerJoinEvent(player));
		}
		return player;
	}

	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public File getWorldContainer() {
		return folder;
	}

	/** The name of the plug-in whose main class is being created. */
	public String getLoading() {
		return loading;
	}
}
