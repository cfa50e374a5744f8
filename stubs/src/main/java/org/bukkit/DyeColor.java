// Bukkit API stand-in.
package org.bukkit;

/**
 * Only three dye colours are declared here, while Bukkit's DyeColor has all sixteen.
 */
public enum DyeColor {
	LIME(5), RED(14), BLACK(15);

	private final byte woolData;

	DyeColor(int woolData) { this.woolData = (byte) woolData; }
	public byte getWoolData() { return woolData; }
}
