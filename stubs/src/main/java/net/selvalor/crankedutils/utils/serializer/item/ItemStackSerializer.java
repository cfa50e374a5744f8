// Stand-in for the maker's crankedutils library.
package net.selvalor.crankedutils.utils.serializer.item;

import com.google.gson.Gson;
import org.bukkit.inventory.ItemStack;

public class ItemStackSerializer {
	private static final Gson GSON = new Gson();

	public static String serialize(ItemStack item) { return GSON.toJson(item); }
	public static ItemStack deserialize(String string) { return GSON.fromJson(string, ItemStack.class); }
}
