package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine, the host that loads the plug-in: it is not rebuilt. Each message
 * the plug-in sends to a game object is printed on one line and kept in {@link #messages} as
 * "object.method(argument)", where the example and the tests read it.
 */
public class UnityPlayer {
	public static final List<String> messages = new ArrayList<String>();

	/**
	 * Unity delivers this call to the game object; here it is only recorded.
	 */
	public static void UnitySendMessage(String gameObject, String method, String argument) {
		String message = gameObject + "." + method + "(" + argument + ")";
		System.out.println("Unity message: " + message);
		messages.add(message);
	}
}
