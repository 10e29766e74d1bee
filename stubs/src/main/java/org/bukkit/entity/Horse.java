// A stand-in for the Bukkit API: the Horse entity.
package org.bukkit.entity;

public class Horse extends AbstractHorse {
}
