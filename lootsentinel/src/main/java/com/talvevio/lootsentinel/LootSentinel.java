/*
 * Mod entry point. The constructor runs once at load with the mod's event bus. It attaches the
 * effect register, registers the common config spec and subscribes a common-setup listener.
 */
package com.talvevio.lootsentinel;

import com.talvevio.lootsentinel.config.LootSentinelConfig;
import com.talvevio.lootsentinel.registry.ModEffects;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod(LootSentinel.MODID)
public class LootSentinel {
    public static final String MODID = "lootsentinel";

    public LootSentinel(ModContainer container, IEventBus modEventBus) {
         // This must happen during construction so the "detected" effect is registered before
         // ChestBlockHandler looks it up by key.
         ModEffects.register(modEventBus);

        // Register config
        container.registerConfig(ModConfig.Type.COMMON, LootSentinelConfig.CONFIG);

        // Other common setup
        modEventBus.addListener(this::setup);
    }

    private void setup(final FMLCommonSetupEvent event) {
    }
}
