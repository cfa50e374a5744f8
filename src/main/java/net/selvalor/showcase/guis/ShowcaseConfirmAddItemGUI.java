/*
 * One-row confirmation screen for adding an inventory item to the player's showcase, with the item
 * in the middle slot between a lime Confirm pane and a red Cancel pane. Confirm stores a copy of
 * the item, takes the item from the player's inventory, and reopens a freshly built ShowcaseGUI;
 * Cancel only reopens it.
 */
package net.selvalor.showcase.guis;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.showcase.ShowcasePlugin;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ShowcaseConfirmAddItemGUI {

    private Gui gui;

    public ShowcaseConfirmAddItemGUI(Player player, ItemStack item) {
        this.gui = new Gui(1, "Showcase Confirm");

        // Every click is cancelled by default so nothing can be taken out of this screen,
        // including the preview in slot 4.
        this.gui.setDefaultClickAction(event -> {
            event.setCancelled(true);
        });

        this.gui.setItem(0, new GuiItem(new ItemBuilder(Material.STAINED_GLASS_PANE, 1, DyeColor.LIME.getWoolData())
                .setName("&a&lConfirm")
                .addLore("&7Click to confirm adding this item to your showcase")
                .colorize()
                .build(), event -> {
            // A clone is stored so the showcased stack does not share state with the inventory
            // stack removed next.
            ShowcasePlugin.getInstance().getShowcaseManager().getShowcasePlayer(player.getUniqueId()).addShowcaseItem(item.clone());
            // removeItem takes out items similar to the given stack, up to its amount, which need
            // not come from the slot that was clicked.
            player.getInventory().removeItem(item);
            // A new ShowcaseGUI is built rather than reusing the old one, so its pages include the
            // item just added.
            ShowcaseGUI showcaseGUI = new ShowcaseGUI(player);
            showcaseGUI.getPaginatedGui().open(player);
        }));

        this.gui.setItem(4, new GuiItem(item));

        this.gui.setItem(8, new GuiItem(new ItemBuilder(Material.STAINED_GLASS_PANE, 1, DyeColor.RED.getWoolData())
                .setName("&c&lCancel")
                .addLore("&7Click to cancel adding this item to your showcase")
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
