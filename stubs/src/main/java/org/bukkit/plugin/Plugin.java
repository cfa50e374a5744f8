// Bukkit API stand-in.
package org.bukkit.plugin;

public interface Plugin {
	String getName();
	org.bukkit.Server getServer();
	java.io.File getDataFolder();
}
