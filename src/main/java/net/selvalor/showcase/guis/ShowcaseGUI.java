/*
 * Builds a six-row paginated view of one player's showcased items, with a black pane filler along
 * the bottom row and previous/next arrows in its corners. Each stored ShowcaseItem becomes a
 * clickable entry with its add date in the lore. When the owner clicks a non-empty item in their
 * own inventory, the add confirmation opens; when the owner right-clicks a showcase entry, the
 * delete confirmation opens. Other clicks are cancelled, so visitors can only browse.
 */
package net.selvalor.showcase.guis;

import dev.triumphteam.gui.guis.GuiItem;
import dev.triumphteam.gui.guis.PaginatedGui;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.showcase.ShowcasePlugin;
import net.selvalor.showcase.data.ShowcaseItem;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class ShowcaseGUI {

    private PaginatedGui paginatedGui;
    private Player player;
    /**
     * Renders a timestamp as the full month name, two-digit day and four-digit year, using the
     * JVM's default locale and time zone.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("MMMM dd, yyyy");

    private static final ItemStack PREV_PAGE_ITEM = new ItemBuilder(Material.ARROW, "&c<- Previous Page",
            "&7Right-Click&7 to go to the previous page.")
            .colorize()
            .build();

    private static final ItemStack NEXT_PAGE_ITEM = new ItemBuilder(Material.ARROW, "&aNext Page ->",
            "&7Right-Click&7 to go to the next page.")
            .colorize()
            .build();

    public ShowcaseGUI(Player player) {
        this.player = player;
        // Six rows with 45 page slots, leaving the bottom row of nine for the filler and the
        // navigation arrows.
        this.paginatedGui = new PaginatedGui(6, 45, player.getName() + "'s Showcase");
        this.paginatedGui.getFiller().fillBottom(new GuiItem(new ItemBuilder(
                Material.STAINED_GLASS_PANE,
                1,
                DyeColor.BLACK.getWoolData())
                .setName("&7")
                .colorize()
                .build()));

        // The add confirmation opens only when the clicked inventory is the player inventory, the
        // item is present and not air, and the clicker is the showcase owner. A clone is passed so
        // the preview is not tied to the live inventory stack. Each click is cancelled either way.
        this.paginatedGui.setDefaultClickAction(event -> {
            if (event.getClickedInventory() != null && event.getClickedInventory().getType() == InventoryType.PLAYER &&
                    event.getCurrentItem() != null && event.getCurrentItem().getType() != Material.AIR &&
                    event.getWhoClicked().getUniqueId().equals(player.getUniqueId())) {
                event.setCancelled(true);
                ShowcaseConfirmAddItemGUI showcaseConfirmAddItemGUI =
                        new ShowcaseConfirmAddItemGUI((Player) event.getWhoClicked(), event.getCurrentItem().clone());
                showcaseConfirmAddItemGUI.getGui().open(event.getWhoClicked());
            } else {
                event.setCancelled(true);
            }
        });

        // Row and column are 1-based here, so these arrows sit in the bottom-left and bottom-right
        // slots.
        this.paginatedGui.setItem(6, 1, new GuiItem(PREV_PAGE_ITEM, event -> paginatedGui.previous()));
        this.paginatedGui.setItem(6, 9, new GuiItem(NEXT_PAGE_ITEM, event -> paginatedGui.next()));

        // Entries are added in list order; addShowcaseItem appends, so the oldest items fill the
        // first page.
        for (ShowcaseItem showcaseItem : ShowcasePlugin.getInstance().getShowcaseManager().getShowcasePlayer(player.getUniqueId()).getShowcaseItems()) {
            getPaginatedGui().addItem(getShowcaseGuiItem(showcaseItem));
        }
    }

    /**
     * Decorates a clone of the stored stack with a blank line and a bold red date line, so the
     * stored item's own lore stays unchanged. Only a right-click by the owner opens the delete
     * confirmation, and the lambda passes on the same ShowcaseItem instance so removal can match
     * it by identity.
     */
    public GuiItem getShowcaseGuiItem(ShowcaseItem showcaseItem) {
        return new GuiItem(new ItemBuilder(showcaseItem.getShowcaseItemStack().clone())
                .addLore("")
                .addLore("&c&l" + format.format(new Date(showcaseItem.getShowcaseTime())))
                .colorize()
                .build(), event -> {
            if (event.isRightClick() && event.getWhoClicked().getUniqueId().equals(player.getUniqueId())) {
                ShowcaseConfirmDeleteItemGUI showcaseConfirmDeleteItemGUI = new ShowcaseConfirmDeleteItemGUI((Player)event.getWhoClicked(), showcaseItem);
                showcaseConfirmDeleteItemGUI.getGui().open(event.getWhoClicked());
            }
        });
    }

    public PaginatedGui getPaginatedGui() {
        return paginatedGui;
    }

    public Player getPlayer() {
        return player;
    }

    public SimpleDateFormat getFormat() {
        return format;
    }
}
