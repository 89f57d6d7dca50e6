/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library (not served here): the default load-more
 * footer, built in code so it needs no resources.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer BaseQuickAdapter uses until setLoadMoreView is called: a small spinner, a
 * "tap to retry" text and a "no more data" text.
 */
public class SimpleLoadMoreView extends LoadMoreView {

    private final int loadingViewId = View.generateViewId();
    private final int loadFailViewId = View.generateViewId();
    private final int loadEndViewId = View.generateViewId();

    /**
     * Built in createView, so there is no layout resource.
     */
    @Override
    public int getLayoutId() {
        // The library returns its own layout resource here; this stub returns 0 and builds the
        // footer in code.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingViewId;
    }

    @Override
    protected int getLoadFailViewId() {
        return loadFailViewId;
    }

    @Override
    protected int getLoadEndViewId() {
        return loadEndViewId;
    }

    @Override
    public View createView(ViewGroup parent) {
        int height = (int) (40 * parent.getResources().getDisplayMetrics().density);
        FrameLayout footer = new FrameLayout(parent.getContext());
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        ProgressBar loading = new ProgressBar(parent.getContext());
        loading.setId(loadingViewId);
        footer.addView(loading, new FrameLayout.LayoutParams(height / 2, height / 2, Gravity.CENTER));
        footer.addView(text(footer, loadFailViewId, "加载失败，请点我重试"));
        footer.addView(text(footer, loadEndViewId, "没有更多数据"));
        return footer;
    }

    private TextView text(ViewGroup footer, int id, String value) {
        TextView view = new TextView(footer.getContext());
        view.setId(id);
        view.setText(value);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
