// Bukkit API stand-in.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import standin.StandInServer;

public final class Bukkit {
	private static StandInServer server;

	public static Server getServer() { return server; }
	/**
	 * This replaces any earlier server, while Bukkit throws when a server is already set.
	 */
	public static void setServer(StandInServer server) { Bukkit.server = server; }
	public static PluginManager getPluginManager() { return server; }
	public static BukkitScheduler getScheduler() { return server; }
	public static Player getPlayer(String name) { return server.getPlayer(name); }
	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
	public static String getBukkitVersion() { return server.getBukkitVersion(); }

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return server.createInventory(owner, size, title);
	}
}
