package fenbetra.gilgilplugin.mount.entities;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TraderLlama;
import org.bukkit.inventory.ItemStack;

import fenbetra.gilgilplugin.data.DataMap;

public class EntityTraderLlama extends EntityBase {

    public EntityTraderLlama(Player p, Location loc, String name) {
        super(p, loc, name);
    }

    @Override
    public void setup() {

        Entity entity = getPlayer().getWorld().spawnEntity(getLoc(), EntityType.TRADER_LLAMA);

        TraderLlama horse = (TraderLlama) entity;

        horse.setInvulnerable(true); // 無敵化
        horse.setRemoveWhenFarAway(false); // 視点の範囲外でもなくならない
        horse.setAI(false); // aiを無くす 絶対に飼いならされたしてね
        horse.setTamed(true);
        horse.setCustomName("§f" + getPlayer().getName() + " - の馬");

        if (!horse.isAdult()) {
            horse.setAdult();
        }

        horse.getInventory().setSaddle(new ItemStack(Material.SADDLE, 1));

        Double speed = 0.175;
        Double jump = 0.5;
        horse.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).setBaseValue(speed);
        horse.getAttribute(Attribute.HORSE_JUMP_STRENGTH).setBaseValue(jump);

        //MountMapにエンティティをセット
        DataMap.getMountMap(getPlayer()).setEntity(entity);


    }
}
