/*
 * Binds each of DrawCacheActivity's @BindView fields to a view found by ID, and clears them on
 * unbind. The one-argument constructor searches under the activity's window decor view, while the
 * other accepts any root view. Typed fields go through Utils.findRequiredViewAsType, which fails
 * at bind time when a view is absent or of another class. The two fields declared as plain View
 * use the untyped findRequiredView. The activity's onClick, initialize and presenter callbacks all
 * rely on these fields being set, so binding must happen before any of them runs.
 */
package com.syrovio.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.mine.R;

public class DrawCacheActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind depends on it.
   */
  private DrawCacheActivity target;

  public DrawCacheActivity_ViewBinding(DrawCacheActivity target) {
    // The decor view contains the content view only after the layout is set, so this constructor
    // must run after that.
    this(target, target.getWindow().getDecorView());
  }

  public DrawCacheActivity_ViewBinding(DrawCacheActivity target, View source) {
    this.target = target;

    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", TextView.class);
    target.tv_amount_price = Utils.findRequiredViewAsType(source, R.id.tv_amount_price, "field 'tv_amount_price'", TextView.class);
    target.rl_wechat_pay = Utils.findRequiredViewAsType(source, R.id.rl_wechat_pay, "field 'rl_wechat_pay'", RelativeLayout.class);
    target.iv_wechat_select_true = Utils.findRequiredViewAsType(source, R.id.iv_wechat_select_true, "field 'iv_wechat_select_true'", ImageView.class);
    // No class is given because view_wechat_select_true and view_alipay_select_true are declared
    // as View and only have their backgrounds changed.
    target.view_wechat_select_true = Utils.findRequiredView(source, R.id.view_wechat_select_true, "field 'view_wechat_select_true'");
    target.rl_alipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rl_alipay'", RelativeLayout.class);
    target.iv_alipay_select_true = Utils.findRequiredViewAsType(source, R.id.iv_alipay_select_true, "field 'iv_alipay_select_true'", ImageView.class);
    target.view_alipay_select_true = Utils.findRequiredView(source, R.id.view_alipay_select_true, "field 'view_alipay_select_true'");
    target.rl_bind_wechat = Utils.findRequiredViewAsType(source, R.id.rl_bind_wechat, "field 'rl_bind_wechat'", RelativeLayout.class);
    target.tv_bind_wechat_tip = Utils.findRequiredViewAsType(source, R.id.tv_bind_wechat_tip, "field 'tv_bind_wechat_tip'", TextView.class);
    target.tv_bind_wechat = Utils.findRequiredViewAsType(source, R.id.tv_bind_wechat, "field 'tv_bind_wechat'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.rl_draw_cache = Utils.findRequiredViewAsType(source, R.id.rl_draw_cache, "field 'rl_draw_cache'", RelativeLayout.class);
    target.et_alipay_account = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'et_alipay_account'", EditText.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
  }

  @Override
  public void unbind() {
    DrawCacheActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so after unbind no code may reach these views
    // through the activity.
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.tv_toolbar_right = null;
    target.tv_amount_price = null;
    target.rl_wechat_pay = null;
    target.iv_wechat_select_true = null;
    target.view_wechat_select_true = null;
    target.rl_alipay = null;
    target.iv_alipay_select_true = null;
    target.view_alipay_select_true = null;
    target.rl_bind_wechat = null;
    target.tv_bind_wechat_tip = null;
    target.tv_bind_wechat = null;
    target.et_price = null;
    target.rl_draw_cache = null;
    target.et_alipay_account = null;
    target.et_real_name = null;
  }
}
