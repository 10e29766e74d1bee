/*
 * Event handlers for the mount lifecycle. Join ensures a data file, right-clicking a block with a
 * player-named saddle spawns the mount and records it in DataMap, and sneak-right-clicking your
 * own mount with an empty hand removes it, returns the saddle and starts its cooldown. Quitting
 * removes the tracked entity and its entry. A DataMap entry blocks further spawns while present.
 */
package fenbetra.gilgilplugin.listeners;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

import fenbetra.gilgilplugin.data.DataMap;
import fenbetra.gilgilplugin.data.UserData;
import fenbetra.gilgilplugin.mount.Mount;
import fenbetra.gilgilplugin.utils.Message;

public class Listener implements org.bukkit.event.Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        UserData.isData(p.getUniqueId());
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e){
        Player p = e.getPlayer();
        ItemStack itemStack = p.getInventory().getItemInMainHand();
        // アイテムを判断します。
        if(!p.getInventory().getItemInMainHand().hasItemMeta()) return;
        if(!p.getInventory().getItemInMainHand().getItemMeta().hasDisplayName()) return;
        if(e.getHand() != EquipmentSlot.HAND) return;
        if(e.getAction() == Action.RIGHT_CLICK_BLOCK && itemStack.getType() == Material.SADDLE){
            //それと引き換えにエンティティのインスタンスを取得
            if(DataMap.isPlayer(p)){
                p.sendMessage(Message.sm("§cエンティティを呼び出すことは出来ません。クールダウン中の可能性があります"));
                return;
            }
            Mount mount = new Mount(p, p.getLocation(), itemStack);
            if(!mount.getMountManager().loadEntity()) return;
            //一通り判断
            if(itemStack.getItemMeta().getDisplayName().equals("§f" + p.getName() + " - " + mount.getEntityName())){
                if(e.getHand() != EquipmentSlot.HAND) return;
                if(!mount.setPlayerEntityType()){
                    p.sendMessage(Message.sm("§cエンティティを呼び出す際にエラーが発生しました"));
                    return;
                }
                // The entry is recorded before spawning, and the saddle is consumed from the held
                // slot until put-away returns it.
                DataMap.setMountMap(p, mount);
                mount.spawnEntity();
                p.getInventory().clear(p.getInventory().getHeldItemSlot());
                p.sendMessage(Message.sm("§aれっとぅらごー"));
            }
        }
    }

    @EventHandler
    public void onEntityInteract(PlayerInteractEntityEvent e){
        Player p = e.getPlayer();
        if(p.isSneaking() && DataMap.isPlayer(p)){
            // Only the player's own tracked entity reacts; sneak-clicks on anything else are
            // ignored.
            if(!e.getRightClicked().equals(DataMap.getMountMap(p).getEntity())){
                return;
            }
            // The saddle is written back into the held slot, so the hand must be empty.
            if(p.getInventory().getItemInMainHand().getType() != Material.AIR){
                p.sendMessage(Message.sm("§c手持ちを空にしてください"));
                return;
            }

            Mount mount = DataMap.getMountMap(p);
            if(mount.getItemStack() == null){
                p.sendMessage(Message.sm("§c何かしらのエラーが発生しました"));
            }

            // The entity is removed before the saddle is returned; the DataMap entry is left in
            // place here.
            e.getRightClicked().remove();
            p.sendMessage(Message.sm("§aご乗車ありがとうございました"));
            p.getInventory().setItem(p.getInventory().getHeldItemSlot(), mount.getItemStack());
            mount.startCoolDown();
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e){
        Player p = e.getPlayer();
        // On quit, the entity is removed and the entry dropped, so no mount or Player key is left
        // behind.
        if(DataMap.isPlayer(p)){
            Mount mount = DataMap.getMountMap(p);
            mount.getEntity().remove();
            DataMap.removeMountMap(p);
        }
    }
}
