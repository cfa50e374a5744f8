// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;

public class SimpleCommandMap implements CommandMap {
	protected final Map<String, Command> knownCommands = new HashMap<>();

	/**
	 * The fallback prefix is ignored here, while Bukkit also registers the command as
	 * prefix:label.
	 */
	public boolean register(String label, String fallbackPrefix, Command command) {
		command.getAliases().forEach(alias -> knownCommands.putIfAbsent(alias, command));
		return knownCommands.putIfAbsent(label, command) == null;
	}

	public Command getCommand(String name) { return knownCommands.get(name.toLowerCase()); }
}
