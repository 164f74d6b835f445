// Stand-in for Minecraft's game test helper.
package net.minecraft.gametest.framework;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    boolean succeeded;

    GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel m_177100_() { return level; }
    public BlockPos m_177449_(BlockPos relative) { return origin.offset(relative); }

    public void m_246336_(boolean condition, String message) {
        // Throws AssertionError here; Minecraft's helper throws GameTestAssertException.
        if (!condition) throw new AssertionError(message);
    }

    public void m_177412_() { succeeded = true; }
}
