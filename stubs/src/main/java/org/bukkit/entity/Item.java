// Stand-in for the Minecraft server's API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * A stack dropped in the world.
 */
public interface Item extends Entity{
	ItemStack getItemStack();
}
