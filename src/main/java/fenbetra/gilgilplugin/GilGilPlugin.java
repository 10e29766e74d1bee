/*
 * Plugin entry point: onEnable stores the instance for static access, creates the userdata folder,
 * writes the default config, routes /gp to Command and registers Listener. checkMob is one shared
 * instance that Command reads for mob names.
 */
package fenbetra.gilgilplugin;

import org.bukkit.plugin.java.JavaPlugin;

import fenbetra.gilgilplugin.command.Command;
import fenbetra.gilgilplugin.data.UserData;
import fenbetra.gilgilplugin.listeners.Listener;
import fenbetra.gilgilplugin.mount.CheckMob;

public final class GilGilPlugin extends JavaPlugin {
    private static GilGilPlugin plugin = null;
    public static CheckMob checkMob = new CheckMob();
    @Override
    public void onEnable() {
        // Must run before UserData is first touched on the next line, because UserData reads
        // getPlugin() once in its static initializer and would otherwise keep null.
        plugin = this;

        UserData.isDir();
        saveDefaultConfig();
        this.getCommand("gp").setExecutor(new Command());
        getServer().getPluginManager().registerEvents(new Listener(),this);
        getLogger().info("起動しました");

    }

    @Override
    public void onDisable() {

    }

    public static GilGilPlugin getPlugin(){
        return plugin;
    }
}
