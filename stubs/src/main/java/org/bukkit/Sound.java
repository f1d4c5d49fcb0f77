// Stand-in for the Minecraft server's API.
package org.bukkit;

public enum Sound{
	ARROW_HIT, BLAZE_HIT, CHICKEN_EGG_POP, EXPLODE, FIZZ
}
