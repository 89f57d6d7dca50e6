/*
 * Stand-in for the NiceDialog library (not served here): the view holder handed to
 * ViewConvertListener.convertView.
 */
package com.othershe.nicedialog;

import android.util.SparseArray;
import android.view.View;

/**
 * Looks up (and caches) the views of a dialog's layout by id.
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
