// A stand-in for the Bukkit API: the one world, which keeps the spawned entities until they are removed.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private int lastId;

    public Location getSpawnLocation() {
        // The spawn point is always 0, 64, 0 in this stub, whereas a Bukkit world's spawn can be
        // changed.
        return new Location(this, 0, 64, 0);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type.create();
        entity.spawn(++lastId, type, location);
        entities.put(lastId, entity);
        return entity;
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities.values());
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.getEntityId());
    }
}
