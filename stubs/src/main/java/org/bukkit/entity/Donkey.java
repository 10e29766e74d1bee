// A stand-in for the Bukkit API: the Donkey entity.
package org.bukkit.entity;

public class Donkey extends AbstractHorse {
}
