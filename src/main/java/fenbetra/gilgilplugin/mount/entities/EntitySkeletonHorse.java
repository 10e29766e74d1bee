/*
 * Skeleton horse mount: setup spawns a SKELETON_HORSE through spawnMount at speed 0.2 and jump
 * strength 0.7.
 */
package fenbetra.gilgilplugin.mount.entities;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class EntitySkeletonHorse extends EntityBase {

    public EntitySkeletonHorse(Player p, Location loc, String name) {
        super(p, loc, name);
    }

    @Override
    public void setup() {
        spawnMount(EntityType.SKELETON_HORSE, 0.2, 0.7);
    }
}
