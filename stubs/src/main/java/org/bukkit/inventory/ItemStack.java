// Stand-in for the Minecraft server's API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable{
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	/**
	 * @param damage the data value, such as the kind of skull
	 */
	public ItemStack(Material type, int amount, short damage){
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType(){
		return type;
	}

	public short getDurability(){
		return durability;
	}

	/**
	 * @return a copy of the meta, a SkullMeta for a skull; changes count once set back
	 */
	public ItemMeta getItemMeta(){
		if(meta != null)
			return meta.clone();
		return type == Material.SKULL_ITEM ? new CraftMetaItem.Skull() : new CraftMetaItem();
	}

	/**
	 * Stores a copy of the meta.
	 */
	public boolean setItemMeta(ItemMeta meta){
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	@Override
	public ItemStack clone(){
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.setItemMeta(meta);
		return copy;
	}
}
