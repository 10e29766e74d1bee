// A stand-in for the Bukkit API: the Mule entity.
package org.bukkit.entity;

public class Mule extends AbstractHorse {
}
