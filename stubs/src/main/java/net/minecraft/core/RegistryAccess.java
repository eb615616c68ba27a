// Stand-in for Minecraft's RegistryAccess (not Minecraft): the game's registries.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryAccess {
    /** The server's registries, which every level looks up. */
    public static final RegistryAccess SERVER = new RegistryAccess();

    private final Map<ResourceLocation, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        // An unknown key gets an empty registry; Minecraft throws.
        return (Registry<T>) registries.computeIfAbsent(key.location(), k -> new Registry<>());
    }
}
