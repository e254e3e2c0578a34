/*
 * Gives ViewPager2 a fixed list of already-built fragments, one page per list position in the same
 * order.
 */
package com.cc.pdfwd.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.xdlm.basemodule.BaseFragment;

import java.util.List;

/**
 * 主页 ViewPager2 的页面：按顺序给出各个标签的 Fragment。
 */
public class FragmentAdapter extends FragmentStateAdapter {
    private final List<BaseFragment> fragments;

    public FragmentAdapter(@NonNull FragmentActivity activity, List<BaseFragment> fragments) {
        super(activity);
        // The list is kept as given, not copied, so later changes to it alter the pages without
        // any notification.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Positions passed to createFragment run from 0 to size minus one.
        return fragments.size();
    }
}
