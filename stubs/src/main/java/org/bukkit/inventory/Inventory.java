// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	InventoryHolder getHolder();
	org.bukkit.event.inventory.InventoryType getType();
	ItemStack getItem(int index);
	void setItem(int index, ItemStack item);
	void clear();
	HashMap<Integer, ItemStack> removeItem(ItemStack... items);
}
