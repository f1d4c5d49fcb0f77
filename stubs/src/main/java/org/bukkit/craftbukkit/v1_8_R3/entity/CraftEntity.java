// Stand-in for the Minecraft server's API.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * An entity in a world, with a box width wide and height tall from its feet, and its server-side
 * handle, which keeps its health.
 */
public class CraftEntity implements Entity{
	private final EntityType type;
	private final net.minecraft.server.v1_8_R3.Entity handle;
	private Location location;
	protected double width, height;

	public CraftEntity(Location location, EntityType type, net.minecraft.server.v1_8_R3.Entity handle, double width, double height){
		this.location = location.clone();
		this.type = type;
		this.handle = handle;
		this.width = width;
		this.height = height;
		((CraftWorld) location.getWorld()).addEntity(this);
	}

	public net.minecraft.server.v1_8_R3.Entity getHandle(){
		return handle;
	}

	/**
	 * @return whether its box meets the box loc ± (x, y, z)
	 */
	public boolean meets(Location loc, double x, double y, double z){
		return Math.abs(location.getX() - loc.getX()) < x + width / 2 && Math.abs(location.getZ() - loc.getZ()) < z + width / 2
			&& location.getY() < loc.getY() + y && location.getY() + height > loc.getY() - y;
	}

	@Override
	public Location getLocation(){
		return location.clone();
	}

	public Location getEyeLocation(){
		return getLocation().add(0, height * 0.9, 0);
	}

	@Override
	public World getWorld(){
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location location){
		this.location = location.clone();
		return true;
	}

	@Override
	public void remove(){
		handle.dead = true;
	}

	@Override
	public boolean isDead(){
		return handle.dead;
	}

	@Override
	public EntityType getType(){
		return type;
	}
}
