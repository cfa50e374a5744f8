// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	AIR, ARROW, STAINED_GLASS_PANE, DIAMOND, DIRT
}
