/*
 * Fires a single gun shot: a small invisible armor stand is moved on each scheduler run by speed
 * times the shooter's unit view vector, plus a 0.1 drop. It stops after maxLength runs or at its
 * first collision. A hit deals 2 damage to one entity, while remove() only shows smoke, cancels
 * the task and deletes the stand. With main's values (7 runs, speed 2), the shot covers up to 14
 * blocks and sinks 0.7.
 */
package de.ralvoria.botm1.ammo;

import de.ralvoria.botm1.main;

import java.util.Arrays;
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
 * Diese Klasse ist für die Gun zuständig.
 *
 */
public class Gun extends Ammo {
	
	/**
	 * The direction is captured once when the shot is fired, so turning afterwards does not steer
	 * the shot.
	 */
	private Vector vector;
	private World world;
	private ArmorStand entity;
	private BukkitRunnable task;
	private int currentLength = 0;
	
	/**
	 * Erstellt einen neuen Schuss
	 * @param player Der Player, von dem der Schuss ausging
	 * @param maxLength Die maximale länge der Munition (bis sie sich selbst weg macht)
	 * @param updateSpeed Die update Geschwindigkeit
	 * @param speed Wie viele blöcke pro Update
	 */
	public Gun(final Player player, final int maxLength, int updateSpeed, final int speed){
		main.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, true);
		this.vector = player.getLocation().getDirection();
		this.world = player.getWorld();
		this.entity = (ArmorStand) player.getWorld().spawnEntity(player.getLocation().clone().add(0, 0.4, 0), EntityType.ARMOR_STAND);
		this.entity.setSmall(true);
		this.entity.setGravity(false);
		this.entity.setVisible(false);
		this.entity.setHelmet(new ItemStack(Material.STAINED_CLAY, 1, (short) 8));
		
		//Run
		this.task = new BukkitRunnable(){
			
			
			
			@Override
			public void run(){
				if(currentLength < maxLength){
					// The fixed -0.1 per run is the only drop, because gravity is off on the
					// stand.
					Location loc = entity.getLocation().clone().add(0, -0.1, 0);
					
					for(int i = 0; i < speed; i++)
						loc.add(vector);
					
					entity.teleport(loc);
					currentLength++;
					
					// The player is passed in because this class keeps no player field.
					if(checkCollision(player))
						remove();
				}else
					remove();
			}
		};
		this.task.runTaskTimer(main.plugin, updateSpeed, 0);
	}
	
	@Override
	public List<Entity> getEntities(){
		return Arrays.<Entity>asList(entity);
	}
	
	@Override
	public boolean exists(){
		if(entity != null && !entity.isDead())
			return true;
		return false;
	}
	
	@Override
	public boolean remove(){
		if(exists()){
			// This method deals no damage; all damage happens in checkCollision.
			for(int i = 0; i < 3; i++)
				world.playEffect(entity.getEyeLocation(), Effect.SMOKE, 5);
			
			task.cancel();
			entity.remove();
			return true;
		}
		
		return false;
	}
	
	private boolean checkCollision(Player player){
		if(world.getBlockAt(entity.getLocation()).getType() != Material.AIR)
			return true;
		
		// The box sits 0.6 above the stand and reaches one block each way. The shooter and the
		// shot's own stand are skipped, and only the first other entity found is hit.
		for(Entity e: entity.getWorld().getNearbyEntities(entity.getLocation().clone().add(0, 0.6, 0), 1, 1, 1)){
			if(e.equals(player) || e.equals(entity))
				continue;
			
			CraftEntity ce = (CraftEntity) e;
			ce.getHandle().damageEntity(DamageSource.playerAttack(((CraftPlayer) player).getHandle()), 2);
			return true;
		}
		
		return false;
	}

}
