package net.lucode.hackware.magicindicator;

/** Stand-in for MagicIndicator (not served here): what the indicator drives. */
public interface IPagerNavigator {
    /**
     * Only one method here; the library's interface also has scroll, attach and detach callbacks.
     */
    void onPageSelected(int position);
}
