// Stand-in for the Minecraft server's API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface ArmorStand extends LivingEntity{
	void setSmall(boolean small);

	void setGravity(boolean gravity);

	void setVisible(boolean visible);

	void setHelmet(ItemStack helmet);
}
