/*
 * Binds the activity's view fields to views in its layout and releases them again. Construction
 * looks up all eighteen ids at once. unbind sets all eighteen fields back to null and may be
 * called only once.
 */
package com.syrovio.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.login.R;

public class FinishStudentInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private FinishStudentInfoActivity target;

  @UiThread
  public FinishStudentInfoActivity_ViewBinding(FinishStudentInfoActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishStudentInfoActivity_ViewBinding(FinishStudentInfoActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the field's type. A missing view, or a
    // view of another class, fails with a message naming the field, so the layout must contain
    // each of these ids with the declared type.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.rl_grade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rl_grade'", RelativeLayout.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.iv_grade_arrow = Utils.findRequiredViewAsType(source, R.id.iv_grade_arrow, "field 'iv_grade_arrow'", ImageView.class);
    target.rl_province = Utils.findRequiredViewAsType(source, R.id.rl_province, "field 'rl_province'", RelativeLayout.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.iv_province_arrow = Utils.findRequiredViewAsType(source, R.id.iv_province_arrow, "field 'iv_province_arrow'", ImageView.class);
    target.rl_city = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rl_city'", RelativeLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.iv_city_arrow = Utils.findRequiredViewAsType(source, R.id.iv_city_arrow, "field 'iv_city_arrow'", ImageView.class);
    target.rl_confirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rl_confirm'", RelativeLayout.class);
    target.rl_recyclerview_province = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_province, "field 'rl_recyclerview_province'", RelativeLayout.class);
    target.recyclerview_province = Utils.findRequiredViewAsType(source, R.id.recyclerview_province, "field 'recyclerview_province'", RecyclerView.class);
    target.rl_recyclerview_city = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_city, "field 'rl_recyclerview_city'", RelativeLayout.class);
    target.recyclerview_city = Utils.findRequiredViewAsType(source, R.id.recyclerview_city, "field 'recyclerview_city'", RecyclerView.class);
    target.rl_recyclerview_grade = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_grade, "field 'rl_recyclerview_grade'", RelativeLayout.class);
    target.recyclerview_grade = Utils.findRequiredViewAsType(source, R.id.recyclerview_grade, "field 'recyclerview_grade'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the stored target before nulling the fields, so neither this binding nor the activity
    // keeps references to the views. Calling unbind again throws IllegalStateException.
    FinishStudentInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.et_name = null;
    target.rl_grade = null;
    target.tv_grade = null;
    target.iv_grade_arrow = null;
    target.rl_province = null;
    target.tv_province = null;
    target.iv_province_arrow = null;
    target.rl_city = null;
    target.tv_city = null;
    target.iv_city_arrow = null;
    target.rl_confirm = null;
    target.rl_recyclerview_province = null;
    target.recyclerview_province = null;
    target.rl_recyclerview_city = null;
    target.recyclerview_city = null;
    target.rl_recyclerview_grade = null;
    target.recyclerview_grade = null;
  }
}
