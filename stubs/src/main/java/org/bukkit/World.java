// Stands in for the Bukkit API: a world that keeps the items dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
    final List<ItemStack> drops = new ArrayList<>();

    /**
     * Unlike Bukkit, which spawns an item entity, this only records the stack.
     */
    public void dropItem(Location location, ItemStack stack) {
        drops.add(stack);
    }
}
