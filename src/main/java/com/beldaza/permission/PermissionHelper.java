/*
 * Collects permission names through a chained builder and answers them through a
 * PermissionCallback. request calls back at once when every name is already granted; otherwise it
 * adds a RequestFragment to the activity. The fragment asks the system in its onCreate, splits the
 * reply into granted and denied names, removes itself and then calls the callback. Helper and
 * fragment share the same list object.
 */
package com.beldaza.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system for runtime permissions through a headless fragment, so the activity does not
 * have to forward onRequestPermissionsResult.
 */
public class PermissionHelper {
    private static final String TAG = "PermissionHelper";
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper permission(String permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * True only when every permission is granted.
     */
    public static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request(PermissionCallback callback) {
        // An empty list counts as granted: isGranted loops over nothing and returns true, so
        // onGranted gets the empty list and true.
        if (isGranted(activity, permissions.toArray(new String[0]))) {
            callback.onGranted(permissions, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state; TAG only labels the fragment in the manager.
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Asks once when it is created and reports the answer to the callback, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        List<String> permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // Starts true and is cleared by any denied name that still gets a rationale, so
            // "forever" means that no denied permission would show one.
            boolean deniedForever = true;
            for (int k = 0; k < names.length; k++) {
                if (results[k] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[k]);
                } else {
                    denied.add(names[k]);
                    deniedForever &= !shouldShowRequestPermissionRationale(names[k]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Any grant wins: with one name granted and one denied, onGranted gets the granted
            // name with false. onDenied is called only when nothing was granted, which includes an
            // empty reply.
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            } else {
                callback.onDenied(denied, deniedForever);
            }
        }
    }
}
