package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in for MagicIndicator (not served here): a tab title. */
public interface IPagerTitleView {
    /**
     * MagicIndicator's title view also has onEnter and onLeave for scrolling.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
