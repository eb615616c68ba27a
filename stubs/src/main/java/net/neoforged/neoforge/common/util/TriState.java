// Stand-in for NeoForge's TriState (not NeoForge).
package net.neoforged.neoforge.common.util;

public enum TriState {
    TRUE, DEFAULT, FALSE
}
