// Stand-in for the Minecraft server's API.
package net.minecraft.server.v1_8_R3;

/**
 * The server side of an entity: its health, 20 at first, and whether it is dead.
 */
public class Entity{
	private final String name;
	private float health = 20;
	public boolean dead;

	public Entity(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public float getHealth(){
		return health;
	}

	/**
	 * Takes the amount off the health; at 0 the entity dies.
	 */
	public boolean damageEntity(DamageSource source, float amount){
		health -= amount;
		System.out.println(source.getEntity().getName() + " hurt " + name + " by " + amount + ", health " + health);
		if(health <= 0)
			dead = true;
		return true;
	}
}
