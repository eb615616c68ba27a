/*
 * Handles each right-click on a block: when the clicked block's id is one of a fixed set of
 * containers, it scans a box around the block for Monster entities. Every monster that
 * SummonDetectionHelper.isSafeSummon does not accept receives an effect. A player under
 * MobEffects.f_19609_ only gets a random translated message, and the click goes ahead. Otherwise,
 * if any such monster is present, the click is cancelled, a random message is sent, and each of
 * those monsters is turned toward the player.
 */
package com.talvevio.lootsentinel;

import com.talvevio.lootsentinel.util.SummonDetectionHelper;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lootsentinel")
public class ChestBlockHandler {
    /**
     * Ids are compared by both namespace and path. A block id outside this set makes onChestOpen
     * return before any scan, so other blocks are left untouched.
     */
    private static final Set<ResourceLocation> CHEST_BLOCKS = Set.of(
            new ResourceLocation("minecraft", "chest"),
            new ResourceLocation("minecraft", "barrel"),
            new ResourceLocation("minecraft", "shulker_box"),
            new ResourceLocation("lootr", "lootr_chest"),
            new ResourceLocation("lootr", "lootr_barrel"),
            new ResourceLocation("lootr", "lootr_shulker_box")
    );

    /**
     * These are translation keys, not text. One is picked uniformly for each blocked click, so a
     * new entry only widens the choice.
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

    @SubscribeEvent
    public static void onChestOpen(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        ResourceLocation blockId = state.m_60734_().m_204297_().m_205785_().m_135782_();

        if (!CHEST_BLOCKS.contains(blockId)) {
            return;
        }

        // Make nearby mobs glow if not safe
        AABB searchBox = new AABB(
                pos.m_123341_() - 8, pos.m_123342_() - 2, pos.m_123343_() - 8,
                pos.m_123341_() + 8, pos.m_123342_() + 3, pos.m_123343_() + 8
        );
        // The box reaches 8 blocks each way horizontally and runs from 2 below to 3 above the
        // clicked position. For a chest at (10, 64, -5) that covers x 2 to 18, y 62 to 67 and z
        // -13 to 3.
        List<net.minecraft.world.entity.monster.Monster> nearbyEnemies = level.m_45976_(
                net.minecraft.world.entity.monster.Monster.class,
                searchBox
        );
        for (net.minecraft.world.entity.monster.Monster enemy : nearbyEnemies) {
            if (!SummonDetectionHelper.isSafeSummon(enemy)) {
                // The duration is 100 ticks, which is five seconds at twenty ticks per second,
                // with amplifier 0. This runs before the f_19609_ branch, so monsters are affected
                // even when the click goes through.
                enemy.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 100, 0));
            }
        }

        // Invisible handling: player gets message, mobs do NOT become aggressive
        if (player.m_21023_(MobEffects.f_19609_)) {
            // A message is sent only when level.f_46443_ is false, but the return below runs in
            // both cases.
            if (!level.f_46443_) {
                // nextInt(length) yields 0 to 4 here, which is always a valid index. Each array
                // must stay non-empty, because nextInt throws when its bound is zero.
                int index = ThreadLocalRandom.current().nextInt(INVISIBLE_MESSAGES.length);
                String chosenKey = INVISIBLE_MESSAGES[index];
                player.m_5661_(Component.m_237115_(chosenKey), true);
            }
            // Prevent mobs from becoming aggro (no mob AI changes here)
            return;
        }

        // Check for real enemies (non-safe summons)
        boolean hasRealEnemies = nearbyEnemies.stream()
                .anyMatch(mob -> !SummonDetectionHelper.isSafeSummon(mob));

        // The flag comes from re-running isSafeSummon on each monster. anyMatch stops at the first
        // unsafe one and is false for an empty list, in which case the click proceeds without
        // cancelling.
        if (hasRealEnemies) {
            // Cancelling the event stops the interaction with the block.
            event.setCanceled(true);

            if (!level.f_46443_) {
                int index = ThreadLocalRandom.current().nextInt(BLOCKED_MESSAGES.length);
                String chosenKey = BLOCKED_MESSAGES[index];
                player.m_5661_(Component.m_237115_(chosenKey), true);
            }

            // Turn unsafe mobs against the player who tried to open the block
            for (net.minecraft.world.entity.monster.Monster enemy : nearbyEnemies) {
                if (!SummonDetectionHelper.isSafeSummon(enemy)) {
                    // Each unsafe monster is handed the player through m_6710_ and m_6598_, then
                    // hurt for 0.0F by a source built from that player.
                    enemy.m_6710_(player);
                    enemy.m_6598_(player);
                    enemy.m_6469_(level.m_269111_().m_269075_(player), 0.0F); // Deal 0 damage
                }
            }
        }
    }
}
