/*
 * Connects MyCommentActivity's four view fields to the views in its layout and releases them
 * afterwards. The constructor looks each view up by id, under the activity's decor view or a given
 * root, and assigns it to the field. unbind nulls the fields and can be called only once per
 * binding.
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

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // breaks binding immediately.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.swiperefreshlayout = null;
    target.recyclerview = null;
  }
}
