// Stand-in for the Minecraft server's API.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Its handle is a plain server Entity, where Bukkit's CraftItem wraps an EntityItem.
 */
public class CraftItem extends CraftEntity implements Item{
	private final ItemStack stack;

	public CraftItem(Location location, ItemStack stack){
		super(location, EntityType.DROPPED_ITEM, new net.minecraft.server.v1_8_R3.Entity("item"), 0.25, 0.25);
		this.stack = stack;
	}

	@Override
	public ItemStack getItemStack(){
		return stack;
	}
}
