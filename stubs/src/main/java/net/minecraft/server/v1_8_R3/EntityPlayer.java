// Stand-in for the Minecraft server's API.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer extends EntityHuman{
	public EntityPlayer(String name){
		super(name);
	}
}
