/*
 * Stand-in for the LayoutManagerGroup library (not served here): a list that pages like a
 * ViewPager.
 */
package com.dingmouren.layoutmanagergroup.viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose list snaps to one item at a time (PagerSnapHelper). The listener
 * hears onInitComplete after the first layout with items, onPageSelected when scrolling settles
 * on another item, and onPageRelease when an item goes off screen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    private boolean initReported;
    private int currentPosition = RecyclerView.NO_POSITION;
    /** Sign of the last scroll: positive when moving towards later items. */
    private int lastDelta;

    private final RecyclerView.OnChildAttachStateChangeListener releaseListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View child) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View child) {
                    if (onViewPagerListener != null) {
                        onViewPagerListener.onPageRelease(lastDelta >= 0, getPosition(child));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        this.onViewPagerListener = onViewPagerListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(releaseListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(releaseListener);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!initReported && getChildCount() > 0 && onViewPagerListener != null) {
            initReported = true;
            currentPosition = findFirstVisibleItemPosition();
            onViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || onViewPagerListener == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        // Settling on the page already reported stays silent here, unlike the library's
        // ViewPagerLayoutManager, which reports onPageSelected every time scrolling goes idle with
        // a single page on screen, even when that page has not changed.
        if (position != currentPosition) {
            currentPosition = position;
            onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
