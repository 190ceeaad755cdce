// Stands in for the Bukkit API: a wolf, angry or not.
package org.bukkit.entity;

import org.bukkit.Location;

public class Wolf extends LivingEntity {
    private final boolean angry;

    public Wolf(Location location, Player killer, boolean angry) {
        super(EntityType.WOLF, location, killer);
        this.angry = angry;
    }

    public boolean isAngry() {
        return angry;
    }
}
