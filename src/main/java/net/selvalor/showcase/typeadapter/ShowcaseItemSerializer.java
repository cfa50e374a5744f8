/*
 * Converts a list of showcase items into a JSON array for the storage library's Gson-style
 * serializer, one object per item holding its showcase time and its encoded item stack.
 */
package net.selvalor.showcase.typeadapter;

import java.lang.reflect.Type;
import java.util.List;

import net.selvalor.crankedutils.utils.serializer.item.ItemStackSerializer;
import net.selvalor.showcase.data.ShowcaseItem;
import net.selvalor.storageutils.gson.JsonArray;
import net.selvalor.storageutils.gson.JsonElement;
import net.selvalor.storageutils.gson.JsonObject;
import net.selvalor.storageutils.gson.JsonSerializationContext;
import net.selvalor.storageutils.gson.JsonSerializer;

public class ShowcaseItemSerializer implements JsonSerializer<List<ShowcaseItem>> {

    @Override
    public JsonElement serialize(List<ShowcaseItem> showcaseItems, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonArray jsonArray = new JsonArray();
        // An empty list yields an empty array, and items keep their list order in the output.
        for (ShowcaseItem showcaseItem : showcaseItems) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("showcaseTime", showcaseItem.getShowcaseTime());
            // The stack is stored as the single property value returned by ItemStackSerializer
            // rather than as JSON built here.
            jsonObject.addProperty("showcaseItemStack", ItemStackSerializer.serialize(showcaseItem.getShowcaseItemStack()));
            jsonArray.add(jsonObject);
        }
        return jsonArray;
    }

}
