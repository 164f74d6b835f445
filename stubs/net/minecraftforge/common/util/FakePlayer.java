// Stand-in for Forge's fake player.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class FakePlayer extends Player {
    public FakePlayer(ServerLevel level, GameProfile profile) { super(level, profile); }
}
