// Stand-in for the Minecraft server's API.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin{
	Server getServer();
}
