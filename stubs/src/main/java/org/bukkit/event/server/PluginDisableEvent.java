// Bukkit API stand-in.
package org.bukkit.event.server;

import org.bukkit.plugin.Plugin;

public class PluginDisableEvent extends org.bukkit.event.Event {
	private final Plugin plugin;

	public PluginDisableEvent(Plugin plugin) { this.plugin = plugin; }
	public Plugin getPlugin() { return plugin; }
}
