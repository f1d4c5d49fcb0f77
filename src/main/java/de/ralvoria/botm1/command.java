package de.ralvoria.botm1;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor for the "teeworlds" command, set up in main.onEnable. Every reply is framed by a header
 * line and a footer line.
 */
public class command implements CommandExecutor{
	
	/**
	 * Der Befehl. (Wird hier verarbeitet!)
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		sender.sendMessage(
			ChatColor.YELLOW + "" + ChatColor.STRIKETHROUGH +"----------"
			+ "" + ChatColor.GOLD + "Teeworlds" +
			ChatColor.YELLOW + "" + ChatColor.STRIKETHROUGH + "----------");
		
		// The length check must come first: performCommand reads args[0] and would throw on an
		// empty array.
		if(args.length == 0 || !performCommand(sender, label, args)){
			sender.sendMessage(ChatColor.AQUA + " /" + label + " getweapon " + ChatColor.GRAY + "Gives you a weapon");
			sender.sendMessage(ChatColor.AQUA + " /" + label + " weapons " + ChatColor.GRAY + "Tells you the name of every weapon");
		}
		
		sender.sendMessage(
			ChatColor.YELLOW + "" + ChatColor.STRIKETHROUGH + "-----------------------------");
		// Always true, so Bukkit never adds its own usage message; help is printed above instead.
		return true;
	}
	
	/**
	 * Verarbeitet den Befehl (wird von der Methode ganz oben aufgerufen! Klappt der Befehl nicht, so wird
	 * in der obersten Methode die Hilfe angezeigt)
	 * 
	 * @param sender Der Player oder die Konsole
	 * @param label Die Art, wie du dem Befehl aufgerufen hast
	 * @param args Die Art, wie der Spieler den Befehl aufgerufen hat
	 * @return Ob der Befehl verarbeitet wurde
	 */
	private boolean performCommand(CommandSender sender, String label, String[] args){
		// Safe only because onCommand calls this with at least one argument.
		String arg = args[0];
		
		//GetWeapon
		if(arg.equalsIgnoreCase("getweapon")){
			if(sender instanceof Player){
				if(args.length >= 2){
					final WeaponType type = WeaponType.byString(args[1]);
					
					if(type != null){
						final Player player = (Player) sender;
						
						player.getInventory().addItem(type.buildSkull());
						sender.sendMessage(
							ChatColor.GREEN + " Gave you the weapon " + 
								ChatColor.DARK_GREEN + type.name());
						
					}else
						sender.sendMessage(
							ChatColor.RED + " There's no weapon called " +
								ChatColor.DARK_RED + args[1].toLowerCase() + 
								ChatColor.RED + "!");
				}else
					sender.sendMessage(
						ChatColor.DARK_AQUA + " Usage: " + 
							ChatColor.AQUA + "/" + label + " getweapon <weapon name>");
				// True even after the usage or unknown-weapon message, so the help list is not
				// added. A console sender falls through to false and gets the error plus the help.
				return true;
			}else
				sender.sendMessage(
					ChatColor.RED + " This command works only as an player!");
		
		//Waffen Liste
		}else if(arg.equalsIgnoreCase("weapons")){
			// Lists the enum constant names, which are exactly what byString accepts for
			// getweapon.
			for(WeaponType type: WeaponType.values())
				sender.sendMessage(ChatColor.AQUA + " " + type.name());
			return true;
		}
		
		return false;
	}

}
