/*
 * Lazily created single shared helper that inflates status views for a parent ViewGroup. One view
 * is a load-failed screen whose reload text calls back to the caller; the other two are no-data
 * screens with two lines of tip text, in short and long layouts. Each call inflates a fresh view
 * and does not attach it, so the caller is responsible for adding it to the hierarchy.
 */
package com.syrovio.common_library.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovio.common_library.R;

/**
 * 描述：加载失败View
 */
public class ErrorView {
    /**
     * Marked volatile so that the double-checked locking in getInstance never exposes a partly
     * constructed instance to another thread.
     */
    private static volatile ErrorView instance;

    public interface OnReloadClickListener {
       void onReloadClick();
    }

    private ErrorView() {
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static ErrorView getInstance() {
        if (instance == null) {
            synchronized (ErrorView.class) {
                if (instance == null) {
                    instance = new ErrorView();
                }
            }
        }
        return instance;
    }

    public View getErrorView(ViewGroup parent, OnReloadClickListener listener) {
        // The layout is inflated with attachToRoot false, so the parent supplies only layout
        // parameters and the returned view is not yet a child of it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_layout_failed_view, parent, false);
        TextView tvReload = (TextView) inflate.findViewById(R.id.tv_reload);
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is captured when the view is built and is called each time the
                // reload text is clicked. A null listener fails with a NullPointerException only
                // at click time.
                listener.onReloadClick();
            }
        });
        return inflate;
    }

    //无数据短状态
    public View getErrorViewShort(ViewGroup parent, String tip1, String tip2) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_layout_empty_attention_view, parent, false);
        TextView tv1 = (TextView) view.findViewById(R.id.tv_empty_1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_empty_2);
        // Concatenating with an empty string turns a null tip into the literal text "null" instead
        // of throwing.
        tv1.setText(""+tip1);
        tv2.setText(""+tip2);
        return view;
    }

    //无数据长状态
    public View getErrorViewLong(ViewGroup parent, String tip1, String tip2) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_layout_empty_attention_view_2, parent, false);
        TextView tv1 = (TextView) view.findViewById(R.id.tv_empty_1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_empty_2);
        // Same null handling as the short variant; only the inflated layout differs.
        tv1.setText(""+tip1);
        tv2.setText(""+tip2);
        return view;
    }

}
