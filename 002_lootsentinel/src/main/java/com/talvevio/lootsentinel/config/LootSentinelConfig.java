/*
 * Declares a Forge config spec holding two bounded integers, two boolean toggles and two string
 * lists, all created on one shared builder inside a static initializer. Each value is defined on
 * BUILDER before BUILDER.build() produces CONFIG. A new entry must therefore be defined above the
 * build call to become part of the spec.
 */
package com.talvevio.lootsentinel.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class LootSentinelConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec CONFIG;

    public static final ForgeConfigSpec.IntValue detectionRadius;
    public static final ForgeConfigSpec.IntValue verticalDetectionHeight;
    public static final ForgeConfigSpec.BooleanValue enableGlowingEffect;
    public static final ForgeConfigSpec.BooleanValue enableBlockMessages;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> protectedBlocks;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> excludedEntityTypes;

    static {
        // Valid from 1 to 32, with a default of 8, the same horizontal reach that
        // ChestBlockHandler uses in its scan.
        detectionRadius = BUILDER
                .comment("Enemy detection radius around protected blocks (horizontal)")
                .defineInRange("detectionRadius", 8, 1, 32);

        // Valid from 1 to 16, with a default of 3, matching the 3 blocks above the clicked
        // position that ChestBlockHandler scans.
        verticalDetectionHeight = BUILDER
                .comment("Vertical detection height above the protected block")
                .defineInRange("verticalDetectionHeight", 3, 1, 16);

        enableGlowingEffect = BUILDER
                .comment("If true, enemies near protected blocks will glow when detected")
                .define("enableGlowingEffect", true);

        enableBlockMessages = BUILDER
                .comment("If true, players will see a message when a chest is blocked")
                .define("enableBlockMessages", true);

        // The defaults use namespace:path form and mirror the six ids in
        // ChestBlockHandler.CHEST_BLOCKS. The validator accepts any String, and an empty list is
        // allowed.
        protectedBlocks = BUILDER
                .comment("List of block IDs that should be protected by Loot Sentinel")
                .defineListAllowEmpty(
                        "protectedBlocks",
                        List.of(
                                "minecraft:chest",
                                "minecraft:barrel",
                                "minecraft:shulker_box",
                                "lootr:lootr_chest",
                                "lootr:lootr_barrel",
                                "lootr:lootr_shulker_box"
                        ),
                        obj -> obj instanceof String
                );

        // Defaults to an empty list, so no entity type is excluded until one is added. Entries
        // take the same namespace:path form as the examples in the comment.
        excludedEntityTypes = BUILDER
                .comment("List of entity type IDs to exclude from detection (e.g. 'minecraft:vex', 'ars_nouveau:familiar')")
                .defineListAllowEmpty("excludedEntityTypes", List.of(), obj -> obj instanceof String);

        CONFIG = BUILDER.build();
    }
}
