// A stand-in for the Bukkit API: the common base of the horse kinds, keeping what a plug-in sets on them.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.inventory.AbstractHorseInventory;

public abstract class AbstractHorse extends Entity {
    private final AbstractHorseInventory inventory = new AbstractHorseInventory();
    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
    private boolean removeWhenFarAway = true;
    private boolean ai = true;
    private boolean tamed;
    private boolean adult = true;

    public boolean getRemoveWhenFarAway() {
        return removeWhenFarAway;
    }

    public void setRemoveWhenFarAway(boolean removeWhenFarAway) {
        this.removeWhenFarAway = removeWhenFarAway;
    }

    public boolean hasAI() {
        return ai;
    }

    public void setAI(boolean ai) {
        this.ai = ai;
    }

    public boolean isTamed() {
        return tamed;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    public boolean isAdult() {
        return adult;
    }

    public void setAdult() {
        adult = true;
    }

    public AbstractHorseInventory getInventory() {
        return inventory;
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        // An attribute that was never set starts at 0 here, whereas Bukkit holds the horse's own
        // default base value.
        return attributes.computeIfAbsent(attribute, a -> new AttributeInstance());
    }
}
