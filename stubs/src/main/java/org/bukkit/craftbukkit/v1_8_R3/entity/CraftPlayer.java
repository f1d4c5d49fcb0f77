// Stand-in for the Minecraft server's API.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftEntity implements Player{
	private final List<String> messages = new ArrayList<>();
	private final List<ItemStack> items = new ArrayList<>();
	private GameMode gameMode = GameMode.SURVIVAL;

	public CraftPlayer(String name, Location location){
		super(location, EntityType.PLAYER, new EntityPlayer(name), 0.6, 1.8);
	}

	@Override
	public EntityPlayer getHandle(){
		return (EntityPlayer) super.getHandle();
	}

	@Override
	public void sendMessage(String message){
		System.out.println("[to " + getHandle().getName() + "] " + ChatColor.stripColor(message));
		messages.add(message);
	}

	public List<String> getMessages(){
		return messages;
	}

	@Override
	public PlayerInventory getInventory(){
		return new PlayerInventory(){
			@Override
			public HashMap<Integer, ItemStack> addItem(ItemStack... stacks){
				for(ItemStack stack: stacks)
					items.add(stack.clone());
				return new HashMap<>();
			}

			@Override
			public ItemStack getItem(int index){
				return items.get(index);
			}
		};
	}

	@Override
	public GameMode getGameMode(){
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode){
		this.gameMode = mode;
	}
}
