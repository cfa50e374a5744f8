/*
 * Bukkit plugin entry point: it builds a Gson with a custom adapter for showcase item lists,
 * creates the ShowcaseManager and loads all stored player data, registers the /showcase command,
 * and schedules periodic saves. The Gson must exist before the manager is built, because the
 * manager's constructor reads it through getGson(). Other classes reach the manager through the
 * static instance, which is set on enable and cleared on disable.
 */
package net.selvalor.showcase;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import me.mattstudios.mf.base.CommandManager;

import net.selvalor.showcase.commands.ShowcaseCommand;
import net.selvalor.showcase.data.ShowcaseItem;
import net.selvalor.showcase.data.ShowcaseManager;
import net.selvalor.showcase.typeadapter.ShowcaseItemSerializer;
import net.selvalor.storageutils.StorageUtils;
import net.selvalor.storageutils.gson.Gson;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class ShowcasePlugin extends JavaPlugin {

    public static ShowcasePlugin instance;
    /**
     * Reflected type of List<ShowcaseItem>, used as the key when registering
     * ShowcaseItemSerializer, so the adapter applies to that exact list type.
     */
    private final Type listType = new TypeToken<List<ShowcaseItem>>(){}.getType();

    private ShowcaseManager showcaseManager;
    private CommandManager commandManager;
    private Gson gson;

    @Override
    public void onEnable() {
        instance = this;

        this.gson = StorageUtils.getInstance().getGson().newBuilder()
                .registerTypeAdapter(listType, new ShowcaseItemSerializer())
                .setLenient()
                .create();
        this.showcaseManager = new ShowcaseManager(this);
        showcaseManager.loadAll();
        this.commandManager = new CommandManager(this, false);
        commandManager.register(new ShowcaseCommand());

        // save all showcase data every 10 minutes
        Bukkit.getScheduler().runTaskTimer(this, () -> showcaseManager.saveAll(), 40L, 12000L);
    }

    @Override
    public void onDisable() {
        // Saves once more before the instance is cleared, so changes made since the last timer run
        // are written.
        showcaseManager.saveAll();
        instance = null;
    }

    public Type getListType() {
        return listType;
    }

    public ShowcaseManager getShowcaseManager() {
        return showcaseManager;
    }

    public CommandManager getCommandManager() {
        return commandManager;
    }

    public Gson getGson() {
        return gson;
    }

    public static ShowcasePlugin getInstance() {
        return instance;
    }
}
