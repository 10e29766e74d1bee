/*
 * Creates per-player data files under the plugin's data folder. isDir makes the userdata directory
 * at enable, and isData creates an empty <uuid>.yml for a joining player if none exists. Each
 * returns true only when it created something.
 */
package fenbetra.gilgilplugin.data;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import fenbetra.gilgilplugin.GilGilPlugin;

public class UserData {

    /**
     * Set once when the class loads, which is why GilGilPlugin must store its instance before
     * calling isDir.
     */
    public static GilGilPlugin plugin = GilGilPlugin.getPlugin();

    public static boolean isDir(){
        File file = new File(plugin.getDataFolder() + "/userdata/", "");
        if(file.mkdirs()){
            plugin.getLogger().info("UserDataフォルダを作成しました！！");
            return true;
        }
        return false;
    }

    public static boolean isData(UUID uuid){
        File file = new File(plugin.getDataFolder() + "/userdata/", uuid + ".yml");
        try {
            Player p = Bukkit.getPlayer(uuid);
            // createNewFile returns false when the file already exists, so returning players log
            // nothing; an IOException is rethrown unchecked.
            if(file.createNewFile()){
                plugin.getLogger().info("プレイヤー　" + p.getName() + "　のデータファイルを作成しました！！");
                return true;
            }
        }catch (IOException e){
            throw new RuntimeException(e);
        }
        return false;
    }
}
