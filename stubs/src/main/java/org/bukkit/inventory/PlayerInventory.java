// Stand-in for the Minecraft server's API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory{
	/**
	 * Adds copies of the stacks.
	 *
	 * @return the stacks that did not fit, by their index
	 */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	ItemStack getItem(int index);
}
