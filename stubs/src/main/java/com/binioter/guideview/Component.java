/*
 * Supplies each overlay view and its offsets.
 */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/** Stand-in for GuideView (not served here): a view laid over the page next to the target. */
public interface Component {
    View getView(LayoutInflater inflater, int type, Guide guide);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
