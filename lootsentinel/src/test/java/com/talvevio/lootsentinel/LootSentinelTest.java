/*
 * Checks the mod's chest rule end to end by posting game events on the static NeoForge bus and
 * reading back event state, effects, targets, persistent data and message keys. The mod and its
 * two handler classes are set up once for the class, while JUnit builds a new instance, and so a
 * new level, chest and player, for each test. Config values are static and shared, so tests that
 * change one rely on defaults() to restore it.
 */
package com.talvevio.lootsentinel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvevio.lootsentinel.config.LootSentinelConfig;
import com.talvevio.lootsentinel.registry.ModEffects;
import com.talvevio.lootsentinel.util.ChestBlockHandler;
import com.talvevio.lootsentinel.util.SummonTracker;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod started as NeoForge starts it; a world-generated chest at CHEST, the player 2 blocks from it. */
class LootSentinelTest {
    /**
     * The player stands at z=-2, 2 blocks from this chest.
     */
    static final BlockPos CHEST = new BlockPos(0, 64, 0);
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level);

    /**
     * Static and run once, so the shared game bus holds each handler a single time across all
     * tests.
     */
    @BeforeAll
    static void start() {
        IEventBus modBus = BusBuilder.builder().build();
        new LootSentinel(new ModContainer(), modBus);
        NeoForge.EVENT_BUS.register(ChestBlockHandler.class);
        NeoForge.EVENT_BUS.register(SummonTracker.class);
        modBus.post(new FMLCommonSetupEvent());
    }

    LootSentinelTest() {
        place("minecraft:chest", CHEST);
        player.setPos(0, 64, -2);
        level.addFreshEntity(player);
    }

    /**
     * Restores the shared config values so one test's settings do not leak into the next.
     */
    @AfterEach
    void defaults() {
        LootSentinelConfig.enableGlowingEffect.set(true);
        LootSentinelConfig.enableBlockMessages.set(true);
        LootSentinelConfig.excludedEntityTypes.set(List.of());
    }

    void place(String block, BlockPos pos) {
        level.setBlockAndUpdate(pos, new Block(ResourceLocation.parse(block)).defaultBlockState());
        level.setBlockEntity(new BlockEntity(pos));
    }

    /** Joins the level more than 6 blocks from the player unless z says otherwise. */
    Monster monster(String type, double x, double y, double z, String summonerData) {
        Monster monster = new Monster(new EntityType<>(ResourceLocation.parse(type), 0.6F, 1.95F), level);
        monster.setPos(x, y, z);
        // The summoner key is written before the join event fires, so the tracker can see it at
        // join time.
        if (summonerData != null) monster.getPersistentData().putUUID(summonerData, UUID.randomUUID());
        level.addFreshEntity(monster);
        return monster;
    }

    Monster zombie(double x, double y) {
        // z=0 lines the zombie up with the chest along x, where 7 counts as near in these tests
        // and 9 does not.
        return monster("minecraft:zombie", x, y, 0, null);
    }

    PlayerInteractEvent.RightClickBlock click(BlockPos pos) {
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos));
    }

    String message() {
        return player.lastMessage() == null ? null : player.lastMessage().getString();
    }

    @Test
    void generatedChestStaysShutWithMonsterNear() {
        Monster zombie = zombie(7, 64);
        PlayerInteractEvent.RightClickBlock event = click(CHEST);
        assertTrue(event.isCanceled());
        // Both the block's use and the held item's use are denied, not just the event cancelled.
        assertEquals(TriState.FALSE, event.getUseBlock());
        assertEquals(TriState.FALSE, event.getUseItem());
        assertTrue(zombie.hasEffect(MobEffects.GLOWING));
        assertTrue(player.hasEffect(ModEffects.DETECTED));
        // Any of five variant keys may be chosen, so the check accepts 1 through 5.
        assertTrue(message().matches("message\\.lootsentinel\\.chest_blocked_variant[1-5]"));
    }

    @Test
    void chestPlacedByPlayerOpens() {
        BlockPos placed = new BlockPos(0, 64, 4);
        place("minecraft:chest", placed);
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(player, level, placed));
        zombie(7, 64);
        // The same zombie guards one chest and not the other; only the place event sets them
        // apart.
        assertFalse(click(placed).isCanceled());
        assertTrue(click(CHEST).isCanceled());
    }

    @Test
    void detectedEffectTurnsMonstersOnPlayer() {
        Monster zombie = zombie(7, 64);
        Monster summon = zombie(7, 65);
        // The tag is added after the join event, yet this zombie is still expected to stay
        // untargeted.
        summon.getTags().add("player_summon");
        Monster far = zombie(9, 64);
        click(CHEST);
        // The click alone sets no target; the zombie turns on the player during the next level
        // tick.
        assertNull(zombie.getTarget());
        level.tick();
        assertEquals(player, zombie.getTarget());
        assertNull(summon.getTarget());
        assertNull(far.getTarget());
    }

    @Test
    void summonTrackerMarksSummonsAsTheyJoin() {
        // At x=20 these stand 20.1, 21.2 and 23.3 blocks from the player, too far for nearness to
        // mark them, so only the irons_spellbooks type or the summonerUUID key can.
        Monster irons = monster("irons_spellbooks:summoned_zombie", 20, 64, 0, null);
        Monster minion = monster("minecraft:zombie", 20, 64, 5, "summonerUUID");
        Monster zombie = monster("minecraft:zombie", 20, 64, 10, null);
        assertTrue(irons.getPersistentData().getBoolean("LootSentinelSummon"));
        assertTrue(minion.getPersistentData().getBoolean("LootSentinelSummon"));
        assertFalse(zombie.getPersistentData().getBoolean("LootSentinelSummon"));
    }

    @Test
    void invisiblePlayerOpensUnseen() {
        Monster zombie = zombie(7, 64);
        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 200, 0, false, true));
        assertFalse(click(CHEST).isCanceled());
        assertTrue(message().matches("message\\.lootsentinel\\.chest_open_invisible_variant[1-5]"));
        assertFalse(zombie.hasEffect(MobEffects.GLOWING));
        assertFalse(player.hasEffect(ModEffects.DETECTED));
    }

    @Test
    void monsterAppearingBesidePlayerIsMarked() {
        // This one is 4 blocks from the player at z=-2; the away zombie is 10 blocks off.
        Monster near = monster("minecraft:zombie", 0, 64, 2, null);
        Monster away = monster("minecraft:zombie", 0, 64, 8, null);
        assertTrue(near.getPersistentData().getBoolean("LootSentinelSummon"));
        assertFalse(away.getPersistentData().getBoolean("LootSentinelSummon"));
        // The world's own spawns and mobs loaded with their chunk stay enemies
        Monster natural = new Monster(new EntityType<>(ResourceLocation.parse("minecraft:zombie"), 0.6F, 1.95F), level);
        natural.setPos(0, 64, 2);
        // A natural spawn at the same 4 blocks is expected to stay unmarked.
        natural.finalizeSpawn(EntitySpawnReason.NATURAL);
        level.addFreshEntity(natural);
        away.setPos(0, 64, 2);
        // Moved beside the player and rejoined as if loaded from disk, it is still expected to
        // stay unmarked.
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(away, level, true));
        assertFalse(natural.getPersistentData().getBoolean("LootSentinelSummon"));
        assertFalse(away.getPersistentData().getBoolean("LootSentinelSummon"));
    }

    @Test
    void searchBoxAndProtectedBlocksBoundTheRule() {
        zombie(9, 64);
        // These boxes span y 66 to 67.95 and 61 to 62.95 against the chest at 64; neither, nor the
        // x=9 zombie, is expected to count.
        zombie(7, 66);
        zombie(7, 61);
        assertFalse(click(CHEST).isCanceled());
        BlockPos furnace = new BlockPos(4, 64, 0);
        place("minecraft:furnace", furnace);
        // A null message below means neither click, on the chest or the furnace, showed any text.
        assertFalse(click(furnace).isCanceled());
        assertNull(message());
    }

    @Test
    void glowingAndMessagesCanBeTurnedOff() {
        LootSentinelConfig.enableGlowingEffect.set(false);
        LootSentinelConfig.enableBlockMessages.set(false);
        Monster zombie = zombie(7, 64);
        // With both switches off the chest is still blocked, but without the glow or the message.
        assertTrue(click(CHEST).isCanceled());
        assertFalse(zombie.hasEffect(MobEffects.GLOWING));
        assertNull(message());
    }

    @Test
    void excludedEntityTypeDoesNotCount() {
        LootSentinelConfig.excludedEntityTypes.set(List.of("minecraft:zombie"));
        zombie(7, 64);
        // Ids use the namespace:path form, so minecraft:zombie excludes this zombie.
        assertFalse(click(CHEST).isCanceled());
        monster("minecraft:skeleton", -7, 64, 0, null);
        // A skeleton at x=-7 is not excluded, so the same chest is blocked again.
        assertTrue(click(CHEST).isCanceled());
    }
}
