/*
 * Names only the all-files permission.
 */
package com.hjq.permissions;

/** Stand-in for XXPermissions (not served here): the permission names the app asks for. */
public final class Permission {
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
}
