/*
 * Looks up the ten views of a MyAnswerDetailActivity by id and stores them in its fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * the layout must already be set when it runs. The two-argument form searches any given root.
 * Every lookup is required, so a missing id or a view of the wrong class fails at bind time and
 * not later when the field is used.
 */
package com.syrovio.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.mine.R;

public class MyAnswerDetailActivity_ViewBinding implements Unbinder {
  private MyAnswerDetailActivity target;

  @UiThread
  public MyAnswerDetailActivity_ViewBinding(MyAnswerDetailActivity target) {
    // Searching the decor view covers the whole window content, toolbar views included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAnswerDetailActivity_ViewBinding(MyAnswerDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The description string names the field in that error.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.iv_works = Utils.findRequiredViewAsType(source, R.id.iv_works, "field 'iv_works'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.circularImage = Utils.findRequiredViewAsType(source, R.id.circularImage, "field 'circularImage'", CircularImage.class);
    target.tv_text_content = Utils.findRequiredViewAsType(source, R.id.tv_text_content, "field 'tv_text_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswerDetailActivity target = this.target;
    // Throws on a second unbind, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped before the fields are cleared, which is why a later unbind hits
    // the check above.
    this.target = null;

    // After this the activity's view fields are null, so any callback that still touches them
    // after unbind would fail.
    target.swiperefreshlayout = null;
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.iv_works = null;
    target.tv_date = null;
    target.recyclerview = null;
    target.nestedScrollView = null;
    target.rl_item = null;
    target.circularImage = null;
    target.tv_text_content = null;
  }
}
