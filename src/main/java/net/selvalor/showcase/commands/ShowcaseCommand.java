/*
 * Handles /showcase (alias /showcases) by opening one player's paginated showcase: the named
 * player's when a name is given, otherwise the sender's own.
 */
package net.selvalor.showcase.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.showcase.guis.ShowcaseGUI;

import org.bukkit.entity.Player;

@Command("showcase")
@Alias("showcases")
public class ShowcaseCommand extends CommandBase {

    @Default
    public void onShowcase(Player player, @Optional @Completion("#players") Player other) {
    	ShowcaseGUI showcaseGUI;
    	if (other != null) {
    		showcaseGUI = new ShowcaseGUI(other);
    	} else {
    		showcaseGUI = new ShowcaseGUI(player);
    	}
        // The page is always opened for the sender, even when it shows another player's items;
        // ShowcaseGUI compares the clicker with the owner, so a visitor can only browse.
        showcaseGUI.getPaginatedGui().open(player);
    }
}
