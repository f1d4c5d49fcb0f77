// Stand-in for the Minecraft server's API.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Blocks by whole coordinates, air until set, and the entities in the world.
 */
public class CraftWorld implements World{
	private final Map<List<Integer>, Material> blocks = new HashMap<>();
	private final List<CraftEntity> entities = new ArrayList<>();

	public void addEntity(CraftEntity entity){
		entities.add(entity);
	}

	/**
	 * @return the entities that are not dead
	 */
	public List<Entity> getEntities(){
		List<Entity> live = new ArrayList<>();
		for(CraftEntity entity: entities)
			if(!entity.isDead())
				live.add(entity);
		return live;
	}

	@Override
	public Collection<Entity> getNearbyEntities(Location loc, double x, double y, double z){
		List<Entity> found = getEntities();
		found.removeIf(entity -> !((CraftEntity) entity).meets(loc, x, y, z));
		return found;
	}

	@Override
	public Block getBlockAt(Location loc){
		return getBlockAt((int) Math.floor(loc.getX()), (int) Math.floor(loc.getY()), (int) Math.floor(loc.getZ()));
	}

	public Block getBlockAt(int x, int y, int z){
		List<Integer> key = Arrays.asList(x, y, z);
		return new Block(){
			@Override
			public Material getType(){
				return blocks.getOrDefault(key, Material.AIR);
			}

			@Override
			public void setType(Material type){
				blocks.put(key, type);
			}
		};
	}

	@Override
	public Entity spawnEntity(Location loc, EntityType type){
		// Bukkit's World spawns many entity types; this stub makes armor stands only.
		if(type != EntityType.ARMOR_STAND)
			throw new UnsupportedOperationException("this stand-in spawns armor stands only");
		return new CraftArmorStand(loc);
	}

	@Override
	public Item dropItem(Location loc, ItemStack item){
		System.out.println("dropped an item at " + loc);
		return new CraftItem(loc, item.clone());
	}

	@Override
	public void playSound(Location loc, Sound sound, float volume, float pitch){
		System.out.println("sound " + sound + " at " + loc + ", pitch " + pitch);
	}

	@Override
	public void playEffect(Location loc, Effect effect, int data){
		System.out.println("effect " + effect + " at " + loc);
	}
}
