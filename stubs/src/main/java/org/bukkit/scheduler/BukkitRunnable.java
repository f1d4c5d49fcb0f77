// Stand-in for the Minecraft server's API.
package org.bukkit.scheduler;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask{
	private boolean cancelled;

	/**
	 * Runs run() on the server's ticks from delay ticks on, every period ticks (0 counts as 1),
	 * until cancelled.
	 */
	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period){
		final long[] wait = {Math.max(1, delay)};
		((CraftServer) plugin.getServer()).schedule(() -> {
			if(!cancelled && --wait[0] <= 0){
				wait[0] = Math.max(1, period);
				run();
			}
			return !cancelled;
		});
		return this;
	}

	@Override
	public void cancel(){
		cancelled = true;
	}
}
