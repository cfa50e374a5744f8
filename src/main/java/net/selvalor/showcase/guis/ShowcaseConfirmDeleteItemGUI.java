/*
 * One-row confirmation screen for deleting a showcased item, with its stack shown between a lime
 * Confirm pane and a red Cancel pane. Confirm removes that exact ShowcaseItem instance from the
 * clicker's record and reopens a rebuilt showcase; Cancel reopens the showcase without changes.
 * The deleted stack is not given back to the player's inventory.
 */
package net.selvalor.showcase.guis;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.showcase.ShowcasePlugin;
import net.selvalor.showcase.data.ShowcaseItem;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class ShowcaseConfirmDeleteItemGUI {

    private Gui gui;

    public ShowcaseConfirmDeleteItemGUI(Player player, ShowcaseItem showcaseItem) {
        this.gui = new Gui(1, "Showcase Confirm");

        // Every click is cancelled by default so the preview and panes cannot be taken.
        this.gui.setDefaultClickAction(event -> {
            event.setCancelled(true);
        });

        this.gui.setItem(0, new GuiItem(new ItemBuilder(Material.STAINED_GLASS_PANE, 1, DyeColor.LIME.getWoolData())
                .setName("&a&lConfirm")
                .addLore("&7Click to confirm deleting this item from your showcase")
                .colorize()
                .build(), event -> {
            // The record is looked up by the given player's UUID; removal matches because
            // showcaseItem is the same object held in that record's list, passed through from
            // ShowcaseGUI.
            ShowcasePlugin.getInstance().getShowcaseManager().getShowcasePlayer(player.getUniqueId()).removeShowcaseItem(showcaseItem);
            ShowcaseGUI showcaseGUI = new ShowcaseGUI(player);
            showcaseGUI.getPaginatedGui().open(player);
        }));

        this.gui.setItem(4, new GuiItem(showcaseItem.getShowcaseItemStack()));

        this.gui.setItem(8, new GuiItem(new ItemBuilder(Material.STAINED_GLASS_PANE, 1, DyeColor.RED.getWoolData())
                .setName("&c&lCancel")
                .addLore("&7Click to cancel deleting this item from your showcase")
                .colorize()
                .build(), event -> {
            ShowcaseGUI showcaseGUI = new ShowcaseGUI(player);
            showcaseGUI.getPaginatedGui().open(player);
        }));
    }

    public Gui getGui() {
        return gui;
    }
}
