// Stand-in for Minecraft's blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50069_ = new Block(1.5F);
    public static final Block f_50080_ = new Block(50F);
}
