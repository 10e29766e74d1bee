/*
 * Handles the /gp mount subcommands for players. get, for operators only, puts a saddle named
 * after a mob found by checkMob into an empty hand. set accepts that saddle only if its name
 * matches the given mob and hands it to Mount to create the entity. horse loads the player's
 * stored entity and places a saddle for it in the hand. Saddles are recognised only by display
 * name, so createSaddle and isSaddleItem share one name format, and set then drops the player's
 * DataMap entry unless a mount is still out.
 */
package fenbetra.gilgilplugin.command;

import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

import fenbetra.gilgilplugin.GilGilPlugin;
import fenbetra.gilgilplugin.data.DataMap;
import fenbetra.gilgilplugin.mount.Mount;
import fenbetra.gilgilplugin.utils.Message;

public class Command implements CommandExecutor {

    // This method is called, when somebody uses our command
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull org.bukkit.command.Command command, @NotNull String label, @NotNull String[] args) {
        // Console and command blocks get a plain reply, since everything after this casts the
        // sender to Player.
        if(!(sender instanceof Player)){
            sender.sendMessage("このコマンドはプレイヤーのみ実行可能です");
            return true;
        }
        Player p = (Player) sender;
        // Each branch checks args.length before reading the next argument, so short input gets a
        // prompt instead of an index error; for example, "/gp mount" has length 1 and stops at the
        // next check.
        if(args.length == 0){
            p.sendMessage(Message.sm("§cサブコマンドを入力してください"));
        }else if(args[0].equals("mount")){
            if(args.length == 1){
                p.sendMessage(Message.sm("§cサブコマンドを入力してください"));
                return true;
            }
            if(args[1].equals("set")){
                if(args.length == 2){
                    p.sendMessage(Message.sm("§cサブコマンドを入力してください"));
                    return true;
                }
                // The held item must carry exactly the saddle name that createSaddle builds from
                // checkMob's result for args[2]; any other item, or a saddle for a different mob,
                // is refused before Mount is built.
                if(!isSaddleItem(p.getInventory().getItemInMainHand(), args[2])){
                    p.sendMessage(Message.sm("§c馬の名前が所有しているアイテムと異なっています"));
                    return true;
                }
                Mount mount = new Mount(p, p.getLocation(), p.getInventory().getItemInMainHand());
                mount.createEntity(args[2]);
                p.sendMessage(Message.sm("§a" + args[2] + "が使用可能になりました！！"));
                // Runs after the entity is created so that an entry for a mount still in the world
                // survives and can be put away, while a missing or invalid one is cleared.
                DataMap.removeMountMapIfPutAway(p);
                return true;

            }else if(args[1].equals("get")){
                if(args.length == 2){
                    p.sendMessage(Message.sm("§cサブコマンドを入力してください"));
                    return true;
                }
                if(!p.isOp()){
                    p.sendMessage(Message.sm("§cこのコマンドを実行する権限がありません"));
                    return true;
                }

                // The new saddle is written straight into the held slot, so an empty hand is
                // required to avoid overwriting an item.
                if(p.getInventory().getItemInMainHand().getType() != Material.AIR){
                    p.sendMessage(Message.sm("§c手持ちを空にしてから実行してください"));
                    return true;
                }

                if (args[2] != null) {
                    if (args.length == 2) {
                        p.sendMessage(Message.sm("§cサブコマンドを入力してください"));
                        return true;
                    }
                    // A non-null name from checkMob becomes the saddle's name; null means args[2]
                    // is not a known mob.
                    if(GilGilPlugin.checkMob.getMobName(args[2]) != null){
                        ItemStack item = createSaddle(GilGilPlugin.checkMob.getMobName(args[2]));
                        p.getInventory().setItem(p.getInventory().getHeldItemSlot(), item);
                        p.sendMessage(Message.sm("§a" + args[2] + "を入手しました！！"));
                        return true;
                    }else {
                        p.sendMessage(Message.sm("§cMobの名前が有効ではありませぬ"));
                        return true;
                    }
                }else{
                    p.sendMessage(Message.sm("§cコマンドが違います"));
                    return true;
                }
            }else if(args[1].equals("horse")){
                // Same empty-hand rule as get, because the saddle replaces whatever is in the held
                // slot.
                if(p.getInventory().getItemInMainHand().getType() != Material.AIR){
                    p.sendMessage(Message.sm("§c手持ちを空にしてから実行してください"));
                    return true;
                }
                Mount mount = new Mount(p, p.getLocation(), p.getInventory().getItemInMainHand());
                // loadEntity returning false means nothing is stored for this player, so no saddle
                // is issued.
                if(!mount.getMountManager().loadEntity()){
                    p.sendMessage(Message.sm("§cエンティティが設定されていません"));
                    return true;
                }
                // The saddle is named from the loaded entity and passed through createItem before
                // it is placed in the hand.
                ItemStack item = createSaddle(mount.getEntityName());
                mount.getMountManager().createItem(item, mount.getEntityName());
                p.getInventory().setItem(p.getInventory().getHeldItemSlot(), item);
                return true;
            }else{
                p.sendMessage(Message.sm("§cコマンドが違います"));
                return true;
            }
        }
        return true;
    }

    /**
     * Builds a single saddle whose display name is "§f" + entityName + " - 未割り当て", with §f setting
     * white text; isSaddleItem compares against this same string, so changing one requires
     * changing the other.
     */
    public ItemStack createSaddle(String entityName){
        ItemStack item = new ItemStack(Material.SADDLE, 1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§f" + entityName + " - 未割り当て");
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Returns false for null or meta-less items, otherwise does an exact string compare; if
     * getMobName returned Horse, only a name of "§fHorse - 未割り当て" would match.
     */
    public boolean isSaddleItem(ItemStack item, String entityName){
        if(item == null || !item.hasItemMeta()){
            return false;
        }
        if(item.getItemMeta().getDisplayName().equals("§f" + GilGilPlugin.checkMob.getMobName(entityName) +  " - 未割り当て")){
            return true;
        }else{
            return false;
        }
    }
}
