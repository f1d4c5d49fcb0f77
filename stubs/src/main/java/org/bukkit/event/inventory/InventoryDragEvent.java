// Stand-in for the Minecraft server's API.
package org.bukkit.event.inventory;

import java.util.Set;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * A drag of the item on the cursor over the given slots of the player's inventory.
 */
public class InventoryDragEvent extends Event{
	private final HumanEntity whoClicked;
	private final ItemStack oldCursor;
	private final Set<Integer> inventorySlots;

	public InventoryDragEvent(HumanEntity whoClicked, ItemStack oldCursor, Set<Integer> inventorySlots){
		this.whoClicked = whoClicked;
		this.oldCursor = oldCursor;
		this.inventorySlots = inventorySlots;
	}

	public HumanEntity getWhoClicked(){
		return whoClicked;
	}

	public ItemStack getOldCursor(){
		return oldCursor;
	}

	public Set<Integer> getInventorySlots(){
		return inventorySlots;
	}
}
