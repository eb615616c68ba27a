// Stand-in for Minecraft's MutableComponent (not Minecraft): a translatable text and its style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public record MutableComponent(String key, Style style) implements Component {
    public MutableComponent withStyle(UnaryOperator<Style> op) {
        return new MutableComponent(key, op.apply(style));
    }

    @Override
    public String getString() { return key; }
}
