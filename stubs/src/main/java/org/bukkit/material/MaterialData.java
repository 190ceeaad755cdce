// Stands in for the Bukkit API: a kind of block or item, by its type id.
package org.bukkit.material;

public class MaterialData {
    private final int typeId;

    public MaterialData(int typeId) {
        this.typeId = typeId;
    }

    public int getItemTypeId() {
        return typeId;
    }
}
