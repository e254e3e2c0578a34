package com.xdlm.basemodule.widget;

import android.app.Activity;
import android.view.View;

/** Stand-in for the maker's base module: a click listener that ignores a second tap within a second. */
public abstract class OnMultiAdClickListener implements View.OnClickListener {
    private final Activity activity;
    private long last;

    public OnMultiAdClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - last < 1000 || activity.isFinishing()) return;
        last = now;
        onMultiClick(v);
    }

    public abstract void onMultiClick(View v);
}
