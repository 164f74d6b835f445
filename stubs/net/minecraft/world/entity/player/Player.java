// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();

    /**
     * The profile is not kept.
     */
    public Player(Level level, GameProfile profile) { super(level, 20); }

    public Inventory m_150109_() { return inventory; }
}
