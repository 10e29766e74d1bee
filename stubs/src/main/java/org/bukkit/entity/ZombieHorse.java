// A stand-in for the Bukkit API: the ZombieHorse entity.
package org.bukkit.entity;

public class ZombieHorse extends AbstractHorse {
}
