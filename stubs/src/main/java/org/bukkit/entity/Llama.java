// A stand-in for the Bukkit API: the Llama entity.
package org.bukkit.entity;

public class Llama extends AbstractHorse {
}
