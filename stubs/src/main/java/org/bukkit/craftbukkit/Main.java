// Plays the Minecraft server's part for trying the plugin: loads the jar named by its argument, then acts as players and console.
package org.bukkit.craftbukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Main{
	/**
	 * Unlike CraftBukkit's Main, which reads its options and starts a whole server, this one loads
	 * a single plugin jar and runs a fixed script of commands, shots and clicks.
	 */
	public static void main(String[] args) throws Exception{
		CraftServer server = new CraftServer();
		server.loadPlugin(new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, Main.class.getClassLoader()));

		CraftWorld world = new CraftWorld();
		for(int x = -5; x <= 20; x++)
			for(int z = -5; z <= 5; z++)
				world.getBlockAt(x, -1, z).setType(Material.STAINED_CLAY);
		world.getBlockAt(6, 0, 0).setType(Material.STAINED_CLAY);
		world.getBlockAt(6, 1, 0).setType(Material.STAINED_CLAY);
		CraftPlayer player = new CraftPlayer("Steve", new Location(world, 0, 0, 0, -90, 0));

		server.dispatchCommand(player, "teeworlds");
		player.getMessages().clear();
		server.dispatchCommand(player, "teeworlds weapons");
		// The reply lists one weapon a line between its header and its footer.
		List<String> reply = new ArrayList<>(player.getMessages());
		List<String> weapons = reply.subList(1, reply.size() - 1);
		server.dispatchCommand(player, "teeworlds getweapon nothing");
		server.dispatchCommand(player, "teeworlds getweapon");
		server.dispatchCommand(server.getConsoleSender(), "teeworlds getweapon gun");

		ItemStack weapon = null;
		for(int i = 0; i < weapons.size(); i++){
			String name = ChatColor.stripColor(weapons.get(i)).trim();
			System.out.println("--- " + name);
			// A fresh target for each weapon, four blocks in front of the player.
			CraftPlayer target = new CraftPlayer("Alex", new Location(world, 4, 0, 0));
			server.dispatchCommand(player, "teeworlds getweapon " + name);
			weapon = player.getInventory().getItem(i);
			server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, weapon));
			server.tick(25);
			System.out.println("health of " + target.getHandle().getName() + ": " + target.getHandle().getHealth());
			target.remove();
		}

		System.out.println("--- clicks with the last weapon");
		player.setGameMode(GameMode.CREATIVE);
		show("right click", server, world, new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, weapon));
		show("click into an armor slot", server, world, new InventoryClickEvent(player, InventoryType.SlotType.ARMOR, weapon));
		show("drag over slot 39", server, world, new InventoryDragEvent(player, weapon, new HashSet<>(Arrays.asList(38, 39))));
	}

	private static void show(String what, CraftServer server, CraftWorld world, Event event){
		server.getPluginManager().callEvent(event);
		System.out.println(what + ": cancelled " + event.isCancelled());
		for(Entity entity: world.getEntities())
			if(entity instanceof Item)
				System.out.println("on the ground: " + ChatColor.stripColor(((Item) entity).getItemStack().getItemMeta().getDisplayName()));
	}
}
