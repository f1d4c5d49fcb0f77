// Stand-in for the Minecraft server's API.
package org.bukkit.event;

/**
 * Every event of this stand-in can be cancelled by a handler.
 */
public abstract class Event{
	private boolean cancelled;

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
