// Stands in for the Bukkit API: a player, who may kill a mob.
package org.bukkit.entity;

public class Player {
}
