// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import net.minecraft.world.damagesource.DamageSources;

public class Level implements BlockGetter {
    private final DamageSources damageSources = new DamageSources();

    public DamageSources m_269111_() { return damageSources; }
}
