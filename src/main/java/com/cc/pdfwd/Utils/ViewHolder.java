/*
 * Caches the child views of a row by keeping a SparseArray from id to view in the row's tag, so
 * findViewById runs once per id per row. Because it takes over the tag, any other object stored
 * there makes the cast fail.
 */
package com.cc.pdfwd.Utils;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项视图缓存：每个 convertView 的子视图只查找一次。
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
