/*
 * Stand-in for the cocos2d-x Lua bridge: no Lua runs here, so it keeps what each Lua function id
 * received, and which ids were released.
 */
package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Cocos2dxLuaJavaBridge {
	public static final Map<Integer, String> received = new HashMap<Integer, String>();
	public static final Set<Integer> released = new HashSet<Integer>();

	/**
	 * Only records here; cocos2d-x calls the Lua function natively.
	 */
	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		received.put(luaFunctionId, value);
		return 0;
	}

	public static int releaseLuaFunction(int luaFunctionId) {
		released.add(luaFunctionId);
		return 0;
	}
}
