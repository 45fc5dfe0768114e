// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.core.b;

import java.util.Map;

/**
 * The SDK's global settings: keeps the custom map and the channel that it is given.
 */
public class n {
    public static Map<String, Object> customMap;
    public static String channel;

    public static void a(Map<String, Object> map) {
        customMap = map;
    }

    public static void a(String code) {
        channel = code;
    }
}
