/*
 * Holds one player's mount session: the player, spawn location, summoning item and a per-player
 * CustomConfig that its MountManager also uses. setPlayerEntityType reads the stored "entity"
 * value, accepts it only if CheckMob lists it, and caches it. spawnEntity then builds the matching
 * Entity class, whose setup spawns the creature and registers it. createEntity instead writes a
 * new type and the player's name to the config and renames the item. startCoolDown hands off to
 * MountManager's repeating timer.
 */
package fenbetra.gilgilplugin.mount;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import fenbetra.gilgilplugin.GilGilPlugin;
import fenbetra.gilgilplugin.mount.entities.EntityDonkey;
import fenbetra.gilgilplugin.mount.entities.EntityHorse;
import fenbetra.gilgilplugin.mount.entities.EntityLlama;
import fenbetra.gilgilplugin.mount.entities.EntityMule;
import fenbetra.gilgilplugin.mount.entities.EntitySkeletonHorse;
import fenbetra.gilgilplugin.mount.entities.EntityTraderLlama;
import fenbetra.gilgilplugin.mount.entities.EntityZombieHorse;
import fenbetra.gilgilplugin.utils.CustomConfig;
import fenbetra.gilgilplugin.utils.Message;

public class Mount {

    private Player p;
    private UUID uuid;
    private Location spawnLoc;

    //エンティティタイプ
    private String entityType;
    //プレイヤーの名前
    private String name;

    private Entity entity;

    private ItemStack itemStack;

    private CustomConfig config;

    private MountManager mountManager;


    public Mount(Player p, Location spawnLoc, ItemStack itemStack) {
        this.p = p;
        this.uuid = p.getUniqueId();
        this.spawnLoc = spawnLoc;
        this.name = p.getName();
        this.itemStack = itemStack;
        // The file read is always userdata/<uuid>.yml; this second argument only names the bundled
        // resource that reload would use as defaults.
        this.config = new CustomConfig(p, uuid.toString());
        // The manager gets this same config instance, so writes through either one are seen by
        // both.
        this.mountManager = new MountManager(p, config);
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public MountManager getMountManager() {
        return mountManager;
    }

    public Entity getEntity() {
        return entity;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    // entityの名前をカスタムコンフィグから呼び出す
    public String getEntityName() {
        // If the config has no "entity" key this is null, and getMobName then throws
        // NullPointerException.
        String entity = config.getStringValue("entity");
        return GilGilPlugin.checkMob.getMobName(entity);
    }

    // カスタムコンフィグからエンティティタイプを取り出して、エンティティを設定
    public boolean setPlayerEntityType() {

        String entity = config.getStringValue("entity");
        // A missing "entity" key makes isUse throw, so MountManager.loadEntity is the check that
        // finds that absence first.
        String use = GilGilPlugin.checkMob.isUse(entity);

        // 使用できないエンティティの場合
        if (use.equals(GilGilPlugin.checkMob.NOT_FOUND)) {
            return false;
        }
        // エンティティタイプを設定
        this.setEntityType(entity);
        return true;
    }

    // エンティティを作成する
    public void createEntity(String setEntityName) {

        // Each of the two writes saves the file separately, so the player receives the save
        // message twice.
        mountManager.setData(setEntityName, name);
        String entityName = GilGilPlugin.checkMob.getMobName(setEntityName);
        // The item is renamed in place, so the caller's ItemStack changes.
        mountManager.createItem(itemStack, entityName);

    }

    // エンティティを出現させる
    public void spawnEntity() {

        // entityタイプから、エンティティをスポーンさせる
        switch (entityType) {
            // The switch reads the cached entityType, so setPlayerEntityType or setEntityType must
            // run first. A null type throws NullPointerException, and an unlisted type spawns
            // nothing.
            case "HORSE":
                EntityHorse entityHorse = new EntityHorse(p, spawnLoc, name);
                entityHorse.setup();
                return;
            case "DONKEY":
                EntityDonkey entityDonkey = new EntityDonkey(p, spawnLoc, name);
                entityDonkey.setup();
                return;
            case "MULE":
                EntityMule entityMule = new EntityMule(p, spawnLoc, name);
                entityMule.setup();
                return;
            case "LLAMA":
                EntityLlama entityLlama = new EntityLlama(p, spawnLoc, name);
                entityLlama.setup();
                return;
            case "TRADER_LLAMA":
                EntityTraderLlama entityTraderLlama = new EntityTraderLlama(p, spawnLoc, name);
                entityTraderLlama.setup();
                return;
            case "SKELETON_HORSE":
                EntitySkeletonHorse entitySkeletonHorse = new EntitySkeletonHorse(p, spawnLoc, name);
                entitySkeletonHorse.setup();
                return;
            case "ZOMBIE_HORSE":
                EntityZombieHorse entityZombieHorse = new EntityZombieHorse(p, spawnLoc, name);
                entityZombieHorse.setup();
                return;
        }
    }

    //クールダウン開始
    public void startCoolDown() {
        // The timer is only scheduled here, so this message goes out before the first countdown
        // run.
        mountManager.coolDown();
        p.sendMessage(Message.sm("§aクールダウンを開始します"));
    }


}
