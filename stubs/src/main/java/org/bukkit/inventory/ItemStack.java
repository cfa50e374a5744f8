// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import standin.StandInServer.StandInItemMeta;

public class ItemStack implements Cloneable {
	private final Material type;
	private int amount;
	private final short durability;
	private StandInItemMeta meta = new StandInItemMeta();

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public short getDurability() { return durability; }
	/**
	 * This always gives a copy of the stack's meta, AIR included, while Bukkit gives null for AIR.
	 */
	public ItemMeta getItemMeta() { return meta.clone(); }
	public boolean setItemMeta(ItemMeta itemMeta) { meta = (StandInItemMeta) itemMeta.clone(); return true; }

	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && durability == stack.durability && meta.equals(stack.meta);
	}

	public ItemStack clone() {
		ItemStack stack = new ItemStack(type, amount, durability);
		stack.meta = meta.clone();
		return stack;
	}

	public boolean equals(Object object) {
		return object instanceof ItemStack && isSimilar((ItemStack) object) && amount == ((ItemStack) object).amount;
	}

	public int hashCode() { return java.util.Objects.hash(type, amount, durability, meta); }
}
