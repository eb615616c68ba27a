// Stand-in for Minecraft's LivingEntity (not Minecraft): an entity whose effects tick with it.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private LivingEntity lastHurtByMob;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public boolean addEffect(MobEffectInstance instance) {
        // Replaces an earlier instance and posts no effect events; the game merges them and posts
        // MobEffectEvent.
        return activeEffects.put(instance.getEffect().value(), instance) == null;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    public void setLastHurtByMob(LivingEntity entity) {
        lastHurtByMob = entity;
    }

    @Override
    public void tick() {
        activeEffects.values().removeIf(instance -> !instance.tick(this));
    }
}
