// Stand-in for Minecraft's LevelAccessor (not Minecraft).
package net.minecraft.world.level;

public interface LevelAccessor {
}
