/*
 * Shared base for the rideable mount kinds. It keeps the owner and the spawn location. Its
 * spawnMount spawns a horse-like entity there and makes it invulnerable, kept when far away,
 * AI-less, tamed, adult and saddled. It names the entity for the owner, sets its speed and jump,
 * and hands it to the owner's MountMap through DataMap.
 */
package fenbetra.gilgilplugin.mount.entities;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.AbstractHorse;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import fenbetra.gilgilplugin.data.DataMap;

public abstract class EntityBase {

    private Player p;
    private Location loc;
    private String name;

    public EntityBase(Player p, Location loc, String name) {
        this.p = p;
        this.loc = loc;
        this.name = name;
    }

    public Player getPlayer() {
        return p;
    }

    public Location getLoc() {
        return loc;
    }

    // エンティティをスポーンさせて設定する
    public abstract void setup();

    // EntityDonkey と同じ設定で、指定の種類を速さと跳躍力を変えてスポーンさせる
    protected void spawnMount(EntityType type, double speed, double jump) {

        Entity entity = getPlayer().getWorld().spawnEntity(getLoc(), type);

        // Type must be a horse kind, because the cast comes after the spawn; any other kind throws
        // with the entity already in the world.
        AbstractHorse horse = (AbstractHorse) entity;

        horse.setInvulnerable(true); // 無敵化
        horse.setRemoveWhenFarAway(false); // 視点の範囲外でもなくならない
        horse.setAI(false); // aiを無くす 絶対に飼いならされたしてね
        horse.setTamed(true);
        horse.setCustomName("§f" + getPlayer().getName() + " - の馬");

        if (!horse.isAdult()) {
            horse.setAdult();
        }

        horse.getInventory().setSaddle(new ItemStack(Material.SADDLE, 1));

        horse.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(speed);
        horse.getAttribute(Attribute.HORSE_JUMP_STRENGTH).setBaseValue(jump);

        //MountMapにエンティティをセット
        DataMap.getMountMap(getPlayer()).setEntity(entity);
    }
}
