// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.*;

public interface HumanEntity extends Entity, InventoryHolder {
	PlayerInventory getInventory();
	InventoryView openInventory(Inventory inventory);
	boolean isSleeping();
}
