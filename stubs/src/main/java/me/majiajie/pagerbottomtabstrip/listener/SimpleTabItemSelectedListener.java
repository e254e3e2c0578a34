package me.majiajie.pagerbottomtabstrip.listener;

/** Stand-in for pager-bottom-tab-strip (not served here): told of a new selection. */
public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
