// Stand-in for the Reyun tracking SDK, which is not rebuilt here: it logs the events it is given.
package com.reyun.tracking.sdk;

import android.util.Log;

/**
 * Tracks ad events.
 */
public class Tracking {
    private static final String TAG = "Reyun";

    public static void setAdShow(String adPlatform, String adId, String fill) {
        Log.i(TAG, "show " + adPlatform + " " + adId + " " + fill);
    }

    public static void setAdClick(String adPlatform, String adId) {
        Log.i(TAG, "click " + adPlatform + " " + adId);
    }
}
