/*
 * Horse mount: setup spawns a HORSE through spawnMount at speed 0.3 and jump strength 0.7.
 */
package fenbetra.gilgilplugin.mount.entities;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class EntityHorse extends EntityBase {

    public EntityHorse(Player p, Location loc, String name) {
        super(p, loc, name);
    }

    @Override
    public void setup() {
        spawnMount(EntityType.HORSE, 0.3, 0.7);
    }
}
