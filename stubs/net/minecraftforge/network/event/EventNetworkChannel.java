// Stand-in for Forge 47.
package net.minecraftforge.network.event;

import net.minecraftforge.eventbus.EventBus;

public class EventNetworkChannel extends EventBus {
}
