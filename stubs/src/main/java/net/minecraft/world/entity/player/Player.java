// Stand-in for Minecraft's Player (not Minecraft): keeps the last message shown to it.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private Component lastMessage;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        lastMessage = message;
    }

    public Component lastMessage() { return lastMessage; }
}
