// A stand-in for the Bukkit API: the SkeletonHorse entity.
package org.bukkit.entity;

public class SkeletonHorse extends AbstractHorse {
}
