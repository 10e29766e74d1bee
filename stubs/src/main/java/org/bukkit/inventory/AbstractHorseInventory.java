// A stand-in for the Bukkit API: a horse's saddle slot.
package org.bukkit.inventory;

public class AbstractHorseInventory {
    private ItemStack saddle;

    public ItemStack getSaddle() {
        return saddle;
    }

    public void setSaddle(ItemStack saddle) {
        this.saddle = saddle;
    }
}
