/*
 * Drives the plugin end to end through the stub server: each test loads it from plugin.yml, sends
 * commands as a player or as the console, fires click and inventory events, and advances ticks so
 * that scheduled shots fly. Both players start with 20 health, so each weapon's damage shows up as
 * a health check, such as 20 minus 2 for the gun. The helpers run, give, call and fire wrap
 * command dispatch, the inventory lookup, event delivery and the 25-tick wait. The world's list of
 * live entities shows which projectiles still exist. JUnit makes a new instance for each test, so
 * the server, world and players start fresh every time.
 */
package de.ralvoria.botm1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.ralvoria.botm1.ammo.Ammo;
import de.ralvoria.botm1.ammo.Grenade;
import de.ralvoria.botm1.ammo.Gun;
import de.ralvoria.botm1.ammo.Rifle;
import de.ralvoria.botm1.ammo.Shotgun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.junit.Before;
import org.junit.Test;

/**
 * Loads the plugin from plugin.yml on the stand-in server and acts as the server does: a shooter at
 * the origin looks along +x at a target four blocks away.
 */
public class TeeworldsTest{
	/**
	 * The header at index 0 and the footer at index 3 also frame the shorter replies that framed
	 * builds; the two middle lines are the help text itself.
	 */
	private static final List<String> HELP = Arrays.asList("----------Teeworlds----------",
		"/teeworlds getweapon Gives you a weapon", "/teeworlds weapons Tells you the name of every weapon",
		"-----------------------------");

	private final CraftServer server = new CraftServer();
	private final CraftWorld world = new CraftWorld();
	/**
	 * In the stub Location, a yaw of -90 points the look along +x, straight at the target.
	 */
	private final CraftPlayer shooter = new CraftPlayer("Shooter", new Location(world, 0, 0, 0, -90, 0));
	/**
	 * Not final, because onlyOccludingBlocksStopAPellet puts a fresh target in place after the
	 * first one has been killed.
	 */
	private CraftPlayer target = new CraftPlayer("Target", new Location(world, 4, 0, 0));
	private Plugin plugin;

	@Before
	public void load() throws Exception{
		// Runs before every test, so each test gets a newly enabled plugin on this instance's
		// server.
		plugin = server.loadPlugin(getClass().getClassLoader());
	}

	/**
	 * Removes the § colour codes and the surrounding spaces, so replies compare as plain text with
	 * HELP.
	 */
	private static List<String> strip(List<String> messages){
		List<String> lines = new ArrayList<>();
		for(String message: messages)
			lines.add(ChatColor.stripColor(message).trim());
		return lines;
	}

	private List<String> run(String line){
		// Cleared first, so the result holds only this command's reply.
		shooter.getMessages().clear();
		server.dispatchCommand(shooter, line);
		return strip(shooter.getMessages());
	}

	private List<String> framed(String line){
		return Arrays.asList(HELP.get(0), line, HELP.get(3));
	}

	private ItemStack give(String weapon){
		server.dispatchCommand(shooter, "teeworlds getweapon " + weapon);
		// Slot 0 holds the first item given in this test, because the stub inventory appends each
		// new item. Each test therefore gives only one kind of weapon, and a repeated give returns
		// that first one.
		return shooter.getInventory().getItem(0);
	}

	/**
	 * Passes the event to every registered handler and returns it, so a test can check isCancelled
	 * inline.
	 */
	private <E extends Event> E call(E event){
		server.getPluginManager().callEvent(event);
		return event;
	}

	/**
	 * @return the target's health 25 ticks after a left click with the weapon
	 */
	private float fire(String weapon){
		// A left click with a weapon must be cancelled. Twenty-five ticks is long enough for every
		// shot to end by itself, as shotsEndTheirFlightAndAreRemovedOnce shows.
		assertTrue(call(new PlayerInteractEvent(shooter, Action.LEFT_CLICK_AIR, give(weapon))).isCancelled());
		server.tick(25);
		return health(target);
	}

	private float health(CraftPlayer player){
		return player.getHandle().getHealth();
	}

	@Test
	public void enableSetsThePluginAndTheCommandExecutor(){
		assertSame(plugin, main.plugin);
		assertTrue(server.getPluginCommand("teeworlds").getExecutor() instanceof command);
	}

	@Test
	public void helpForNoOrAnUnknownArgument(){
		assertEquals(HELP, run("teeworlds"));
		assertEquals(HELP, run("teeworlds nothing"));
	}

	@Test
	public void weaponsListsEveryWeapon(){
		assertEquals(Arrays.asList(HELP.get(0), "Gun", "Shotgun", "Grenade", "Rifle", HELP.get(3)), run("teeworlds weapons"));
	}

	@Test
	public void getWeaponGivesTheHeadForANameInAnyCase(){
		// The name matches in any case: "gUN" is answered with the canonical "Gun".
		assertEquals(framed("Gave you the weapon Gun"), run("teeworlds getweapon gUN"));
		ItemStack head = shooter.getInventory().getItem(0);
		assertEquals(Material.SKULL_ITEM, head.getType());
		// Data value 3 is the player-head kind of skull.
		assertEquals(3, head.getDurability());
		assertEquals(ChatColor.WHITE + "Gun", head.getItemMeta().getDisplayName());
		assertEquals("HeadGun", ((SkullMeta) head.getItemMeta()).getOwner());
	}

	@Test
	public void getWeaponRefusesUnknownMissingNamesAndTheConsole(){
		// The unknown name is echoed in lower case: "Nothing" comes back as "nothing".
		assertEquals(framed("There's no weapon called nothing!"), run("teeworlds getweapon Nothing"));
		assertEquals(framed("Usage: /teeworlds getweapon <weapon name>"), run("teeworlds getweapon"));
		server.dispatchCommand(server.getConsoleSender(), "teeworlds getweapon gun");
		// The console gets the refusal just after the header, followed by both help lines, so the
		// whole help text is sent around it.
		List<String> expected = new ArrayList<>(HELP);
		expected.add(1, "This command works only as an player!");
		assertEquals(expected, strip(server.getConsoleSender().getMessages()));
	}

	@Test
	public void gunHitsTheFirstEntityForTwo(){
		// 20 minus 2 leaves 18. The shooter is untouched, and with the bullet gone only the two
		// players are still live.
		assertEquals(18, fire("gun"), 0);
		assertEquals(20, health(shooter), 0);
		assertEquals(Arrays.asList(shooter, target), world.getEntities());
	}

	@Test
	public void gunBulletIsASmallInvisibleStandStoppedByABlock(){
		world.getBlockAt(2, 0, 0).setType(Material.STAINED_CLAY);
		call(new PlayerInteractEvent(shooter, Action.LEFT_CLICK_BLOCK, give("Gun")));
		// Index 2 is the bullet, because the shooter and the target were added to the world before
		// it.
		CraftArmorStand bullet = (CraftArmorStand) world.getEntities().get(2);
		assertTrue(bullet.isSmall() && !bullet.isVisible());
		server.tick(25);
		// The block at x = 2 stops the bullet short of the target at x = 4, so the bullet dies and
		// the target keeps all 20.
		assertTrue(bullet.isDead());
		assertEquals(20, health(target), 0);
	}

	@Test
	public void shotgunFiresFivePelletsOfFourEach(){
		call(new PlayerInteractEvent(shooter, Action.LEFT_CLICK_AIR, give("shotgun")));
		// The shooter, the target and five pellets make 7 live entities.
		assertEquals(7, world.getEntities().size());
		server.tick(25);
		// Five pellets at 4 each take exactly 20, which kills the target, so only the shooter
		// stays live.
		assertEquals(0, health(target), 0);
		assertEquals(Collections.singletonList(shooter), world.getEntities());
		// speed is blocks per tick along the aim
		Shotgun shot = new Shotgun(shooter, 8, 1, 2);
		server.tick(1);
		assertEquals(2, shot.getEntities().get(0).getLocation().getX(), 0.2);
	}

	/**
	 * Builds a wall of the material across the pellets' path, two blocks thick.
	 */
	private void wall(Material type){
		// Covers x 1 to 2 and y -1 to 1 at z = 0, which lies between the shooter at x = 0 and the
		// target at x = 4.
		for(int x = 1; x <= 2; x++)
			for(int y = -1; y <= 1; y++)
				world.getBlockAt(x, y, 0).setType(type);
	}

	@Test
	public void onlyOccludingBlocksStopAPellet(){
		// SKULL_ITEM is not occluding in the stub Material, so the pellets pass through and still
		// deal the full 20.
		wall(Material.SKULL_ITEM);
		assertEquals(0, fire("shotgun"), 0);
		// The old target died at 0 health, so a new one stands in the same place; the wood wall
		// then overwrites the skull blocks.
		target = new CraftPlayer("Target", new Location(world, 4, 0, 0));
		wall(Material.WOOD);
		assertEquals(20, fire("shotgun"), 0);
	}

	@Test
	public void grenadeHitsInFlightAndItsBlastHurtsTheShooterToo(){
		// The target loses 12 and the shooter loses 6 from the same blast.
		assertEquals(8, fire("grenade"), 0);
		assertEquals(14, health(shooter), 0);
	}

	@Test
	public void grenadeExplodesOnABlock(){
		// With the target removed, only the block at (2, 2, 0) can end the flight, and the shooter
		// still loses 6.
		target.remove();
		world.getBlockAt(2, 2, 0).setType(Material.STAINED_CLAY);
		fire("grenade");
		assertEquals(14, health(shooter), 0);
	}

	@Test
	public void rifleBeamHitsForEight(){
		// 8 damage takes 20 down to 12, and the shooter takes nothing.
		assertEquals(12, fire("rifle"), 0);
		assertEquals(20, health(shooter), 0);
	}

	@Test
	public void rifleBeamTurnsBackAtABlock(){
		// The target now stands behind the shooter. The block at (6, 1, 0) lies on the eye line,
		// since the eye height of 1.8 × 0.9 = 1.62 floors to row 1. The beam must therefore turn
		// there and travel back past x = 0 to hit the target for 8.
		target.teleport(new Location(world, -3, 0, 0));
		world.getBlockAt(6, 1, 0).setType(Material.STAINED_CLAY);
		assertEquals(12, fire("rifle"), 0);
	}

	@Test
	public void rightClickWithAWeaponOnlyIsCancelled(){
		assertTrue(call(new PlayerInteractEvent(shooter, Action.RIGHT_CLICK_AIR, give("grenade"))).isCancelled());
		assertTrue(call(new PlayerInteractEvent(shooter, Action.RIGHT_CLICK_BLOCK, give("grenade"))).isCancelled());
		ItemStack clay = new ItemStack(Material.STAINED_CLAY, 1, (short) 0);
		// With an ordinary block in hand, neither a right click nor a left click is cancelled.
		assertFalse(call(new PlayerInteractEvent(shooter, Action.RIGHT_CLICK_BLOCK, clay)).isCancelled());
		assertFalse(call(new PlayerInteractEvent(shooter, Action.LEFT_CLICK_AIR, clay)).isCancelled());
		// Only two live entities remain, so no click in this test spawned a shot, not even the
		// cancelled right clicks.
		assertEquals(2, world.getEntities().size());
	}

	private List<String> drops(){
		List<String> names = new ArrayList<>();
		for(Entity entity: world.getEntities())
			if(entity instanceof Item)
				names.add(((Item) entity).getItemStack().getItemMeta().getDisplayName());
		return names;
	}

	@Test
	public void weaponCannotBeWornAndDropsACopyInCreative(){
		ItemStack rifle = give("rifle");
		// In survival mode, clicking a weapon into an armor slot is cancelled without dropping
		// anything.
		assertTrue(call(new InventoryClickEvent(shooter, SlotType.ARMOR, rifle)).isCancelled());
		assertEquals(Collections.emptyList(), drops());
		assertFalse(call(new InventoryClickEvent(shooter, SlotType.CONTAINER, rifle)).isCancelled());
		// This survival drag covers slots 36 and 38 and is let through; the creative drag below
		// also covers 39.
		assertFalse(call(new InventoryDragEvent(shooter, rifle, new HashSet<>(Arrays.asList(36, 38)))).isCancelled());
		shooter.setGameMode(GameMode.CREATIVE);
		assertTrue(call(new InventoryClickEvent(shooter, SlotType.ARMOR, rifle)).isCancelled());
		assertTrue(call(new InventoryDragEvent(shooter, rifle, new HashSet<>(Arrays.asList(38, 39)))).isCancelled());
		// Each cancelled creative attempt, the click and the drag, drops one copy, which gives two
		// named drops.
		assertEquals(Arrays.asList(ChatColor.WHITE + "Rifle", ChatColor.WHITE + "Rifle"), drops());
		ItemStack clay = new ItemStack(Material.STAINED_CLAY, 1, (short) 0);
		// An ordinary block may go into an armor slot by either a click or a drag.
		assertFalse(call(new InventoryClickEvent(shooter, SlotType.ARMOR, clay)).isCancelled());
		assertFalse(call(new InventoryDragEvent(shooter, clay, Collections.singleton(39))).isCancelled());
	}

	@Test
	public void weaponTypeLookups(){
		// The name lookup ignores case and gives null for an unknown name and for null.
		assertEquals(WeaponType.Shotgun, WeaponType.byString("SHOTgun"));
		assertNull(WeaponType.byString("knife"));
		assertNull(WeaponType.byString(null));
		for(WeaponType type: WeaponType.values())
			assertEquals(type, WeaponType.valueOf(type.buildSkull()));
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		// Neither a plain player head without meta, nor one that main.getItemStack names Gun,
		// counts as a weapon.
		assertNull(WeaponType.valueOf(head));
		assertNull(WeaponType.valueOf(main.getItemStack(head, "Gun")));
		assertNull(WeaponType.valueOf((ItemStack) null));
	}

	@Test
	public void shotsEndTheirFlightAndAreRemovedOnce(){
		// Removed so that nothing gets hit and every shot has to end by its own course.
		target.remove();
		List<Supplier<Ammo>> weapons = Arrays.asList(() -> new Gun(shooter, 7, 1, 2), () -> new Shotgun(shooter, 8, 1, 1),
			() -> new Grenade(shooter, 20, 1, 1), () -> new Rifle(shooter, 20, 1));
		// The entities each shot starts with: one for the gun, five pellets for the shotgun, one
		// for the grenade and none for the rifle beam.
		int[] entities = {1, 5, 1, 0};
		for(int i = 0; i < entities.length; i++){
			Ammo shot = weapons.get(i).get();
			assertEquals(entities[i], shot.getEntities().size());
			// The first remove reports true; a second call reports false.
			assertTrue(shot.remove());
			assertFalse(shot.remove());
			// A second shot of the same kind is left to run for 25 ticks. It must end by itself,
			// after which remove has nothing left to remove.
			shot = weapons.get(i).get();
			server.tick(25);
			assertFalse(shot.exists());
			assertFalse(shot.remove());
		}
		// All eight shots are gone, so only the shooter is still live.
		assertEquals(Collections.singletonList(shooter), world.getEntities());
	}
}
