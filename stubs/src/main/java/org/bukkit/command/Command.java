// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;

public abstract class Command {
	private List<String> aliases = new ArrayList<>();

	protected Command(String name) {}
	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
	public abstract List<String> tabComplete(CommandSender sender, String alias, String[] args);
	public List<String> getAliases() { return aliases; }
	public Command setAliases(List<String> aliases) { this.aliases = new ArrayList<>(aliases); return this; }

	/**
	 * This deletes the command's entries from the map, while Bukkit's leaves the map's entries in
	 * place.
	 */
	public boolean unregister(CommandMap commandMap) {
		return ((SimpleCommandMap) commandMap).knownCommands.values().removeIf(command -> command == this);
	}
}
