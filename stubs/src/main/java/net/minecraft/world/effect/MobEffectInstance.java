// Stand-in for Minecraft's MobEffectInstance (not Minecraft): an effect with its time left.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() { return effect; }

    /** One game tick on the entity; false once the effect is over. */
    public boolean tick(LivingEntity entity) {
        MobEffect value = effect.value();
        if (value.shouldApplyEffectTickThisTick(duration, amplifier)
                && !value.applyEffectTick((ServerLevel) entity.level(), entity, amplifier)) {
            return false;
        }
        // Ends -1 at once; Minecraft treats -1 as infinite.
        return --duration > 0;
    }
}
