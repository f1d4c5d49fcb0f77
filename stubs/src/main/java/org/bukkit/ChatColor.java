// Stand-in for the Minecraft server's API.
package org.bukkit;

public enum ChatColor{
	DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'),
	WHITE('f'), STRIKETHROUGH('m');

	private final char code;

	ChatColor(char code){
		this.code = code;
	}

	/**
	 * @return the code as it stands in a chat line
	 */
	@Override
	public String toString(){
		return "\u00A7" + code;
	}

	public static String stripColor(String line){
		return line.replaceAll("\u00A7.", "");
	}
}
