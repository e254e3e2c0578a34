/*
 * A ListView with a "load more" footer. onScroll records the last visible position and the item
 * count; when scrolling stops with the footer on screen, onScrollStateChanged shows the footer,
 * turns off item clicks and calls ILoadListener.onLoad. Callers must call setLoadListener and
 * initView first, because onLoad is called on iLoadListener without a null check. After loading
 * they call loadComplete, which clears isLoading and restores the saved click listener. remoView
 * drops the footer and leaves isLoading true, so no further loads start. setGun(true) changes how
 * the height is measured.
 */
package com.cc.pdfwd.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cc.pdfwd.R;

/**
 * 带foot加载更多的listView
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {

    Context context;
    View footView;
    int totalCount;
    int last;
    ILoadListener iLoadListener;
    boolean isLoading = false;
    boolean b_gun = false;
    public AdapterView.OnItemClickListener listener = null;

    public void setGun(boolean b_gun)
    {
        this.b_gun = b_gun;
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //对高度重新定义
        if(b_gun) {
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top
            // two bits carry the mode; with AT_MOST the list measures tall enough to fit all its
            // rows.
            int expendSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expendSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyListView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 初始化view
     */
    public void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (footView == null) {
            // isLoading is reset only when a new footer is made; calling initView again with a
            // footer already added only re-registers the scroll listener.
            isLoading = false;
            footView = layoutInflater.inflate(R.layout.foot_layout, null);// 找到加载更多的布局
            addFooterView(footView);// 把底部布局添加进listView

        }
        setOnScrollListener(this);
    }

    /**
     * 监听滑动
     *
     * @param i 第一个可见item
     * @param i1 总共可见的item
     * @param i2 总数
     */
    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // last is one past the last visible position and totalCount counts header and footer rows
        // too, so the two are equal only when the final row, the footer, is visible.
        last = i + i1;
        totalCount = i2;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // ListView.SCROLL_STATE_IDLE　表示没有滚动
        // ListView.SCROLL_STATE_TOUCH_SCROLL　表示在触摸时滚动
        // ListView.SCROLL_STATE_FLING　表示惯性滑动，手指离开了，但是listView还在滚动
        if (totalCount == last && i == SCROLL_STATE_IDLE) {
            System.out.println(isLoading + "isLoading");
            if (!isLoading && footView != null) {
                isLoading = true;
                footView.setVisibility(VISIBLE);// 显示加载更多
                // The overridden setOnItemClickListener ignores null for its saved copy, so the
                // listener survives here for loadComplete to restore.
                setOnItemClickListener(null);
                iLoadListener.onLoad();// 查询新的数据
            }

        }
    }

    public void remoView() {
        if (footView != null) {
            // Setting isLoading and clearing footView both stop onScrollStateChanged from starting
            // another load.
            isLoading = true;

            removeFooterView(footView);// 把底部布局删除
            footView = null;

        }
    }

    public interface ILoadListener {
        public void onLoad();
    }

    public void setLoadListener(ILoadListener iLoad) {
        this.iLoadListener = iLoad;
    }

    public void loadComplete() {
        isLoading = false;
        if (footView != null)
        {
            // Only the foot_layout view found from footView is hidden; the footer row stays added
            // to the list.
            footView.findViewById(R.id.foot_layout).setVisibility(GONE);
        }
        setOnScrollListener(this);
        // Restores the last non-null listener ever passed in, or null if none was set.
        setOnItemClickListener(listener);

    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener)
    {
        // A null listener still clears clicks on the list, but the saved copy is only ever
        // replaced by a non-null one.
        super.setOnItemClickListener(listener);
        if (listener != null) {
            this.listener = listener;
        }
    }


}
