/*
 * Wires the finish-teacher-info screen's views into the activity's fields and clears them again.
 * Construction looks up each id in a root view and assigns the result to the matching field on the
 * target. unbind nulls those same fields once, and a second unbind call throws. The binder holds
 * the target between the two calls, so binding must happen after the layout is set and unbinding
 * before the activity is discarded.
 */
package com.syrovio.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.login.R;

public class FinishTeacherInfoActivity_ViewBinding implements Unbinder {
  private FinishTeacherInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public FinishTeacherInfoActivity_ViewBinding(FinishTeacherInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or found with a different view type, makes findRequiredViewAsType
   * throw with the quoted field name in its message; fields assigned before the failing lookup
   * stay set.
   */
  public FinishTeacherInfoActivity_ViewBinding(FinishTeacherInfoActivity target, View source) {
    this.target = target;

    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.rl_province = Utils.findRequiredViewAsType(source, R.id.rl_province, "field 'rl_province'", RelativeLayout.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.iv_province_arrow = Utils.findRequiredViewAsType(source, R.id.iv_province_arrow, "field 'iv_province_arrow'", ImageView.class);
    target.rl_city = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rl_city'", RelativeLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.iv_city_arrow = Utils.findRequiredViewAsType(source, R.id.iv_city_arrow, "field 'iv_city_arrow'", ImageView.class);
    target.et_work_name = Utils.findRequiredViewAsType(source, R.id.et_work_name, "field 'et_work_name'", EditText.class);
    target.iv_qualification = Utils.findRequiredViewAsType(source, R.id.iv_qualification, "field 'iv_qualification'", ImageView.class);
    target.rl_confirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rl_confirm'", RelativeLayout.class);
    // The province and city pickers each bind a RelativeLayout wrapper and a RecyclerView, so both
    // lists need their own pair of ids in the layout.
    target.rl_recyclerview_province = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_province, "field 'rl_recyclerview_province'", RelativeLayout.class);
    target.recyclerview_province = Utils.findRequiredViewAsType(source, R.id.recyclerview_province, "field 'recyclerview_province'", RecyclerView.class);
    target.rl_recyclerview_city = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_city, "field 'rl_recyclerview_city'", RelativeLayout.class);
    target.recyclerview_city = Utils.findRequiredViewAsType(source, R.id.recyclerview_city, "field 'recyclerview_city'", RecyclerView.class);
    target.iv_all = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'iv_all'", ImageView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.rl_id_card = Utils.findRequiredViewAsType(source, R.id.rl_id_card, "field 'rl_id_card'", RelativeLayout.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.iv_all_header = Utils.findRequiredViewAsType(source, R.id.iv_all_header, "field 'iv_all_header'", ImageView.class);
  }

  @Override
  public void unbind() {
    FinishTeacherInfoActivity target = this.target;
    // A null target means unbind already ran; throwing makes a double unbind fail loudly rather
    // than pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binder's own reference first, so this object stops holding the activity while the
    // field clearing below continues.
    this.target = null;

    // Nulls the same twenty fields set in the constructor, so the views can be released with the
    // activity's view hierarchy.
    target.iv_toolbar_left = null;
    target.et_name = null;
    target.rl_province = null;
    target.tv_province = null;
    target.iv_province_arrow = null;
    target.rl_city = null;
    target.tv_city = null;
    target.iv_city_arrow = null;
    target.et_work_name = null;
    target.iv_qualification = null;
    target.rl_confirm = null;
    target.rl_recyclerview_province = null;
    target.recyclerview_province = null;
    target.rl_recyclerview_city = null;
    target.recyclerview_city = null;
    target.iv_all = null;
    target.rl_all = null;
    target.rl_id_card = null;
    target.et_id_card = null;
    target.iv_all_header = null;
  }
}
