// Stand-in for the Minecraft server's API.
package org.bukkit.entity;

import org.bukkit.Location;

public interface LivingEntity extends Entity{
	Location getEyeLocation();
}
