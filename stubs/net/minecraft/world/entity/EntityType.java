// Stand-in for Minecraft's entity types.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(Function<Level, T> factory) {
    public static final EntityType<Cow> f_20557_ = new EntityType<>(Cow::new);

    public T m_20615_(Level level) { return factory.apply(level); }
}
