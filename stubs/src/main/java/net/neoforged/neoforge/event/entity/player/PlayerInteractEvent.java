// Stand-in for NeoForge's PlayerInteractEvent (not NeoForge): posted on the game bus when a player uses something.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.common.util.TriState;

public class PlayerInteractEvent {
    /** A player right-clicks a block; cancelled, the block is not used. */
    public static class RightClickBlock extends Event implements ICancellableEvent {
        private final Player player;
        private final BlockPos pos;
        /**
         * Cancelling leaves these as set, while NeoForge sets both to FALSE.
         */
        private TriState useBlock = TriState.DEFAULT;
        private TriState useItem = TriState.DEFAULT;

        public RightClickBlock(Player player, BlockPos pos) {
            this.player = player;
            this.pos = pos;
        }

        public Player getEntity() { return player; }
        public Level getLevel() { return player.level(); }
        public BlockPos getPos() { return pos; }
        public TriState getUseBlock() { return useBlock; }
        public TriState getUseItem() { return useItem; }
        public void setUseBlock(TriState useBlock) { this.useBlock = useBlock; }
        public void setUseItem(TriState useItem) { this.useItem = useItem; }
    }
}
