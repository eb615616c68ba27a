// Stand-in for NeoForge's BlockEvent (not NeoForge): posted on the game bus when a block changes.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;

public class BlockEvent {
    /** An entity has placed the block at pos. */
    public static class EntityPlaceEvent extends Event {
        private final Entity entity;
        private final LevelAccessor level;
        private final BlockPos pos;

        public EntityPlaceEvent(Entity entity, LevelAccessor level, BlockPos pos) {
            this.entity = entity;
            this.level = level;
            this.pos = pos;
        }

        public Entity getEntity() { return entity; }
        public LevelAccessor getLevel() { return level; }
        public BlockPos getPos() { return pos; }
    }
}
