// Stand-in for Forge's lazy optional.
package net.minecraftforge.common.util;

import java.util.Optional;

/**
 * This stub holds the value itself; Forge's version takes a supplier and can be invalidated.
 */
public record LazyOptional<T>(T value) {
    public Optional<T> resolve() { return Optional.ofNullable(value); }
}
