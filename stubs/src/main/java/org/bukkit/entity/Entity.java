// A stand-in for the Bukkit API: an entity in the world, with the number the world gives it.
package org.bukkit.entity;

import org.bukkit.Location;

public abstract class Entity {
    private int id;
    private EntityType type;
    private Location location;
    private String customName;
    private boolean invulnerable;

    /** Called by the world that spawns it. */
    public void spawn(int id, EntityType type, Location location) {
        this.id = id;
        this.type = type;
        this.location = location;
    }

    public int getEntityId() {
        return id;
    }

    public EntityType getType() {
        return type;
    }

    public void remove() {
        location.getWorld().removeEntity(this);
    }

    public boolean isValid() {
        return location.getWorld().getEntity(id) == this;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }
}
