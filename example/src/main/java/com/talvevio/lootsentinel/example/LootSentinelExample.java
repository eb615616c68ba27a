/*
 * Starts the mod as the loader would, then replays one short scene and prints what each step
 * changed. Listeners go on both buses before common setup is posted, and before any game event.
 * click and report work on the shared static level, player and monsters, printing the player's
 * last message, its effects and each monster's glow and target.
 */
package com.talvevio.lootsentinel.example;

import com.talvevio.lootsentinel.LootSentinel;
import com.talvevio.lootsentinel.registry.ModEffects;
import com.talvevio.lootsentinel.util.ChestBlockHandler;
import com.talvevio.lootsentinel.util.SummonTracker;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

/** Starts LootSentinel as NeoForge does, then plays a few steps of the game in a small level. */
public class LootSentinelExample {
    static ServerLevel level = new ServerLevel();
    static Player player = new Player(level);
    /**
     * Null until main fills it; report streams it, so a click before that would throw
     * NullPointerException.
     */
    static List<Monster> monsters;

    public static void main(String[] args) {
        // NeoForge's part: the mod bus, the mod, its game-bus subscribers, common setup
        IEventBus modBus = BusBuilder.builder().build();
        new LootSentinel(new ModContainer(), modBus);
        // Registering a class, not an instance, subscribes its static handler methods.
        NeoForge.EVENT_BUS.register(ChestBlockHandler.class);
        NeoForge.EVENT_BUS.register(SummonTracker.class);
        modBus.post(new FMLCommonSetupEvent());

        // The game's part: a chest the world generated, a player, a zombie by the chest, a summoned mob
        BlockPos generated = new BlockPos(0, 64, 0);
        // With the player at z=-2, this chest is 6 blocks from the player and the generated one 2.
        BlockPos placed = new BlockPos(0, 64, 4);
        // No place event follows, so this stays the chest the tests treat as world-generated.
        placeChest(generated);
        player.setPos(0, 64, -2);
        // The player joins before the monsters, since the tests expect a monster joining near the
        // player to be marked as a summon.
        level.addFreshEntity(player);
        // The zombie at (7, 0) is about 7.3 blocks from the player; the tests expect the
        // irons_spellbooks type to be marked on joining.
        monsters = List.of(spawn("minecraft:zombie", 7), spawn("irons_spellbooks:summoned_zombie", -7));

        // The player places a second chest
        placeChest(placed);
        // This place event is what sets this chest apart from the generated one.
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(player, level, placed));

        click("right-clicks the chest it placed", placed);
        click("right-clicks the generated chest", generated);
        // In the tests a monster takes the detected player as target only during this tick, not on
        // the click.
        level.tick();
        report("the level ticks");
        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 600, 0, false, true));
        click("drinks invisibility and right-clicks the generated chest", generated);
    }

    static void placeChest(BlockPos pos) {
        level.setBlockAndUpdate(pos, new Block(ResourceLocation.parse("minecraft:chest")).defaultBlockState());
        level.setBlockEntity(new BlockEntity(pos));
    }

    static Monster spawn(String type, double x) {
        Monster monster = new Monster(new EntityType<>(ResourceLocation.parse(type), 0.6F, 1.95F), level);
        monster.setPos(x, 64, 0);
        level.addFreshEntity(monster);
        return monster;
    }

    static void click(String step, BlockPos pos) {
        boolean cancelled = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos)).isCanceled();
        report("player " + step + ": cancelled=" + cancelled);
    }

    static void report(String step) {
        // Types print through EntityType.toString, so the zombie shows as entity.minecraft.zombie.
        System.out.println(step + ", message=" + (player.lastMessage() == null ? "none" : player.lastMessage().getString())
                + ", glowing=" + monsters.stream().filter(m -> m.hasEffect(MobEffects.GLOWING)).map(Monster::getType).toList()
                + ", player detected=" + player.hasEffect(ModEffects.DETECTED) + ", invisible=" + player.hasEffect(MobEffects.INVISIBILITY)
                + ", targets=" + monsters.stream().map(m -> m.getType() + "->" + (m.getTarget() == null ? "nobody" : m.getTarget().getType())).toList());
    }
}
