// Stand-in for the Minecraft server's API.
package org.bukkit;

public enum Material{
	AIR, STAINED_CLAY, WOOD, SKULL_ITEM;

	/**
	 * @return whether this is a full solid block
	 */
	public boolean isOccluding(){
		return this == STAINED_CLAY || this == WOOD;
	}
}
