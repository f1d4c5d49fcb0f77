// Stand-in for the Minecraft server's API.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: loads plugins, dispatches their commands, hands on events and runs tasks on ticks.
 */
public class CraftServer implements Server, PluginManager{
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Consumer<Event>> handlers = new ArrayList<>();
	private final List<BooleanSupplier> tasks = new ArrayList<>();
	private final Console console = new Console();

	/**
	 * Reads plugin.yml from the loader, creates the main class it names, makes its commands and
	 * enables it.
	 */
	public Plugin loadPlugin(ClassLoader loader) throws Exception{
		Map<String, Object> description;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")){
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this);
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		if(declared != null)
			for(Object name: declared.keySet())
				commands.put((String) name, new PluginCommand());
		plugin.onEnable();
		return plugin;
	}

	@Override
	public PluginManager getPluginManager(){
		return this;
	}

	@Override
	public PluginCommand getPluginCommand(String name){
		return commands.get(name);
	}

	public Console getConsoleSender(){
		return console;
	}

	/**
	 * Runs a typed command line, such as "teeworlds getweapon gun", as the sender.
	 *
	 * @return false when no plugin declares the command
	 */
	public boolean dispatchCommand(CommandSender sender, String line){
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0]);
		return command != null && command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin){
		for(Method method: listener.getClass().getDeclaredMethods())
			if(method.isAnnotationPresent(EventHandler.class)){
				method.setAccessible(true);
				Class<?> accepted = method.getParameterTypes()[0];
				handlers.add(event -> {
					if(accepted.isInstance(event))
						try{
							method.invoke(listener, event);
						}catch(ReflectiveOperationException e){
							throw new IllegalStateException(e);
						}
				});
			}
	}

	@Override
	public void callEvent(Event event){
		handlers.forEach(handler -> handler.accept(event));
	}

	/**
	 * @param task run once a tick until it returns false
	 */
	public void schedule(BooleanSupplier task){
		tasks.add(task);
	}

	public void tick(int ticks){
		for(int i = 0; i < ticks; i++)
			for(BooleanSupplier task: new ArrayList<>(tasks))
				if(!task.getAsBoolean())
					tasks.remove(task);
	}

	public static class Console implements CommandSender{
		private final List<String> messages = new ArrayList<>();

		@Override
		public void sendMessage(String message){
			System.out.println("[to console] " + ChatColor.stripColor(message));
			messages.add(message);
		}

		public List<String> getMessages(){
			return messages;
		}
	}
}
