// Stand-in for Minecraft's BlockEntity (not Minecraft): the data a block such as a chest keeps.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class BlockEntity {
    private final BlockPos pos;
    private final CompoundTag persistentData = new CompoundTag();

    public BlockEntity(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getBlockPos() { return pos; }
    public CompoundTag getPersistentData() { return persistentData; }

    /** The game marks the chunk for saving; here all stays in memory. */
    public void setChanged() {
    }
}
