/*
 * Guards protected containers. When a player right-clicks an untagged one while non-summon
 * monsters are inside the configured box, the open is cancelled, those monsters glow and the
 * player gets the detected effect. Containers a player places are tagged in their block entity's
 * persistent data and skipped later, so untagged ones such as generated loot chests stay guarded.
 * Invisible players pass with a message. Both handlers act only on the server and re-read the
 * config on each event.
 */
package com.talvevio.lootsentinel.util;

import com.talvevio.lootsentinel.LootSentinel;
import com.talvevio.lootsentinel.config.LootSentinelConfig;
import com.talvevio.lootsentinel.registry.ModEffects;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = LootSentinel.MODID)
public class ChestBlockHandler {

    /**
     * Key in block entity persistent data; markAsPlayerPlaced writes it and isPlayerPlaced reads
     * it.
     */
    private static final String PLAYER_PLACED_TAG = "LootSentinelPlacedByPlayer";
    /**
     * Translation keys resolved from the language files; one is picked at random for each blocked
     * open.
     */
    private static final String[] BLOCKED_MESSAGES = {
            "message.lootsentinel.chest_blocked_variant1",
            "message.lootsentinel.chest_blocked_variant2",
            "message.lootsentinel.chest_blocked_variant3",
            "message.lootsentinel.chest_blocked_variant4",
            "message.lootsentinel.chest_blocked_variant5"
    };
    private static final String[] INVISIBLE_MESSAGES = {
            "message.lootsentinel.chest_open_invisible_variant1",
            "message.lootsentinel.chest_open_invisible_variant2",
            "message.lootsentinel.chest_open_invisible_variant3",
            "message.lootsentinel.chest_open_invisible_variant4",
            "message.lootsentinel.chest_open_invisible_variant5"
    };

    /**
     * Builds a fresh set from the config on every call, so config edits apply from the next event.
     * An entry without a namespace, like "chest", parses under minecraft.
     */
    private static Set<ResourceLocation> getProtectedBlocks() {
        return LootSentinelConfig.protectedBlocks.get().stream()
                .map(ResourceLocation::parse)
                .collect(Collectors.toSet());
    }
    /**
     * getBoolean yields false when the key is absent, so a block entity that was never marked
     * counts as not player placed.
     */
    private static boolean isPlayerPlaced(BlockEntity be) {
        CompoundTag tag = be.getPersistentData();
        return tag.getBoolean(PLAYER_PLACED_TAG);
    }

    private static void markAsPlayerPlaced(BlockEntity be) {
        CompoundTag tag = be.getPersistentData();
        tag.putBoolean(PLAYER_PLACED_TAG, true);
        // setChanged flags the block entity as modified so the new tag is saved with the chunk.
        be.setChanged();
    }
    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        // Only player placements are marked; a container placed by another entity stays guarded.
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        // getLevel returns a LevelAccessor, so this pattern both narrows it to Level and drops
        // client-side calls.
        if (!(event.getLevel() instanceof Level level) || level.isClientSide) {
            return;
        }

        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);

        // Registry ID of the placed block, such as minecraft:chest, matched against the protected
        // set.
        ResourceLocation blockId = state.getBlock().builtInRegistryHolder().key().location();

        if (!getProtectedBlocks().contains(blockId)) {
            return;
        }

        // A block without a block entity cannot carry the tag and is left unmarked.
        BlockEntity be = level.getBlockEntity(pos);
        if (be != null) {
            markAsPlayerPlaced(be);
        }
    }

    /**
     * HIGHEST priority lets the cancellation happen before lower-priority listeners see the click.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onChestOpen(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);

        // The client returns here without cancelling, so every decision below is made on the
        // server.
        if (level.isClientSide) {
            return;
        }

        ResourceLocation blockId = state.getBlock().builtInRegistryHolder().key().location();

        if (!getProtectedBlocks().contains(blockId)) {
            return;
        }

        BlockEntity be = level.getBlockEntity(pos);
        // A protected block with no block entity is still guarded, because only a present, tagged
        // one is skipped.
        if (be != null && isPlayerPlaced(be)) {
            return;
        }

        // The box spans the block's integer coordinates plus and minus the config values. With pos
        // (100, 64, 200), radius 8 and height 1, it runs from (92, 63, 192) to (108, 65, 208).
        AABB searchBox = new AABB(
                pos.getX() - LootSentinelConfig.detectionRadius.get(),
                pos.getY() - LootSentinelConfig.verticalDetectionHeight.get(),
                pos.getZ() - LootSentinelConfig.detectionRadius.get(),
                pos.getX() + LootSentinelConfig.detectionRadius.get(),
                pos.getY() + LootSentinelConfig.verticalDetectionHeight.get(),
                pos.getZ() + LootSentinelConfig.detectionRadius.get()
        );

        List<Monster> nearbyMonsters = level.getEntitiesOfClass(Monster.class, searchBox);

        // Count only monsters that are not safe summons
        long enemyCount = nearbyMonsters.stream().filter(m -> !SummonDetectionHelper.isSafeSummon(m)).count();

        // A count is never negative, so this returns only when no monsters are present or all of
        // them are safe summons.
        if (enemyCount <= 0) {
            return;
        }

        // Invisible players open the chest unseen: a message, no aggro
        if (player.hasEffect(MobEffects.INVISIBILITY)) {
            // This message is shown even when block messages are disabled, and the event is left
            // untouched so the container opens.
            int messageIndex = ThreadLocalRandom.current().nextInt(INVISIBLE_MESSAGES.length);
            player.displayClientMessage(Component.translatable(INVISIBLE_MESSAGES[messageIndex]), true);
            return;
        }

        // Cancelling and denying both block and item use keeps the container closed and stops the
        // held item from acting on it.
        event.setCanceled(true);
        event.setUseBlock(TriState.FALSE);
        event.setUseItem(TriState.FALSE);

        if (LootSentinelConfig.enableGlowingEffect.get()) {
            // Filters the list again so only the counted monsters glow, for 200 ticks (10 seconds
            // at 20 ticks per second), with ambient and particles off.
            nearbyMonsters.stream().filter(m -> !SummonDetectionHelper.isSafeSummon(m))
                    .forEach(monster -> monster.addEffect(new MobEffectInstance(MobEffects.GLOWING, 200, 0, false, false)));
        }

        if (LootSentinelConfig.enableBlockMessages.get()) {
            // Shown on the action bar (second argument true) in dark red, with one of the five
            // variants chosen uniformly.
            int messageIndex = ThreadLocalRandom.current().nextInt(BLOCKED_MESSAGES.length);
            player.displayClientMessage(Component.translatable(BLOCKED_MESSAGES[messageIndex]).withStyle(style -> style.withColor(0xAA0000)), true);
        }

        // Resolves the registered effect by its key through the level's registry access;
        // orElseThrow makes the handler throw if it is missing.
        Holder<MobEffect> detectedHolder = level.registryAccess().lookupOrThrow(Registries.MOB_EFFECT).get(ModEffects.DETECTED.getKey()).orElseThrow();
        // Lasts 100 ticks with particles visible. During that time the effect's tick keeps pulling
        // monsters within 8 blocks onto the player.
        player.addEffect(new MobEffectInstance(detectedHolder, 100, 0, false, true));
    }
}
