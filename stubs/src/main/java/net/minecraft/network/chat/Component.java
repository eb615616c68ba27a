// Stand-in for Minecraft's Component (not Minecraft): a text shown to a player.
package net.minecraft.network.chat;

public interface Component {
    /** A translatable text shows its key, as where no lang file holds it. */
    String getString();

    static MutableComponent translatable(String key) {
        return new MutableComponent(key, Style.EMPTY);
    }
}
