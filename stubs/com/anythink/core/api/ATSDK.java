// Stand-in for the TopOn ad SDK, which is not rebuilt here: a plain ad that lets the app run.
package com.anythink.core.api;

import java.util.Map;

/**
 * The SDK's global settings: keeps the custom map and the channel that it is given.
 */
public class ATSDK {
    public static Map<String, Object> customMap;
    public static String channel;

    public static void initCustomMap(Map<String, Object> map) {
        customMap = map;
    }

    public static void setChannel(String code) {
        channel = code;
    }
}
