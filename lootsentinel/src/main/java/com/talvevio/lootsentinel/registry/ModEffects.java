/*
 * Holds the deferred register for mob effects under the mod's namespace. LootSentinel passes its
 * mod bus to register, so the entries are created when the registries are built.
 */
package com.talvevio.lootsentinel.registry;

import com.talvevio.lootsentinel.LootSentinel;
import com.talvevio.lootsentinel.effect.LootSentinelAggroEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, LootSentinel.MODID);

    /**
     * Registered as lootsentinel:detected; ChestBlockHandler resolves the effect by this key.
     */
    public static final DeferredHolder<MobEffect, MobEffect> DETECTED = MOB_EFFECTS.register("detected",
            LootSentinelAggroEffect::new);

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
