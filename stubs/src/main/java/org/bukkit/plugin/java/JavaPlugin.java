// Stand-in for the Minecraft server's API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/**
 * A plugin's main class, which the server creates from plugin.yml, hands itself and enables.
 */
public abstract class JavaPlugin implements Plugin{
	private Server server;

	public final void init(Server server){
		this.server = server;
	}

	@Override
	public Server getServer(){
		return server;
	}

	/**
	 * @return the command that plugin.yml declares under this name, or null
	 */
	public PluginCommand getCommand(String name){
		return server.getPluginCommand(name);
	}

	public void onEnable(){
	}

	public void onDisable(){
	}
}
