/*
 * One player's showcase: the UUID used as the storage key and an ordered list of showcased items,
 * appended with the current time and removed by reference from the confirmation screens.
 */
package net.selvalor.showcase.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.selvalor.storageutils.struct.NewKeyToSave;

import org.bukkit.inventory.ItemStack;

public class ShowcasePlayer implements NewKeyToSave<UUID> {

    private UUID uuid;
    /**
     * getShowcaseItems returns this list itself, so a caller that modifies the returned list
     * changes this player's stored items.
     */
    private final List<ShowcaseItem> showcaseItems;

    public ShowcasePlayer(UUID uuid) {
        this.uuid = uuid;
        this.showcaseItems = new ArrayList<>();
    }

    @Override
    public UUID getKey() {
        return uuid;
    }

    @Override
    public void setKey(UUID uuid) {
        this.uuid = uuid;
    }

    public void addShowcaseItem(ItemStack item) {
        this.showcaseItems.add(new ShowcaseItem(item, System.currentTimeMillis()));
    }

    public void removeShowcaseItem(ShowcaseItem showcaseItem) {
        // ShowcaseItem does not override equals, so List.remove matches by object identity; it
        // drops the first such entry and leaves the list unchanged if the instance is absent.
        this.showcaseItems.remove(showcaseItem);
    }

    public UUID getUuid() {
        return uuid;
    }

    public List<ShowcaseItem> getShowcaseItems() {
        return showcaseItems;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }
}
