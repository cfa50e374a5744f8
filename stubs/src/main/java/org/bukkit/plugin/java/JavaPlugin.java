// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.*;

public abstract class JavaPlugin implements org.bukkit.plugin.Plugin {
	private static JavaPlugin loaded;
	private String name;
	private File dataFolder;

	/**
	 * This does what Bukkit's plug-in class loader does before onEnable, so the host must call it
	 * first.
	 */
	public final void init(String name, File dataFolder) {
		this.name = name;
		this.dataFolder = dataFolder;
		loaded = this;
	}

	/** The host loads one plug-in, which provides every class. */
	public static JavaPlugin getProvidingPlugin(Class<?> clazz) { return loaded; }
	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return Bukkit.getServer(); }
	public String getName() { return name; }
	public File getDataFolder() { return dataFolder; }
}
