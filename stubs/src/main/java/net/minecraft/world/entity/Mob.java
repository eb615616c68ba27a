// Stand-in for Minecraft's Mob (not Minecraft): a living entity that keeps a target.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private LivingEntity target;
    private EntitySpawnReason spawnType;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    /** The game's finalizeSpawn, reduced to recording why the mob spawned. */
    public void finalizeSpawn(EntitySpawnReason reason) { this.spawnType = reason; }
    public EntitySpawnReason getSpawnType() { return spawnType; }
}
