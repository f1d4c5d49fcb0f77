// Stand-in for the Minecraft server's API.
package org.bukkit.event.inventory;

public enum InventoryType{
	PLAYER;

	public enum SlotType{
		ARMOR, CONTAINER
	}
}
