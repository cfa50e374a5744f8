/*
 * Holds one showcased item stack together with the time it was added, which ShowcaseGUI formats as
 * a date in the item's lore.
 */
package net.selvalor.showcase.data;

import org.bukkit.inventory.ItemStack;

public class ShowcaseItem {

    private ItemStack showcaseItemStack;
    /**
     * Milliseconds since the Unix epoch, as set by System.currentTimeMillis() in
     * ShowcasePlayer.addShowcaseItem.
     */
    private long showcaseTime;

    public ItemStack getShowcaseItemStack() {
        return showcaseItemStack;
    }

    public long getShowcaseTime() {
        return showcaseTime;
    }

    public void setShowcaseItemStack(ItemStack showcaseItemStack) {
        this.showcaseItemStack = showcaseItemStack;
    }

    public void setShowcaseTime(long showcaseTime) {
        this.showcaseTime = showcaseTime;
    }

    public ShowcaseItem(ItemStack showcaseItemStack, long showcaseTime) {
        this.showcaseItemStack = showcaseItemStack;
        this.showcaseTime = showcaseTime;
    }
}
