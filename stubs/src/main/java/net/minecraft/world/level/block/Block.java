// Stand-in for Minecraft's Block (not Minecraft): a kind of block and its registry id.
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final Holder.Reference<Block> holder;

    public Block(ResourceLocation id) {
        holder = new Holder.Reference<>(new ResourceKey<>(ResourceLocation.withDefaultNamespace("block"), id), this);
    }

    public Holder.Reference<Block> builtInRegistryHolder() { return holder; }
    public BlockState defaultBlockState() { return new BlockState(this); }
}
