package com.beldaza.permission;

import java.util.List;

/**
 * The answer to one PermissionHelper request: exactly one of the two is called.
 */
public interface PermissionCallback {
    /**
     * Called when at least one permission was granted, even if others were denied.
     */
    void onGranted(List<String> permissionsGranted, boolean isAllGranted);

    void onDenied(List<String> permissionsDeniedForever, boolean isAllDeniedForever);
}
