// Stand-in for the maker's storageutils library.
package net.selvalor.storageutils;

import com.google.gson.*;
import net.selvalor.crankedutils.utils.serializer.item.ItemStackSerializer;
import org.bukkit.inventory.ItemStack;

public class StorageUtils {
	private static final StorageUtils INSTANCE = new StorageUtils();
	private final Gson gson = new GsonBuilder()
			.registerTypeHierarchyAdapter(ItemStack.class, (JsonSerializer<ItemStack>) (item, type, context) ->
					new JsonPrimitive(ItemStackSerializer.serialize(item)))
			.registerTypeHierarchyAdapter(ItemStack.class, (JsonDeserializer<ItemStack>) (json, type, context) ->
					ItemStackSerializer.deserialize(json.getAsString()))
			.create();

	public static StorageUtils getInstance() { return INSTANCE; }
	public Gson getGson() { return gson; }
}
