/*
 * Resolves the gallery picker screen's five widgets by resource id into SelectWorksActivity's
 * fields, and sets them back to null on unbind. The lookups are required, so construction throws
 * an exception naming the field if an id is absent or the view has another type.
 */
package com.syrovio.main.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.main.R;

public class SelectWorksActivity_ViewBinding implements Unbinder {
    private SelectWorksActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set.
     */
    public SelectWorksActivity_ViewBinding(SelectWorksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectWorksActivity_ViewBinding(SelectWorksActivity target, View source) {
        this.target = target;

        target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
        target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.rl_confirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rl_confirm'", RelativeLayout.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SelectWorksActivity target = this.target;
        // After the first unbind, target is null, so any further call throws instead of repeating
        // the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on, the activity's view fields are null and must not be touched.
        target.iv_toolbar_left = null;
        target.tv_toolbar_center = null;
        target.gridview = null;
        target.rl_confirm = null;
        target.swiperefreshlayout = null;
    }
}
