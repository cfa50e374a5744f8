// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {
	private final String key;

	/**
	 * Unlike Bukkit, this does not check the key for invalid characters.
	 */
	public NamespacedKey(Plugin plugin, String key) { this.key = plugin.getName().toLowerCase() + ":" + key; }
	public String toString() { return key; }
}
