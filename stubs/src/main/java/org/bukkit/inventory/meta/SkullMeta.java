// Stand-in for the Minecraft server's API.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta{
	/**
	 * @return the player whose head the skull shows
	 */
	String getOwner();

	boolean setOwner(String owner);
}
