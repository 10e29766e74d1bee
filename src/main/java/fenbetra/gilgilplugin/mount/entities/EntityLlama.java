/*
 * Llama mount: setup spawns a LLAMA through spawnMount at speed 0.175 and jump strength 0.5, as
 * the trader llama does.
 */
package fenbetra.gilgilplugin.mount.entities;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class EntityLlama extends EntityBase {

    public EntityLlama(Player p, Location loc, String name) {
        super(p, loc, name);
    }

    @Override
    public void setup() {
        spawnMount(EntityType.LLAMA, 0.175, 0.5);
    }
}
