package com.talvevio.lootsentinel.util;

import net.minecraft.world.entity.Mob;

/**
 * A stateless helper with no fields of its own.
 */
public class SummonDetectionHelper {

    /**
     * Determines whether a given mob is considered a safe summon
     * that should NOT trigger Loot Sentinel behavior.
     *
     * SAFE IF ANY ARE TRUE:
     * - mob has scoreboard tag "player_summon"
     * - mob persistent data holds a LootSentinelInvoker UUID
     * - mob persistent data has the LootSentinelSummon flag set
     * - mob is an Irons Spells 'summoned' type
     * - mob is an Ars Nouveau summon type (name contains summon or familiar)
     * - mob has summonerUUID in persistent data (minion marker)
     */
    public static boolean isSafeSummon(Mob mob) {

        // 1) Scoreboard tag
        if (mob.m_19880_().contains("player_summon")) {
            // The checks run in order and the first match returns. The tag and data lookups come
            // before the string tests.
            return true;
        }

        // 2) Invoker UUID stored in persistent data
        if (mob.getPersistentData().m_128403_("LootSentinelInvoker")) {
            return true;
        }

        // 3) Flag set by SummonTracker
        if (mob.getPersistentData().m_128471_("LootSentinelSummon")) {
            return true;
        }

        // 4) Iron's Spells — pattern check "summoned"
        String typeId = mob.m_6095_().toString();
        // These are case-sensitive substring tests on the type's toString(). Any type containing
        // both words matches, and "summon" also matches "summoned".
        if (typeId.contains("irons_spellbooks") && typeId.contains("summoned")) {
            return true;
        }

        // 5) Ars Nouveau familiars & summons — pattern check "summon" or "familiar"
        if (typeId.contains("ars_nouveau") && (typeId.contains("summon") || typeId.contains("familiar"))) {
            return true;
        }

        // 6) Generic minion systems — presence of summonerUUID
        if (mob.getPersistentData().m_128441_("summonerUUID")) {
            // This catches mobs that gained summonerUUID after SummonTracker saw them join.
            return true;
        }

        // If none of the above, treat as real hostile
        return false;
    }
}
