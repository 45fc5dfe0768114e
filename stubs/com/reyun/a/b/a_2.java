// Stand-in for the Reyun tracking SDK, which is not rebuilt here: it logs the events it is given.
package com.reyun.a.b;

import android.util.Log;

/**
 * Tracks ad events.
 */
public class a_2 {
    private static final String TAG = "Reyun";

    /** An ad's play start. */
    public static void a(String className, String adSourceId, String extra) {
        Log.i(TAG, "play " + className + " " + adSourceId + " " + extra);
    }

    /** An ad's click. */
    public static void a(String className, String adSourceId) {
        Log.i(TAG, "click " + className + " " + adSourceId);
    }
}
