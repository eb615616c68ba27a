// Stand-in for Minecraft's Level (not Minecraft): blocks, block entities and entities kept in memory.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }
    /**
     * Only stores the state here; the game also updates neighbours and sends the change to
     * clients.
     */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockEntity be) { blockEntities.put(be.getBlockPos(), be); }
    public RegistryAccess registryAccess() { return RegistryAccess.SERVER; }

    /** Posts EntityJoinLevelEvent on the game bus, then adds the entity, as the game does. */
    public boolean addFreshEntity(Entity entity) {
        // The event's cancellation is ignored here, whereas the game leaves out an entity whose
        // join event is cancelled.
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false));
        return entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.getBoundingBox().intersects(box)).toList();
    }

    /** One game tick for every entity in the level. */
    public void tick() {
        List.copyOf(entities).forEach(Entity::tick);
    }
}
