/*
 * Binds the activity's seven view fields to the views with matching ids and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup throws an exception naming the field when the view is
 * missing or of another type.
 */
package com.syrovio.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.mine.R;

public class MyCommentDetailActivity_ViewBinding implements Unbinder {
  private MyCommentDetailActivity target;

  @UiThread
  public MyCommentDetailActivity_ViewBinding(MyCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentDetailActivity_ViewBinding(MyCommentDetailActivity target, View source) {
    this.target = target;

    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.iv_works = Utils.findRequiredViewAsType(source, R.id.iv_works, "field 'iv_works'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentDetailActivity target = this.target;
    // unbind works only once. The first call clears target, so a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any code that reads them without a null
    // check will fail.
    target.swiperefreshlayout = null;
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.iv_works = null;
    target.tv_date = null;
    target.recyclerview = null;
    target.nestedScrollView = null;
  }
}
