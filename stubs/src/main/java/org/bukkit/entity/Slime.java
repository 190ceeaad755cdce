// Stands in for the Bukkit API: a slime of a size.
package org.bukkit.entity;

import org.bukkit.Location;

public class Slime extends LivingEntity {
    private final int size;

    public Slime(Location location, Player killer, int size) {
        super(EntityType.SLIME, location, killer);
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
