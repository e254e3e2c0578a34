/*
 * Works out which requested permissions are missing and reports all as granted at once if none
 * are. Otherwise a headless fragment opens the all-files settings page first and then asks for the
 * rest at runtime, reporting granted and denied lists.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XXPermissions (not served here). All-files access goes through the system settings
 * page; other permissions through the runtime request. A headless fragment takes the answer.
 */
public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public XXPermissions permission(String... names) {
        for (String name : names) permissions.add(name);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(activity, p)) missing.add(p);
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.setup(permissions, missing, callback);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commitNowAllowingStateLoss();
    }

    /** Asks the system, then reports the granted and refused permissions. */
    public static class RequestFragment extends Fragment {
        private List<String> all;
        private List<String> missing;
        private OnPermissionCallback callback;

        void setup(List<String> all, List<String> missing, OnPermissionCallback callback) {
            this.all = all;
            this.missing = missing;
            this.callback = callback;
        }

        @Override
        public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) return;
            if (missing.contains(Permission.MANAGE_EXTERNAL_STORAGE)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName()));
                startActivityForResult(intent, 1025);
            } else {
                requestPermissions(missing.toArray(new String[0]), 1026);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            List<String> rest = new ArrayList<>(missing);
            rest.remove(Permission.MANAGE_EXTERNAL_STORAGE);
            if (!rest.isEmpty() && isGranted(requireContext(), Permission.MANAGE_EXTERNAL_STORAGE)) {
                requestPermissions(rest.toArray(new String[0]), 1026);
            } else {
                answer();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            answer();
        }

        private void answer() {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String p : all) (isGranted(requireContext(), p) ? granted : denied).add(p);
            OnPermissionCallback cb = callback;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // never is always false here, unlike XXPermissions, which passes true for permanently
            // denied permissions.
            if (!granted.isEmpty()) cb.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) cb.onDenied(denied, false);
        }
    }
}
