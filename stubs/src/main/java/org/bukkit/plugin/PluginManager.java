// Stand-in for the Minecraft server's API.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager{
	/**
	 * Registers the listener's methods marked with EventHandler.
	 */
	void registerEvents(Listener listener, Plugin plugin);

	/**
	 * Hands the event to each registered method whose parameter takes it.
	 */
	void callEvent(Event event);
}
