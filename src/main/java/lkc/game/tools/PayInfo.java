/*
 * Packs an item alias and description into a two-entry map under fixed keys, and reads them back.
 * The getters only find values in maps built with these same keys.
 */
package lkc.game.tools;

import java.util.HashMap;
import java.util.Map;

public class PayInfo {

	/**
	 * 当做StringList用
	 */
	public static Map<String, String> EGameGetMap(String alias, String desc) {
		// A new map per call, so null arguments are stored as null values and read back as null.
		Map<String, String> map = new HashMap<String, String>();
		map.put("toolsAlias", alias);
		map.put("toolsDesc", desc);
		return map;
	}
	
	public static String EGameGetAlias(Map<String, String > map){
		return map.get("toolsAlias");
	}

	public static String EGameGetDesc(Map<String, String > map){
		return map.get("toolsDesc");
	}
}
