// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends org.bukkit.event.Event {
	private final HumanEntity whoClicked;
	private final Inventory inventory;
	private final Inventory clickedInventory;
	private final int slot;
	private final boolean rightClick;
	private boolean cancelled;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, Inventory clickedInventory, int slot, boolean rightClick) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.clickedInventory = clickedInventory;
		this.slot = slot;
		this.rightClick = rightClick;
	}

	public HumanEntity getWhoClicked() { return whoClicked; }
	public Inventory getInventory() { return inventory; }
	/**
	 * This is never null here, while Bukkit returns null for a click outside the window.
	 */
	public Inventory getClickedInventory() { return clickedInventory; }
	public ItemStack getCurrentItem() { return clickedInventory.getItem(slot); }
	public int getSlot() { return slot; }
	public boolean isRightClick() { return rightClick; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
