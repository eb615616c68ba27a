// Stand-in for NeoForge's ModContainer (not NeoForge): what the loader hands the mod.
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    /** The loader reads the config file into the spec; here values stay in memory, at their defaults until set. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
    }
}
