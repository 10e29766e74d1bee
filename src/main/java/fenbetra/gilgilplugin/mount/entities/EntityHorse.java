package fenbetra.gilgilplugin.mount.entities;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import fenbetra.gilgilplugin.data.DataMap;

public class EntityHorse extends EntityBase {

    public EntityHorse(Player p, Location loc, String name) {
        super(p, loc, name);
    }

    @Override
    public void setup() {

        Entity entity = getPlayer().getWorld().spawnEntity(getLoc(), EntityType.HORSE);

        Horse horse = (Horse) entity;

        horse.setInvulnerable(true); // 無敵化
        horse.setRemoveWhenFarAway(false); // 視点の範囲外でもなくならない
        horse.setAI(false); // aiを無くす 絶対に飼いならされたしてね
        horse.setTamed(true);
        horse.setCustomName("§f" + getPlayer().getName() + " - の馬");

        if (!horse.isAdult()) {
            horse.setAdult();
        }

        horse.getInventory().setSaddle(new ItemStack(Material.SADDLE, 1));

        Double speed = 0.3;
        Double jump = 0.7;
        horse.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(speed);
        horse.getAttribute(Attribute.HORSE_JUMP_STRENGTH).setBaseValue(jump);

        //MountMapにエンティティをセット
        DataMap.getMountMap(getPlayer()).setEntity(entity);


    }
}
