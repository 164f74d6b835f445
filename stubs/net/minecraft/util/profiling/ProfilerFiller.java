// Stand-in for Minecraft's profiler; the stand-in game server profiles nothing.
package net.minecraft.util.profiling;

/**
 * This stub declares none of the profiler's methods, such as push and pop.
 */
public interface ProfilerFiller {
}
