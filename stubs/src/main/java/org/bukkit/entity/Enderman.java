// Stands in for the Bukkit API: an enderman and the block it carries (id 0 for none).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.material.MaterialData;

public class Enderman extends LivingEntity {
    private final MaterialData carried;

    public Enderman(Location location, Player killer, int carriedTypeId) {
        super(EntityType.ENDERMAN, location, killer);
        carried = new MaterialData(carriedTypeId);
    }

    public MaterialData getCarriedMaterial() {
        return carried;
    }
}
