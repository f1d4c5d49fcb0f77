// Stand-in for the Minecraft server's API.
package net.minecraft.server.v1_8_R3;

public class DamageSource{
	private final EntityHuman entity;

	private DamageSource(EntityHuman entity){
		this.entity = entity;
	}

	/**
	 * @return damage dealt by this player
	 */
	public static DamageSource playerAttack(EntityHuman attacker){
		return new DamageSource(attacker);
	}

	public EntityHuman getEntity(){
		return entity;
	}
}
