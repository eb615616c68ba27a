// Stand-in for NeoForge's ModConfig (not NeoForge).
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
