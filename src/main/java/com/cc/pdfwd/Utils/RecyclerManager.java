/*
 * Factory methods that each return a new RecyclerView layout manager: a vertical list, a list with
 * a chosen orientation, or a grid with a column count and orientation. Each call returns a fresh
 * instance because a layout manager can be attached to only one RecyclerView.
 */
package com.cc.pdfwd.Utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class RecyclerManager {

    public static LinearLayoutManager getLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        return linearLayoutManager;
    }

    /**
     * Unlike the other two factories, this one leaves auto-measure at its default.
     */
    public static LinearLayoutManager getLayoutManager(Context context, boolean vertical) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(vertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        return linearLayoutManager;
    }

    /**
     * column becomes the span count. With 3 and vertical true, items fill rows of three and scroll
     * down; with false, the three spans become rows and the grid scrolls sideways.
     */
    public static GridLayoutManager getGridLayoutManager(Context context, int column, boolean vertical) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, column);
        gridLayoutManager.setOrientation(vertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        return gridLayoutManager;
    }
}
