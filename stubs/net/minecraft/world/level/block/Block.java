// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState;

    public Block(float hardness) { defaultState = new BlockState(hardness); }

    public BlockState m_49966_() { return defaultState; }
}
