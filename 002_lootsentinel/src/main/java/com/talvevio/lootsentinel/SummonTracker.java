/*
 * Runs when an entity joins a level and level.f_46443_ is false. It flags a Mob that implements
 * Enemy by setting the boolean LootSentinelSummon in its persistent data, which isSafeSummon reads
 * later. The flag is set by any one of three tests: a player near its bounding box, an Iron's
 * Spells type string containing summoned, or a summonerUUID key.
 */
package com.talvevio.lootsentinel;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lootsentinel")
public class SummonTracker {

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        Level level = event.getLevel();
        if (level.f_46443_) return;

        if (entity instanceof Mob mob && mob instanceof Enemy) {
            // The box grows by 6.0 on every side. Any Enemy mob that joins with a player inside
            // this box is flagged, whatever caused it to spawn.
            AABB nearby = mob.m_20191_().m_82400_(6.0D);
            List<Player> nearbyPlayers = level.m_45976_(Player.class, nearby);

            if (!nearbyPlayers.isEmpty()) {
                mob.getPersistentData().m_128379_("LootSentinelSummon", true);
            }

            String typeId = mob.m_6095_().toString();
            if (typeId.contains("irons_spellbooks") && typeId.contains("summoned")) {
                mob.getPersistentData().m_128379_("LootSentinelSummon", true);
            }

            if (mob.getPersistentData().m_128441_("summonerUUID")) {
                mob.getPersistentData().m_128379_("LootSentinelSummon", true);
            }
        }
    }
}
