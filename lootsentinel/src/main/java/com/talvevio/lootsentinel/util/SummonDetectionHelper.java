package com.talvevio.lootsentinel.util;

import com.talvevio.lootsentinel.config.LootSentinelConfig;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SummonDetectionHelper {

    /**
     * A single passing check is enough. A mob that passes none counts as a chest guard.
     */
    public static boolean isSafeSummon(Mob mob) {
        // 1. Tag-based check
        if (mob.getTags().contains("player_summon")) return true;

        // 2. Summoner data stored by this mod
        if (mob.getPersistentData().hasUUID("LootSentinelInvoker")) return true;
        // Written by SummonTracker when the mob joins the level.
        if (mob.getPersistentData().getBoolean("LootSentinelSummon")) return true;

        // 3. Iron's Spellbooks Keyword Check
        String typeId = mob.getType().toString();
        // Matched as text, so both words may appear anywhere in the type id.
        if (typeId.contains("irons_spellbooks") && typeId.contains("summoned")) return true;

        // 4. Ars Nouveau Summon/Familiar Check
        if (typeId.contains("ars_nouveau") && (typeId.contains("summon") || typeId.contains("familiar"))) return true;

        // 5. General summonerUUID data check
        if (mob.getPersistentData().contains("summonerUUID")) return true;

        // 6. Entity types excluded in the config
        if (LootSentinelConfig.excludedEntityTypes.get().contains(EntityType.getKey(mob.getType()).toString())) return true;

        return false;
    }
}
