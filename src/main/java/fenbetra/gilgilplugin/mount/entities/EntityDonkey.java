/*
 * Spawns a donkey at the given location and sets it up as the player's mount: invulnerable, kept
 * when far away, without AI, tamed, adult and saddled, with fixed speed and jump strength. It then
 * records the spawned entity in the player's mount map entry.
 */
package fenbetra.gilgilplugin.mount.entities;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Donkey;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import fenbetra.gilgilplugin.data.DataMap;

public class EntityDonkey extends EntityBase {

    public EntityDonkey(Player p, Location loc, String name) {
        super(p, loc, name);
    }

    @Override
    public void setup() {

        Entity entity = getPlayer().getWorld().spawnEntity(getLoc(), EntityType.DONKEY);

        // The cast holds because the entity was spawned with EntityType.DONKEY.
        Donkey horse = (Donkey) entity;

        horse.setInvulnerable(true); // 無敵化
        horse.setRemoveWhenFarAway(false); // 視点の範囲外でもなくならない
        horse.setAI(false); // aiを無くす 絶対に飼いならされたしてね
        horse.setTamed(true);
        horse.setCustomName("§f" + getPlayer().getName() + " - の馬");

        if (!horse.isAdult()) {
            horse.setAdult();
        }

        // The saddle goes in the donkey's own inventory, so no item is taken from the player.
        horse.getInventory().setSaddle(new ItemStack(Material.SADDLE, 1));

        // A speed of 0.15 and jump of 0.8, against the mule's 0.25 and 0.6, make the donkey slower
        // but able to jump higher.
        Double speed = 0.15;
        Double jump = 0.8;
        horse.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(speed);
        horse.getAttribute(Attribute.HORSE_JUMP_STRENGTH).setBaseValue(jump);

        //MountMapにエンティティをセット
        DataMap.getMountMap(getPlayer()).setEntity(entity);


    }
}
