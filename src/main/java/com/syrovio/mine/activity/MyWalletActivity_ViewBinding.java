/*
 * Binds MyWalletActivity's eleven view fields to views found by id under a root view, and clears
 * them all on unbind. The one-argument constructor uses the window's decor view, so the content
 * view must be set first. Every lookup is required, so the layout must hold each of these ids.
 */
package com.syrovio.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.mine.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's class does not match. The quoted field
    // name is used in that error.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.tv_amount_price = Utils.findRequiredViewAsType(source, R.id.tv_amount_price, "field 'tv_amount_price'", TextView.class);
    target.tv_go_to_get_money = Utils.findRequiredViewAsType(source, R.id.tv_go_to_get_money, "field 'tv_go_to_get_money'", TextView.class);
    target.iv_arrow_show = Utils.findRequiredViewAsType(source, R.id.iv_arrow_show, "field 'iv_arrow_show'", ImageView.class);
    target.ll_income_breakdown = Utils.findRequiredViewAsType(source, R.id.ll_income_breakdown, "field 'll_income_breakdown'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field is typed as a plain View, so only presence is checked and no cast is needed.
    target.view_line_three = Utils.findRequiredView(source, R.id.view_line_three, "field 'view_line_three'");
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.rl_income_detail = Utils.findRequiredViewAsType(source, R.id.rl_income_detail, "field 'rl_income_detail'", RelativeLayout.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even while the activity object is still
    // reachable.
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.tv_amount_price = null;
    target.tv_go_to_get_money = null;
    target.iv_arrow_show = null;
    target.ll_income_breakdown = null;
    target.recyclerview = null;
    target.view_line_three = null;
    target.ll_all = null;
    target.rl_income_detail = null;
    target.swiperefreshlayout = null;
  }
}
