// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import net.minecraft.gametest.framework.GameTestServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final GameTestServer server;

    public ServerLevel(GameTestServer server) { this.server = server; }

    public GameTestServer m_7654_() { return server; }
}
