// Stand-in for Minecraft's mining tool item.
package net.minecraft.world.item;

public class DiggerItem extends Item {
    public DiggerItem(Properties properties) { super(properties); }
}
