// A stand-in for the Bukkit API: a player's 36 slots and the held one.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    private int heldSlot;

    /** The held stack itself, or an AIR stack when the slot is empty. */
    public ItemStack getItemInMainHand() {
        ItemStack item = slots[heldSlot];
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    public int getHeldItemSlot() {
        return heldSlot;
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    public void clear(int slot) {
        slots[slot] = null;
    }
}
