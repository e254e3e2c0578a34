/*
 * Receives the granted and the denied lists.
 */
package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions (not served here): the answer to a request. */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
