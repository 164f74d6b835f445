// Stand-in for Minecraft's item.
package net.minecraft.world.item;

public class Item {
    public final int maxStackSize, durability;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        durability = properties.durability;
    }

    public static class Properties {
        private int maxStackSize = 64, durability;

        public Properties m_41487_(int size) {
            // This stub has no check against durability; Minecraft throws when a damageable item
            // is made stackable.
            maxStackSize = size;
            return this;
        }

        public Properties durability(int damage) {
            durability = damage;
            maxStackSize = 1;
            return this;
        }
    }
}
