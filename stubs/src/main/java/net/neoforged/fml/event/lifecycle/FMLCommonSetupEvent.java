// Stand-in for NeoForge's FMLCommonSetupEvent (not NeoForge): posted on the mod bus once the mods are built.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
