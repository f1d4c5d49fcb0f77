package de.ralvoria.botm1;

import de.ralvoria.botm1.ammo.Grenade;
import de.ralvoria.botm1.ammo.Gun;
import de.ralvoria.botm1.ammo.Rifle;
import de.ralvoria.botm1.ammo.Shotgun;

import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 *	
 * Start class
 *
 */
public class main extends JavaPlugin{
	
	/**
	 * Set in onEnable; the ammo classes schedule their tasks with it, so no weapon may fire before
	 * the plugin is enabled.
	 */
	public static Plugin plugin = null;
	
	@Override
	public void onEnable(){
		plugin = this;
		// The listener field is initialised when the plugin object is built, before onEnable, so
		// it is non-null here.
		getServer().getPluginManager().registerEvents(listener, this);
		getCommand("teeworlds").setExecutor(new command());
	}
	
	@Override
	public void onDisable(){
	}
	
	/**
	 * Der Listener, damit die Plugin-Waffen richtig benutzt werden können.
	 * Ein Links-Klick mit der Waffe feuert sie ab, ein Rechts-Klick wird abgebrochen.
	 * Außerdem können die Waffen nicht als Helm aufgesetzt werden.
	 */
	private Listener listener = new Listener(){
		
		@EventHandler
		public void onPlayerInteractEvent(PlayerInteractEvent event){
			//Linksklick (in die Luft oder auf einen Block): Waffe abfeuern
			if(event.getAction() == Action.LEFT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK){
				// getItem is null with an empty hand; valueOf returns null then.
				WeaponType wt = WeaponType.valueOf(event.getItem());
				
				if(wt != null){
					// Cancelling keeps the left click from doing its normal block or entity
					// action.
					event.setCancelled(true);
					
					// Arguments are maxLength in ticks, updateSpeed, then blocks per tick; Rifle
					// takes no speed.
					if(wt == WeaponType.Gun)
						new Gun(event.getPlayer(), 7, 1, 2);
					else if(wt == WeaponType.Shotgun)
						new Shotgun(event.getPlayer(), 8, 1, 1);
					else if(wt == WeaponType.Grenade)
						new Grenade(event.getPlayer(), 20, 1, 1);
					else if(wt == WeaponType.Rifle)
						new Rifle(event.getPlayer(), 20, 1);
				}
			}else if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK){
				// Right clicks with a weapon are cancelled so the head is not placed as a block.
				if(WeaponType.valueOf(event.getItem()) != null)
					event.setCancelled(true);
			}
		}
		
		@EventHandler
		public void onInventoryClickEvent(InventoryClickEvent event){
			// The cursor holds the item being put into the armor slot.
			if(event.getSlotType() != null)
				if(event.getSlotType() == InventoryType.SlotType.ARMOR)
					if(WeaponType.valueOf(event.getCursor()) != null){
						// In creative mode a copy is dropped at the player's feet before the click
						// is cancelled.
						if(event.getWhoClicked().getGameMode() == GameMode.CREATIVE){
							ItemStack is = event.getCursor().clone();
							
							event.getWhoClicked().getWorld().dropItem(event.getWhoClicked().getLocation(), is);
						}
						
						event.setCancelled(true);
					}
		}
		
		@EventHandler
		public void onInventoryDragEvent(InventoryDragEvent event){
			// Same rule as the click handler, for items spread over slots by dragging.
			if(containsHelmet(event.getInventorySlots()))
				if(WeaponType.valueOf(event.getOldCursor()) != null){
					if(event.getWhoClicked().getGameMode() == GameMode.CREATIVE){
						ItemStack is = event.getOldCursor().clone();
						
						event.getWhoClicked().getWorld().dropItem(event.getWhoClicked().getLocation(), is);
					}
					
					event.setCancelled(true);
				}
		}
	};
	
	/**
	 * 
	 * 
	 * @param is Das ItemStack
	 * @param name Der Name
	 * @return Das ItemStack mit dem Namen drauf
	 */
	public static ItemStack getItemStack(ItemStack is, String name){
		// Bukkit returns a copy of the meta, so it must be set back. Changes and returns the same
		// stack passed in.
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		is.setItemMeta(im);
		
		return is;
	}
	
	/**
	 * Intern. Printed die gecklickten Slots. Wird nun der Slot vom Helm angeklickt, so wird true zurückgegeben.
	 *
	 * @param list Die Slots
	 * @return Ist der Helm angeklickt?
	 */
	public static boolean containsHelmet(Set<Integer> list){
		// Prints every slot, then returns true as soon as slot 39 is found; an empty set gives
		// false.
		for(int i: list){
			System.out.println(i);
			
			if(i == 39)
				return true;
		}
		
		return false;
	}
	
	/**
	 * 
	 * @param loc Der Ort, wo der Sound hingehört
	 * @param sound Der Sound
	 * @param fast true: normale Tonhöhe, false: hohe Tonhöhe
	 */
	public static void playSound(Location loc, Sound sound, boolean fast){
		// Volume is always 1.0. true plays pitch 1.0, false plays pitch 14.0.
		if(fast)
			loc.getWorld().playSound(loc, sound, 1.0F, 1.0F);
		else
			loc.getWorld().playSound(loc, sound, 1.0F, 14.0F);
	}

}
