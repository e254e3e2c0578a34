package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for pager-bottom-tab-strip (not served here): one tab of the bottom bar. */
public abstract class BaseTabItem extends FrameLayout {
    public BaseTabItem(Context context) {
        super(context);
    }

    /**
     * Unlike the library, no message-count or dot methods are declared here.
     */
    public abstract void setChecked(boolean checked);

    public abstract String getTitle();
}
