// Stand-in for the Minecraft server's API.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class CraftArmorStand extends CraftEntity implements ArmorStand{
	private boolean small, gravity = true, visible = true;
	private ItemStack helmet;

	public CraftArmorStand(Location location){
		super(location, EntityType.ARMOR_STAND, new net.minecraft.server.v1_8_R3.Entity("armor stand"), 0.5, 2);
	}

	/**
	 * A small stand is a quarter block wide and one block tall.
	 */
	@Override
	public void setSmall(boolean small){
		this.small = small;
		width = small ? 0.25 : 0.5;
		height = small ? 1 : 2;
	}

	public boolean isSmall(){
		return small;
	}

	/**
	 * Only stored here, so no stand ever falls; in Minecraft, a stand with gravity falls.
	 */
	@Override
	public void setGravity(boolean gravity){
		this.gravity = gravity;
	}

	@Override
	public void setVisible(boolean visible){
		this.visible = visible;
	}

	public boolean isVisible(){
		return visible;
	}

	@Override
	public void setHelmet(ItemStack helmet){
		this.helmet = helmet;
	}
}
