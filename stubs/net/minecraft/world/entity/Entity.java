// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int lastId;
    private final int id = ++lastId;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0), motion = position;
    private float yRot;
    private boolean shiftKeyDown;
    public float f_19789_;

    public Entity(Level level) { this.level = level; }

    public int m_19879_() { return id; }
    public Level m_9236_() { return level; }
    public void m_20219_(Vec3 position) { this.position = position; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(position.f_82479_), (int) Math.floor(position.f_82480_), (int) Math.floor(position.f_82481_)); }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public void m_20260_(boolean sneaking) { shiftKeyDown = sneaking; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_146922_(float yaw) { yRot = yaw; }
    public float m_146908_() { return yRot; }
}
