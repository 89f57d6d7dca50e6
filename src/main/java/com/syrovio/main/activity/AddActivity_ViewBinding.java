/*
 * Binds AddActivity's layout views to the activity's fields and later clears them. A constructor
 * looks up each id under a root view and stores the typed result in the matching target field.
 * unbind nulls those same fields, and it can run only once per binding.
 */
package com.syrovio.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.main.R;

public class AddActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, which uses null as the marker that the
   * bindings were already cleared.
   */
  private AddActivity target;

  public AddActivity_ViewBinding(AddActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddActivity_ViewBinding(AddActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the found view is not of the given
    // class. The quoted field description is used in that error message.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
    target.rl_works_type = Utils.findRequiredViewAsType(source, R.id.rl_works_type, "field 'rl_works_type'", RelativeLayout.class);
    target.rl_select_school = Utils.findRequiredViewAsType(source, R.id.rl_select_school, "field 'rl_select_school'", RelativeLayout.class);
    target.rl_select_teacher = Utils.findRequiredViewAsType(source, R.id.rl_select_teacher, "field 'rl_select_teacher'", RelativeLayout.class);
    target.et_submit_question = Utils.findRequiredViewAsType(source, R.id.et_submit_question, "field 'et_submit_question'", EditText.class);
    target.rl_confirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rl_confirm'", RelativeLayout.class);
    target.tv_works_type = Utils.findRequiredViewAsType(source, R.id.tv_works_type, "field 'tv_works_type'", TextView.class);
    target.tv_school_value = Utils.findRequiredViewAsType(source, R.id.tv_school_value, "field 'tv_school_value'", TextView.class);
    target.tv_teacher_value = Utils.findRequiredViewAsType(source, R.id.tv_teacher_value, "field 'tv_teacher_value'", TextView.class);
    target.rl_select_teacher_title = Utils.findRequiredViewAsType(source, R.id.rl_select_teacher_title, "field 'rl_select_teacher_title'", RelativeLayout.class);
    // view_bottom_1 is looked up with no type check, so any View with this id is accepted.
    target.view_bottom_1 = Utils.findRequiredView(source, R.id.view_bottom_1, "field 'view_bottom_1'");
  }

  @Override
  public void unbind() {
    AddActivity target = this.target;
    // A second unbind on the same binding fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the check above rejects every later call.
    this.target = null;

    // Nulling each bound field drops the activity's references to these views, so the views can be
    // released while the activity object lives on.
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.iv_picture = null;
    target.et_title = null;
    target.et_description = null;
    target.rl_works_type = null;
    target.rl_select_school = null;
    target.rl_select_teacher = null;
    target.et_submit_question = null;
    target.rl_confirm = null;
    target.tv_works_type = null;
    target.tv_school_value = null;
    target.tv_teacher_value = null;
    target.rl_select_teacher_title = null;
    target.view_bottom_1 = null;
  }
}
