// Stand-in for Minecraft's CompoundTag (not Minecraft): named values kept in memory.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.UUID;

public class CompoundTag extends HashMap<String, Object> {
    public boolean contains(String key) { return containsKey(key); }
    public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }
    public void putBoolean(String key, boolean value) { put(key, value); }
    public boolean hasUUID(String key) { return get(key) instanceof UUID; }
    public void putUUID(String key, UUID value) { put(key, value); }
}
