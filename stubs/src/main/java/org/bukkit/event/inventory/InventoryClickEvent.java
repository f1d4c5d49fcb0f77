// Stand-in for the Minecraft server's API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * A click into a slot, with the item on the cursor.
 */
public class InventoryClickEvent extends Event{
	private final HumanEntity whoClicked;
	private final InventoryType.SlotType slotType;
	private final ItemStack cursor;

	public InventoryClickEvent(HumanEntity whoClicked, InventoryType.SlotType slotType, ItemStack cursor){
		this.whoClicked = whoClicked;
		this.slotType = slotType;
		this.cursor = cursor;
	}

	public HumanEntity getWhoClicked(){
		return whoClicked;
	}

	public InventoryType.SlotType getSlotType(){
		return slotType;
	}

	public ItemStack getCursor(){
		return cursor;
	}
}
