// Stands in for the Bukkit API: a mob, where it is, and the player who killed it (or null).
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity {
    private final EntityType type;
    private final Location location;
    private final Player killer;

    public LivingEntity(EntityType type, Location location, Player killer) {
        this.type = type;
        this.location = location;
        this.killer = killer;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public Player getKiller() {
        return killer;
    }
}
