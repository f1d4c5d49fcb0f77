package de.ralvoria.botm1;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * 
 * Diese Enum ist dazu da, die verschiedenen Waffen zu verwalten
 *
 */
public enum WeaponType {
	
	//Lädt alle Informationen (HeadName, DisplayName)
	Gun(ChatColor.WHITE + "Gun", "HeadGun"),
	Shotgun(ChatColor.WHITE + "Shotgun", "HeadShotgun"),
	Grenade(ChatColor.WHITE + "Grenade", "HeadGrenade"),
	Rifle(ChatColor.WHITE + "Rifle", "HeadRifle");
	
	private String itemName;
	private String skullName;
	
	WeaponType(String name, String skullName){
		this.itemName = name;
		this.skullName = skullName;
	}
	
	/**
	 * 
	 * @return der Name der Waffe (An dem man sie erkennt, zB: Gun)
	 */
	public String getItemName(){
		return itemName;
	}
	
	/**
	 * 
	 * @return der Kopf der Waffe (der gesetzte Playername aus dem Constructor)
	 */
	public String getSkullName(){
		return skullName;
	}
	
	/**
	 * 
	 * @return ein ItemStack mit den Informationen: Name und Kopf (Waffe!)
	 */
	@SuppressWarnings("deprecation")
	public ItemStack buildSkull(){
		// Data value 3 selects the player-head variant of the skull item, which the SkullMeta cast
		// and setOwner below depend on.
		ItemStack is = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);

		is = main.getItemStack(is, getItemName());
		
		// valueOf(ItemStack) recognises a weapon only by this display name, white colour code
		// included, so the name must be set before the owner.
		SkullMeta sm = (SkullMeta) is.getItemMeta();
		sm.setOwner(getSkullName());
		is.setItemMeta(sm);
		
		return is;
	}
	
	/**
	 * Ein anderes laden
	 * 
	 * <br><br>
	 * 
	 * @param name Der Waffe den Namen
	 * @return Die Waffe
	 */
	public static WeaponType byString(String name){
		// Matches the constant name ignoring case, so "gun" and "GUN" both resolve; an unknown or
		// null name gives null.
		for(WeaponType type: values())
			if(type.name().equalsIgnoreCase(name))
				return type;
		
		return null;
	}
	
	/**
	 * Ein anderes laden
	 * 
	 * <br><br>
	 * 
	 * @param is Der Kopf der Waffe (aus dem Inventar, Hand, oder von sonst irgendwo)
	 * @return Die Waffe
	 */
	public static WeaponType valueOf(ItemStack is){
		// Only the exact display name counts. A null item, meta or name, or a name matching no
		// weapon, gives null.
		if(is != null)
		if(is.getItemMeta() != null)
			if(is.getItemMeta().getDisplayName() != null)
				for(WeaponType w: values())
					if(w.getItemName().equals(is.getItemMeta().getDisplayName()))
						return w;
		return null;
	}

}
