// A stand-in for the Bukkit API: the item kinds the plug-in uses.
package org.bukkit;

public enum Material {
    AIR, SADDLE
}
