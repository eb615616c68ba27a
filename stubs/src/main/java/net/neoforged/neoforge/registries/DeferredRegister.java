// Stand-in for NeoForge's DeferredRegister (not NeoForge): its entries go into the game's registry on register(bus).
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public record DeferredRegister<T>(ResourceKey<? extends Registry<T>> registryKey, String namespace, Map<ResourceKey<T>, Supplier<? extends T>> entries) {
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace, new LinkedHashMap<>());
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        ResourceKey<T> key = ResourceKey.create(registryKey, new ResourceLocation(namespace, name));
        // A repeated name silently replaces the entry, while NeoForge throws.
        entries.put(key, supplier);
        return new DeferredHolder<>(key);
    }

    /** The game registers them when the mod bus posts its registry event; the stand-in does it here. */
    public void register(IEventBus bus) {
        Registry<T> registry = RegistryAccess.SERVER.lookupOrThrow(registryKey);
        entries.forEach((key, supplier) -> registry.register(key, supplier.get()));
    }
}
