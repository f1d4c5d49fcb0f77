// Stand-in for the Minecraft server's API.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public interface Server{
	PluginManager getPluginManager();

	/**
	 * @return the command a plugin declared under this name, or null
	 */
	PluginCommand getPluginCommand(String name);
}
