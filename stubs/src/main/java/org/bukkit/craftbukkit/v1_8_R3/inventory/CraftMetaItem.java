// Stand-in for the Minecraft server's API.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaItem implements ItemMeta, Cloneable{
	private String displayName;

	@Override
	public String getDisplayName(){
		return displayName;
	}

	@Override
	public void setDisplayName(String name){
		this.displayName = name;
	}

	@Override
	public CraftMetaItem clone(){
		try{
			return (CraftMetaItem) super.clone();
		}catch(CloneNotSupportedException e){
			throw new AssertionError(e);
		}
	}

	/**
	 * The meta of a skull, which also keeps its owner.
	 */
	public static class Skull extends CraftMetaItem implements SkullMeta{
		private String owner;

		@Override
		public String getOwner(){
			return owner;
		}

		@Override
		public boolean setOwner(String owner){
			this.owner = owner;
			return true;
		}
	}
}
