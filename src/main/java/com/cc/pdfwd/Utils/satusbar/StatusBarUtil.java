/*
 * Adjusts the status bar through window flags and the system-UI visibility bits on the decor view.
 * Each call keeps the existing bits and only adds or removes its own.
 */
package com.cc.pdfwd.Utils.satusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：透明状态栏，深色或浅色状态栏文字。
 */
public class StatusBarUtil {

    /**
     * Content is laid out under a transparent bar. The translucent flag is cleared because it
     * draws its own scrim, and drawing system bar backgrounds is needed for setStatusBarColor to
     * take effect.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** dark: dark text for a light status bar. */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Always returns true, so callers can't tell from the result whether the flag applied.
        return true;
    }
}
