/*
 * Connects four views of a DrawCacheRecordActivity layout to the activity's fields and later
 * clears them. The constructor finds each view by id under the source view, which defaults to the
 * window's decor view, and casts it to the field's type. unbind nulls the same four fields and may
 * run only once.
 */
package com.syrovio.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.mine.R;

public class DrawCacheRecordActivity_ViewBinding implements Unbinder {
  private DrawCacheRecordActivity target;

  public DrawCacheRecordActivity_ViewBinding(DrawCacheRecordActivity target) {
    // With no root given, the lookups search the whole window, so the content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DrawCacheRecordActivity_ViewBinding(DrawCacheRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or has the wrong type, and the quoted
    // field name is used for that error.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DrawCacheRecordActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.recyclerview = null;
    target.swiperefreshlayout = null;
  }
}
