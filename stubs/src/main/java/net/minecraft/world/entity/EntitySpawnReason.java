// Stand-in for Minecraft's EntitySpawnReason (not Minecraft): why a mob was spawned.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    /**
     * Only eight reasons; Minecraft also has COMMAND, BREEDING and more.
     */
    NATURAL, CHUNK_GENERATION, STRUCTURE, SPAWNER, TRIAL_SPAWNER, PATROL, REINFORCEMENT, EVENT
}
