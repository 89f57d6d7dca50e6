/*
 * Links PayActivity's @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, so the layout must already be set;
 * the two-argument form binds against any given root. unbind nulls every field the constructor set
 * and works only once.
 */
package com.syrovio.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.main.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  public PayActivity_ViewBinding(PayActivity target) {
    // Delegates with the decor view as the search root, which covers the whole content set on the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for typed calls, if the view has another class.
    // The quoted field name appears in that exception's message.
    target.rl_wechat_pay = Utils.findRequiredViewAsType(source, R.id.rl_wechat_pay, "field 'rl_wechat_pay'", RelativeLayout.class);
    target.rl_alipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rl_alipay'", RelativeLayout.class);
    target.iv_wechat_select_true = Utils.findRequiredViewAsType(source, R.id.iv_wechat_select_true, "field 'iv_wechat_select_true'", ImageView.class);
    target.iv_alipay_select_true = Utils.findRequiredViewAsType(source, R.id.iv_alipay_select_true, "field 'iv_alipay_select_true'", ImageView.class);
    target.rl_confirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rl_confirm'", RelativeLayout.class);
    // This, the next line and view_top use the untyped lookup, matching their plain View field
    // types.
    target.view_wechat_select_true = Utils.findRequiredView(source, R.id.view_wechat_select_true, "field 'view_wechat_select_true'");
    target.view_alipay_select_true = Utils.findRequiredView(source, R.id.view_alipay_select_true, "field 'view_alipay_select_true'");
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.iv_all_2 = Utils.findRequiredViewAsType(source, R.id.iv_all_2, "field 'iv_all_2'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity once unbind returns.
    this.target = null;

    target.rl_wechat_pay = null;
    target.rl_alipay = null;
    target.iv_wechat_select_true = null;
    target.iv_alipay_select_true = null;
    target.rl_confirm = null;
    target.view_wechat_select_true = null;
    target.view_alipay_select_true = null;
    target.tv_amount = null;
    target.view_top = null;
    target.iv_all_2 = null;
  }
}
