/*
 * Counts down a player's cool-down as a repeating scheduler task. The start value is the plugin
 * config's cool-down. Each run decrements it, and once it drops below zero the player is told, the
 * mount entry is removed if the mount is put away, and the task cancels.
 */
package fenbetra.gilgilplugin.mount;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import fenbetra.gilgilplugin.GilGilPlugin;
import fenbetra.gilgilplugin.data.DataMap;
import fenbetra.gilgilplugin.utils.Message;

public class MountCoolTime extends BukkitRunnable {

    private Player p;
    private int count;

    public MountCoolTime(Player p) {
        this.p = p;
        this.count = GilGilPlugin.getPlugin().getConfig().getInt("cool-down");
    }

    @Override
    public void run() {

        // With cool-down 3 the runs see 3, 2, 1, 0 and then -1, so the message arrives on the
        // fifth run.
        if(count < 0){
            p.sendMessage(Message.sm("エンティティが再度使用可能になりました"));
            // A mount summoned again after mount set ended the cool-down early keeps its entry.
            DataMap.removeMountMapIfPutAway(p);
            cancel();
            return;
        }

        count--;

    }
}
