// Stand-in for the Minecraft server's API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World{
	Block getBlockAt(Location loc);

	Entity spawnEntity(Location loc, EntityType type);

	/**
	 * @return the live entities whose box meets the box loc ± (x, y, z)
	 */
	Collection<Entity> getNearbyEntities(Location loc, double x, double y, double z);

	void playSound(Location loc, Sound sound, float volume, float pitch);

	void playEffect(Location loc, Effect effect, int data);

	Item dropItem(Location loc, ItemStack item);
}
