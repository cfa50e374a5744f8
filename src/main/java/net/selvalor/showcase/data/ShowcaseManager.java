/*
 * Keyed store of ShowcasePlayer records by UUID, built on the storage library's save/load manager
 * with the plugin's Gson and the "/data" path. UUIDs are converted to and from their string form
 * for storage keys.
 */
package net.selvalor.showcase.data;

import java.util.UUID;

import net.selvalor.showcase.ShowcasePlugin;
import net.selvalor.storageutils.struct.NewSaveLoadManager;

public class ShowcaseManager extends NewSaveLoadManager<UUID, ShowcasePlayer> {
    public ShowcaseManager(ShowcasePlugin plugin) {
        super(plugin, plugin.getGson(), "/data", ShowcasePlayer.class);
    }

    /**
     * Creates and caches an empty record for a UUID not yet present, so callers get a record even
     * for players with no saved data.
     */
    public ShowcasePlayer getShowcasePlayer(UUID uuid) {
        if (!this.containsKey(uuid)) {
            ShowcasePlayer showcasePlayer = new ShowcasePlayer(uuid);
            addToCache(showcasePlayer);
        }
        return getFromCache(uuid);
    }

    @Override
    public String serialize(UUID uuid) {
        return String.valueOf(uuid);
    }

    @Override
    public UUID deserialize(String string) {
        return UUID.fromString(string);
    }
}
