package fenbetra.gilgilplugin.data;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

import fenbetra.gilgilplugin.mount.Mount;

/**
 * Keeps one tracked mount per online player. While a key is present, Listener refuses new summons.
 * Entries are removed on quit and by mount set while no mount is out.
 */
public class DataMap {
    private static Map<Player, Mount> mountMap = new HashMap<>();

    public static Mount getMountMap(Player p){
        return mountMap.get(p);
    }

    public static void setMountMap(Player p, Mount mount){
        mountMap.put(p, mount);
    }

    public static void removeMountMap(Player p){
        mountMap.remove(p);
    }

    // A mount still out keeps its entry, so it can be put away.
    public static void removeMountMapIfPutAway(Player p){
        if(!isPlayer(p) || !getMountMap(p).getEntity().isValid()){
            removeMountMap(p);
        }
    }

    public static boolean isPlayer(Player p){
        if(mountMap.containsKey(p)){
            return true;
        }else{
            return false;
        }
    }
}
