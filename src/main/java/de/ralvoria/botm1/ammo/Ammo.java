package de.ralvoria.botm1.ammo;

import java.util.List;

import org.bukkit.entity.Entity;

/**
 * A fired shot. remove() returns false once the shot is gone, so calling it again does nothing.
 */
public abstract class Ammo {
	
	/**
	 * 
	 * @return Alle Entities die von dieser Munition verwendet werden. Kann auch eine Liste von einer ArmorStand sein. Die Liste kann auch nie NULL sein.
	 */
	public abstract List<Entity> getEntities();
	
	/**
	 * 
	 * @return Existiert die Munition noch?
	 */
	public abstract boolean exists();
	
	/**
	 * 
	 * @return Wurde die Muniton erfolgreich gelöscht?
	 */
	public abstract boolean remove();

}
