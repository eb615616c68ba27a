// Stand-in for NeoForge's DeferredHolder (not NeoForge): a registry entry's key, bound once registered.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Holder<R> {
    private final ResourceKey<R> key;

    DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public ResourceKey<R> getKey() { return key; }

    @Override
    public R value() {
        return RegistryAccess.SERVER.lookupOrThrow(ResourceKey.<R>createRegistryKey(key.registry())).get(key).orElseThrow().value();
    }
}
