// A stand-in for the Bukkit API: the attributes the plug-in sets.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MOVEMENT_SPEED, HORSE_JUMP_STRENGTH
}
