/*
 * Fires a grenade: a small invisible armor stand wearing a clay helmet is moved by a repeating
 * scheduler task along the shooter's view direction. A lift that shrinks on each run bends its
 * path into an arc. The flight ends after maxLength runs, or when checkCollision finds a non-air
 * block or a nearby entity. remove() then plays the explosion, damages everything in the blast box
 * by 6, cancels the task and deletes the stand.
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
 * Diese Klasse ist für die Grenade zuständig.
 *
 */
public class Grenade extends Ammo {
	
	private Player player;
	private Vector vector;
	private World world;
	private ArmorStand entity;
	private BukkitRunnable task;
	/**
	 * Counts task runs, so the grenade lives for at most maxLength runs.
	 */
	private int currentLength = 0;
	
	/**
	 * Erstellt einen neuen Schuss
	 * @param player Der Player, von dem der Schuss ausging
	 * @param maxLength Die maximale länge der Munition (bis sie sich selbst weg macht)
	 * @param updateSpeed Die update Geschwindigkeit
	 * @param speed Wie viele blöcke pro Update
	 */
	public Grenade(Player player, final int maxLength, int updateSpeed, final int speed){
		main.playSound(player.getLocation(), Sound.ARROW_HIT, true);
		this.player = player;
		this.vector = player.getLocation().getDirection();
		this.world = player.getWorld();
		this.entity = (ArmorStand) player.getWorld().spawnEntity(player.getLocation().clone().add(0, 0.4, 0), EntityType.ARMOR_STAND);
		this.entity.setSmall(true);
		this.entity.setGravity(false);
		this.entity.setVisible(false);
		this.entity.setHelmet(new ItemStack(Material.STAINED_CLAY, 1, (short) 14));
		
		//Run
		this.task = new BukkitRunnable(){
			// Vertical lift for this run. It falls by 0.2 per run, so run n uses 1.0 - 0.2(n-1):
			// 1.0, 0.8, up to 0.0 on run 6, then -1.0 by run 11.
			double y = 1.0;
			
			@Override
			public void run(){
				if(currentLength < maxLength){
					Location loc = entity.getLocation().clone().add(0, y, 0);
					
					for(int i = 0; i < speed; i++)
						loc.add(vector);
					
					entity.teleport(loc);
					currentLength++;
					
					// A direct hit has already dealt 6 in checkCollision. remove() uses the same
					// box, so it deals 6 again to that target as well as to everything around it.
					if(checkCollision())
						remove();
					
					y -= 0.2;
				}else
					remove();
			}
		};
		// updateSpeed is passed as the delay in ticks before the first run, and the period
		// argument is 0.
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
			world.playEffect(entity.getEyeLocation(), Effect.EXPLOSION_LARGE, 5);
			main.playSound(entity.getEyeLocation(), Sound.EXPLODE, false);
			//Entity hit
			for(Entity e: entity.getWorld().getNearbyEntities(entity.getLocation().clone().add(-1, 0.6, -1), 2, 2, 2)){
				CraftEntity ce = (CraftEntity) e;
				ce.getHandle().damageEntity(DamageSource.playerAttack(((CraftPlayer) player).getHandle()), 6);
			}
			
			task.cancel();
			entity.remove();
			return true;
		}
		
		return false;
	}
	
	private boolean checkCollision(){
		// A non-air block ends the flight without direct damage; the explosion in remove() does
		// all the damage in that case.
		if(world.getBlockAt(entity.getLocation()).getType() != Material.AIR)
			return true;
		
		for(Entity e: entity.getWorld().getNearbyEntities(entity.getLocation().clone().add(-1, 0.6, -1), 2, 2, 2)){
			if(e.equals(player) || e.equals(entity))
				continue;
			
			CraftEntity ce = (CraftEntity) e;
			ce.getHandle().damageEntity(DamageSource.playerAttack(((CraftPlayer) player).getHandle()), 6);
			return true;
		}
		
		return false;
	}

}
