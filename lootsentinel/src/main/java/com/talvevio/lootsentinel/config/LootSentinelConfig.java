/*
 * Declares the common config spec: the size of the detection box, two feature toggles, the guarded
 * block IDs and the entity types never counted as enemies. ChestBlockHandler and
 * SummonDetectionHelper read the values through get() on each event, and LootSentinel registers
 * CONFIG with the mod container.
 */
package com.talvevio.lootsentinel.config;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class LootSentinelConfig {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec CONFIG;

    /**
     * Half-width of the search box on X and Z, in blocks. The spec keeps it within 1..32, and the
     * default 8 gives a box from x-8 to x+8.
     */
    public static final ModConfigSpec.IntValue detectionRadius = BUILDER
            .comment("Enemy detection radius around protected blocks (horizontal)")
            .defineInRange("detectionRadius", 8, 1, 32);

    /**
     * Half-height of the box on Y. With 0 the box is flat at the block's own Y, so only monsters
     * whose bounding box crosses that level are counted.
     */
    public static final ModConfigSpec.IntValue verticalDetectionHeight = BUILDER
            .comment("Vertical detection height around the protected block")
            .defineInRange("verticalDetectionHeight", 1, 0, 16);

    /**
     * Controls only the Glowing given to counted monsters; the open is blocked whether this is on
     * or off.
     */
    public static final ModConfigSpec.BooleanValue enableGlowingEffect = BUILDER
            .comment("If true, enemies near protected blocks will glow when detected")
            .define("enableGlowingEffect", true);

    /**
     * Covers only the blocked-open message; the invisibility message is shown even when this is
     * false.
     */
    public static final ModConfigSpec.BooleanValue enableBlockMessages = BUILDER
            .comment("If true, players will see a message when a chest is blocked")
            .define("enableBlockMessages", true);

    /**
     * Entries are parsed as resource locations and compared with the block's registry ID, both
     * when marking placements and when guarding opens. The validator accepts strings only.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> protectedBlocks = BUILDER
            .comment("List of block IDs that should be protected by Loot Sentinel")
            .defineListAllowEmpty("protectedBlocks",
                    List.of("minecraft:chest", "minecraft:barrel", "minecraft:shulker_box",
                           "minecraft:white_shulker_box", "minecraft:orange_shulker_box", "minecraft:magenta_shulker_box",
                           "minecraft:light_blue_shulker_box", "minecraft:yellow_shulker_box", "minecraft:lime_shulker_box",
                           "minecraft:pink_shulker_box", "minecraft:gray_shulker_box", "minecraft:light_gray_shulker_box",
                           "minecraft:cyan_shulker_box", "minecraft:purple_shulker_box", "minecraft:blue_shulker_box",
                           "minecraft:brown_shulker_box", "minecraft:green_shulker_box", "minecraft:red_shulker_box",
                           "minecraft:black_shulker_box",
                           "lootr:lootr_chest", "lootr:lootr_barrel", "lootr:lootr_shulker_box"),
                    obj -> obj instanceof String);
// Excluded Entity Types
    public static final ModConfigSpec.ConfigValue<List<? extends String>> excludedEntityTypes = BUILDER
        .comment("List of entity type IDs to exclude from detection (e.g. 'minecraft:vex', 'ars_nouveau:familiar')")
        .defineListAllowEmpty("excludedEntityTypes", List.of(), obj -> obj instanceof String);

    static {
        // Static initialization follows source order, so this runs after every field above and the
        // built spec holds all defined values.
        CONFIG = BUILDER.build();
    }
}
