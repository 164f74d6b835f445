// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public record BlockState(float destroySpeed) {
    public float m_60800_(BlockGetter level, BlockPos pos) { return destroySpeed; }
}
