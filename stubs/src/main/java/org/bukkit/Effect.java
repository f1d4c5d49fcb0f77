// Stand-in for the Minecraft server's API.
package org.bukkit;

public enum Effect{
	COLOURED_DUST, EXPLOSION_LARGE, SMOKE
}
