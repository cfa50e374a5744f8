// Stand-in for the maker's crankedutils library.
package net.selvalor.crankedutils.utils.items;

import java.util.*;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
	private final ItemStack item;
	private final ItemMeta meta;

	public ItemBuilder(ItemStack item) {
		this.item = item;
		this.meta = item.getItemMeta();
	}

	public ItemBuilder(Material material, int amount, byte data) { this(new ItemStack(material, amount, data)); }

	public ItemBuilder(Material material, String name, String... lore) {
		this(material, 1, (byte) 0);
		setName(name);
		Arrays.stream(lore).forEach(this::addLore);
	}

	public ItemBuilder setName(String name) { meta.setDisplayName(name); return this; }

	public ItemBuilder addLore(String line) {
		List<String> lore = meta.getLore() == null ? new ArrayList<>() : meta.getLore();
		lore.add(line);
		meta.setLore(lore);
		return this;
	}

	public ItemBuilder colorize() {
		List<String> lore = meta.getLore();
		if (meta.getDisplayName() != null) {
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', meta.getDisplayName()));
		}
		if (lore != null) {
			lore.replaceAll(line -> ChatColor.translateAlternateColorCodes('&', line));
			meta.setLore(lore);
		}
		return this;
	}

	public ItemStack build() { item.setItemMeta(meta); return item; }
}
