// Stand-in for the Minecraft server's API.
package net.minecraft.server.v1_8_R3;

public class EntityHuman extends Entity{
	public EntityHuman(String name){
		super(name);
	}
}
