// Stand-in for the Minecraft server's API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity{
	/**
	 * @return a copy of where it stands
	 */
	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	/**
	 * Takes it out of the world; it is dead then.
	 */
	void remove();

	boolean isDead();

	EntityType getType();
}
