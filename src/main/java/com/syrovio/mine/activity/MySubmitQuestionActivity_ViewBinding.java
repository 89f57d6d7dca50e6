/*
 * Binds the activity's four view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content view must already be set.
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

public class MySubmitQuestionActivity_ViewBinding implements Unbinder {
  private MySubmitQuestionActivity target;

  public MySubmitQuestionActivity_ViewBinding(MySubmitQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySubmitQuestionActivity_ViewBinding(MySubmitQuestionActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, with the quoted field name in the
    // message, so a layout that lacks any of these views fails here at bind time.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MySubmitQuestionActivity target = this.target;
    // unbind works only once, and a second call throws. The target is dropped before the fields
    // are nulled, so this binding holds no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.swiperefreshlayout = null;
    target.recyclerview = null;
  }
}
