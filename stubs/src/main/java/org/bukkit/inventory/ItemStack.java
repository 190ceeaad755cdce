// Stands in for the Bukkit API: a stack of items, shown as "id:data xamount".
package org.bukkit.inventory;

public class ItemStack {
    private final int typeId;
    private final int amount;
    private final short data;

    public ItemStack(int typeId, int amount) {
        this(typeId, amount, (short) 0);
    }

    public ItemStack(int typeId, int amount, short data) {
        this.typeId = typeId;
        this.amount = amount;
        this.data = data;
    }

    /**
     * Bukkit prints the material name instead.
     */
    @Override
    public String toString() {
        return typeId + ":" + data + " x" + amount;
    }
}
