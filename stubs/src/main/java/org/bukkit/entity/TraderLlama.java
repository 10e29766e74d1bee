// A stand-in for the Bukkit API: the TraderLlama entity.
package org.bukkit.entity;

public class TraderLlama extends Llama {
}
