package com.talvevio.lootsentinel.util;

import com.talvevio.lootsentinel.LootSentinel;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * Marks are written on join so that isSafeSummon later finds LootSentinelSummon.
 */
@EventBusSubscriber(modid = LootSentinel.MODID)
public class SummonTracker {

    // Spawns the world makes by itself: such a monster is a real enemy wherever it appears
    private static final Set<EntitySpawnReason> WORLD_SPAWNS = EnumSet.of(EntitySpawnReason.NATURAL,
            EntitySpawnReason.CHUNK_GENERATION, EntitySpawnReason.STRUCTURE, EntitySpawnReason.SPAWNER,
            EntitySpawnReason.TRIAL_SPAWNER, EntitySpawnReason.PATROL, EntitySpawnReason.REINFORCEMENT, EntitySpawnReason.EVENT);

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        Level level = event.getLevel();
        // Client copies never get marks.
        if (level.isClientSide) return;

        // Mark summons based on their entity type name or summoner data
        if (entity instanceof Mob mob && entity instanceof Enemy) {
            // Only mobs that are also Enemy reach here. Other mobs are never marked.
            String typeId = mob.getType().toString();
            
            // Iron's Spells specific detection
            if (typeId.contains("irons_spellbooks") && typeId.contains("summoned")) {
                mob.getPersistentData().putBoolean("LootSentinelSummon", true);
            }

            // General "summonerUUID" check if the mod provides it
            if (mob.getPersistentData().contains("summonerUUID")) {
                // This only sees summonerUUID present at join. Data added later is still caught by
                // isSafeSummon.
                mob.getPersistentData().putBoolean("LootSentinelSummon", true);
            }

            // A monster appearing right beside a player is taken as that player's summon,
            // unless it comes back with its chunk or the world spawned it
            if (!event.loadedFromDisk() && !WORLD_SPAWNS.contains(mob.getSpawnType())
                    && !level.getEntitiesOfClass(Player.class, mob.getBoundingBox().inflate(6.0D)).isEmpty()) {
                // inflate(6.0D) widens every side. For example, a 0.6-wide zombie at x=7 spans
                // 6.7–7.3 and its grown box 0.7–13.3 misses a player at x=0. A reloaded or
                // world-spawned mob beside a player stays an enemy.
                mob.getPersistentData().putBoolean("LootSentinelSummon", true);
            }
        }
    }
}
