// Stand-in for Minecraft 1.20.1: a server-side level as mob spawning sees it.
package net.minecraft.world.level;

public interface ServerLevelAccessor {
}
