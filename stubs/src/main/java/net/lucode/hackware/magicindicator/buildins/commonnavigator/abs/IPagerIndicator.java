package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in for MagicIndicator (not served here): the mark under the selected title. */
public interface IPagerIndicator {
    /**
     * MagicIndicator's version takes only the position and also gets scroll callbacks.
     */
    void onPageSelected(int position, int count);
}
