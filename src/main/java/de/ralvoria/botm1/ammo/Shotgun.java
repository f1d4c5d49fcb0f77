/*
 * Fires five pellets, each a small invisible armor stand, which one scheduler task moves along the
 * shooter's view vector while pushing them apart sideways. A pellet that hits an occluding block
 * or an entity is dropped from the entities list, removed, and marked with smoke, and each hit
 * deals 4 damage. The task cancels itself once the list is empty. After maxLength runs, remove()
 * clears the remaining pellets.
 */
package de.ralvoria.botm1.ammo;

import de.ralvoria.botm1.main;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.DamageSource;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * 
 * Diese Klasse ist für die Shotgun zuständig.
 *
 */
public class Shotgun extends Ammo {
	
	private Vector vector;
	private World world;
	/**
	 * Holds the pellets still in flight. It shrinks on hits, and exists() looks only at its first
	 * element.
	 */
	private List<ArmorStand> entities = new ArrayList<>();
	private BukkitRunnable task;
	private int currentLength = 0;
	
	/**
	 * Erstellt einen neuen Schuss
	 * @param player Der Player, von dem der Schuss ausging
	 * @param maxLength Die maximale länge der Munition (bis sie sich selbst weg macht)
	 * @param updateSpeed Die update Geschwindigkeit
	 * @param speed Wie viele blöcke pro Update
	 */
	public Shotgun(final Player player, final int maxLength, int updateSpeed, final int speed){
		main.playSound(player.getLocation(), Sound.BLAZE_HIT, true);
		this.vector = player.getLocation().getDirection();
		this.world = player.getWorld();
		
		for(int i = 1; i <= 5; i++){
			ArmorStand as = (ArmorStand) player.getWorld().spawnEntity(player.getLocation().clone().add(0, 0.4, 0), EntityType.ARMOR_STAND);
			as.setSmall(true);
			as.setGravity(false);
			as.setVisible(false);
			as.setHelmet(new ItemStack(Material.WOOD, 1, (short) 5));
			entities.add(as);
		}
		
		//Run
		this.task = new BukkitRunnable(){
			
			@Override
			public void run(){
				if(currentLength < maxLength){
					// angle restarts on each run, so the k-th pellet in the list gets -5 + 3k (-5,
					// -2, 1, 4, 7). After a hit, the later pellets move up one slot and take a
					// different offset.
					double angle = -5;
					double spread = 0.1875;
					
					// Iterates over a copy because hits remove pellets from entities inside this
					// loop.
					for(ArmorStand as: new ArrayList<>(entities)){
						Location loc = as.getLocation().clone();
						// The offset lies in world x and y only and is added again on every run,
						// so the pellets drift further apart. For the first pellet, angle + 1.5 =
						// -3.5 gives about (-0.176, -0.070, 0).
						loc.add(new Vector(Math.cos(angle + 1.5) * spread, Math.tan(angle + 1.5) * spread, 0));
						
						for(int i = 0; i < speed; i++)
							loc.add(vector);
						
						as.teleport(loc);
						angle += 3;
						
						if(checkCollision(as, player)){
							entities.remove(as);
							as.remove();
							
							for(int i = 0; i < 3; i++)
								world.playEffect(as.getEyeLocation(), Effect.SMOKE, 5);
						}
					}
					
					currentLength++;
					
					// With no pellets left, exists() is false, so the task has to cancel itself
					// here rather than through remove().
					if(entities.size() == 0)
						task.cancel();
				}else
					remove();
			}
		};
		this.task.runTaskTimer(main.plugin, updateSpeed, 0);
	}
	
	@Override
	public List<Entity> getEntities(){
		return new ArrayList<>(entities);
	}
	
	@Override
	public boolean exists(){
		// Only the first pellet is checked. remove() leaves the dead stands in the list, so a
		// second call returns false.
		if(entities.size() >= 1 && !entities.get(0).isDead())
			return true;
		return false;
	}
	
	@Override
	public boolean remove(){
		if(exists()){
			for(ArmorStand as: entities){
				for(int i = 0; i < 3; i++)
					world.playEffect(as.getEyeLocation(), Effect.SMOKE, 5);
				
				as.remove();
			}
			
			task.cancel();
			return true;
		}
		
		return false;
	}
	
	private boolean checkCollision(Entity entity, Player player){
		// Only blocks for which isOccluding is true stop a pellet, unlike the non-air test in Gun.
		if(world.getBlockAt(entity.getLocation()).getType().isOccluding())
			return true;
		
		for(Entity e: entity.getWorld().getNearbyEntities(entity.getLocation().clone().add(0, 0.6, 0), 1, 1, 1)){
			// Skips this shot's own pellets and the shooter; the first other entity in the box is
			// hit.
			if((e.getType() == EntityType.ARMOR_STAND && containsEntity(e)) || e.equals(player) || entities.contains(e))
				continue;
			
			CraftEntity ce = (CraftEntity) e;
			ce.getHandle().damageEntity(DamageSource.playerAttack(((CraftPlayer) player).getHandle()), 4);
			return true;
		}
		
		return false;
	}
	
	public boolean containsEntity(Entity e){
		for(Entity entity: entities)
			if(entity.equals(e))
				return true;
		
		return false;
	}

}
