/*
 * Fires a rifle beam that spawns no entity. A scheduler task moves a Location forward by one unit
 * view vector per run, shows coloured dust there, and damages the first nearby entity other than
 * the shooter by 8, which ends the beam. A non-air block at the current point reverses the
 * direction instead. The running flag takes the place of the entity checks the other ammo types
 * use.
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
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * 
 * Diese Klasse ist für die Rifle zuständig.
 *
 */
public class Rifle extends Ammo {
	
	private Vector vector;
	private BukkitRunnable task;
	private int currentLength = 0;
	private boolean running = true;
	
	/**
	 * Erstellt einen neuen Schuss
	 * @param player Der Player, von dem der Schuss ausging
	 * @param maxLength Die maximale länge der Munition (bis sie sich selbst weg macht)
	 * @param updateSpeed Die update Geschwindigkeit
	 */
	public Rifle(final Player player, final int maxLength, int updateSpeed){
		main.playSound(player.getLocation(), Sound.FIZZ, true);
		this.vector = player.getLocation().getDirection();
		
		//Run
		this.task = new BukkitRunnable(){
			// Starts 1 block above the player's feet. It is a field of the task so the position
			// persists between runs.
			Location loc = player.getLocation().clone().add(0, 1, 0);
			
			@Override
			public void run(){
				if(currentLength < maxLength){
					//Trifft der Strahl einen Block, wird die Richtung umgekehrt
					if(loc.getBlock().getType() != Material.AIR){
						double x = vector.getX();
						double y = vector.getY();
						double z = vector.getZ();
						
						// These if/else pairs negate every non-zero component and leave zeros as
						// they are. For example, (0.6, 0, 0.8) becomes (-0.6, 0, -0.8), and the
						// beam steps back the way it came.
						if(x > 0)
							x = -x;
						else if(x < 0)
							x = -x;
						
						if(y > 0)
							y = -y;
						else if(y < 0)
							y = -y;
						
						if(z > 0)
							z = -z;
						else if(z < 0)
							z = -z;
						
						vector.setX(x);
						vector.setY(y);
						vector.setZ(z);
					}
					
					// add changes loc in place. A reversal changes the vector field itself, so
					// later runs keep the new direction.
					loc = loc.add(vector);
					player.getWorld().playEffect(loc, Effect.COLOURED_DUST, 2);
					currentLength++;
					
					if(checkCollision(loc, player))
						remove();
				}else
					remove();
			}
		};
		this.task.runTaskTimer(main.plugin, updateSpeed, 0);
	}
	
	@Override
	public List<Entity> getEntities(){
		// The beam has no entity, so this list is empty but never null.
		return new ArrayList<Entity>();
	}
	
	@Override
	public boolean exists(){
		return running;
	}
	
	@Override
	public boolean remove(){
		if(exists()){
			// Cleared before cancelling, so a second call returns false.
			running = false;
			task.cancel();
			return true;
		}
		
		return false;
	}
	
	private boolean checkCollision(Location loc, Player player){
		// Uses a box with a half-extent of 0.2 around the current point of the beam.
		for(Entity e: loc.getWorld().getNearbyEntities(loc, 0.2, 0.2, 0.2)){
			if(e.equals(player))
				continue;
			
			CraftEntity ce = (CraftEntity) e;
			ce.getHandle().damageEntity(DamageSource.playerAttack(((CraftPlayer) player).getHandle()), 8);
			return true;
		}
		
		return false;
	}

}
