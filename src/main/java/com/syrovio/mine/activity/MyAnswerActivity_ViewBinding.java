/*
 * Connects the toolbar icon, the title, the refresh layout and the list of a MyAnswerActivity to
 * its annotated fields. The constructor finds each view by id under the source view, which
 * defaults to the window's decor view. unbind nulls the same four fields and may run only once.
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

public class MyAnswerActivity_ViewBinding implements Unbinder {
  private MyAnswerActivity target;

  public MyAnswerActivity_ViewBinding(MyAnswerActivity target) {
    // Searching from the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public MyAnswerActivity_ViewBinding(MyAnswerActivity target, View source) {
    this.target = target;

    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAnswerActivity target = this.target;
    // target is nulled on the first unbind, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.swiperefreshlayout = null;
    target.recyclerview = null;
  }
}
