/*
 * Zombie horse mount: setup spawns a ZOMBIE_HORSE through spawnMount at speed 0.2 and jump 0.5, a
 * lower jump than the skeleton horse.
 */
package fenbetra.gilgilplugin.mount.entities;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class EntityZombieHorse extends EntityBase {

    public EntityZombieHorse(Player p, Location loc, String name) {
        super(p, loc, name);
    }

    @Override
    public void setup() {
        spawnMount(EntityType.ZOMBIE_HORSE, 0.2, 0.5);
    }
}
