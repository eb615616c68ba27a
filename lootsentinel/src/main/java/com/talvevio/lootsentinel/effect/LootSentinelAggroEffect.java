/*
 * Defines the harmful effect that ChestBlockHandler gives a player for 100 ticks after a blocked
 * open. While it lasts, each server tick makes every nearby Monster that isn't a safe summon
 * target that player and record the player as its last attacker.
 */
package com.talvevio.lootsentinel.effect;

import com.talvevio.lootsentinel.util.SummonDetectionHelper;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class LootSentinelAggroEffect extends MobEffect {

    public LootSentinelAggroEffect() {
        super(MobEffectCategory.HARMFUL, 0xFF0000); // Red colored effect
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Returning true asks for applyEffectTick on every tick, so the retargeting is renewed for
        // the whole duration.
        return true; // Run every tick
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity living, int amplifier) {
        if (living instanceof Player player) {
            // Find all hostile mobs within 8 blocks and retarget them to the player
            AABB boundingBox = player.getBoundingBox().inflate(8.0);
            List<Monster> monsters = level.getEntitiesOfClass(Monster.class, boundingBox);

            for (Monster monster : monsters) {
                // Skip safe summons
                if (SummonDetectionHelper.isSafeSummon(monster)) {
                    continue;
                }

                monster.setTarget(player);
                monster.setLastHurtByMob(player);
            }
            return true;
        }
        // Non-players get no retargeting, but returning true keeps the effect running until it
        // expires.
        return true;
    }
}
