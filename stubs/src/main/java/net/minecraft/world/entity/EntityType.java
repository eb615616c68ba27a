// Stand-in for Minecraft's EntityType (not Minecraft): a kind of entity, its registry id and size.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public record EntityType<T extends Entity>(ResourceLocation id, float width, float height) {
    public static final EntityType<Player> PLAYER = new EntityType<>(ResourceLocation.withDefaultNamespace("player"), 0.6F, 1.8F);

    public static ResourceLocation getKey(EntityType<?> type) {
        return type.id();
    }

    /** The description id, as the game prints a type. */
    @Override
    public String toString() {
        return "entity." + id.namespace() + "." + id.path();
    }
}
