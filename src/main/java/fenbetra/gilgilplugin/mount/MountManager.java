/*
 * Works on the player's shared CustomConfig: it writes and checks the stored mount type and owner
 * name, renames the summoning item and starts the cool-down timer.
 */
package fenbetra.gilgilplugin.mount;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import fenbetra.gilgilplugin.GilGilPlugin;
import fenbetra.gilgilplugin.utils.CustomConfig;

public class MountManager {

    private Player p;
    private CustomConfig config;


    /**
     * Timer period in ticks. At 20 ticks per second, each cool-down count unit lasts one second.
     */
    private final long coolTime = 20;

    public MountManager(Player p, CustomConfig config) {
        this.p = p;
        this.config = config;
    }

    public void setData(String entityType, String name){
        // Each setter saves the whole file immediately, so this pair costs two saves.
        config.setStringValue("entity", entityType);
        config.setStringValue("name", name);
    }

    public void createItem(ItemStack item, String name){

        ItemMeta meta = item.getItemMeta();
        // The display name becomes white "<player> - <label>", for example "Steve - 馬".
        meta.setDisplayName("§f" + p.getName() + " - " + name);
        item.setItemMeta(meta);

    }

    /**
     * Only checks that a type is stored, not that CheckMob accepts it.
     */
    public boolean loadEntity(){
        String entityValue = config.getStringValue("entity");
        if(entityValue == null){
            return false;
        }
        return true;
    }

    public void coolDown(){
        new MountCoolTime(p).runTaskTimer(GilGilPlugin.getPlugin(), 0, coolTime);
    }

}
