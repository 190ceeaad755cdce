// Stands in for the Bukkit API: the mobs that Monsterdrop names.
package org.bukkit.entity;

public enum EntityType {
    /**
     * Far fewer constants than Bukkit's; other names fail in valueOf.
     */
    ENDERMAN, SLIME, ZOMBIE, GIANT, GHAST, SKELETON, SPIDER, CAVE_SPIDER, PIG_ZOMBIE, WOLF, SILVERFISH, CREEPER, BLAZE, MAGMA_CUBE
}
