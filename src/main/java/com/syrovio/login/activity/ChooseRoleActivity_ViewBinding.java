/*
 * Binds ChooseRoleActivity's seven view fields by id when constructed and clears them on unbind.
 * Construction must come after the layout is set, so that the ids resolve.
 */
package com.syrovio.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.login.R;

public class ChooseRoleActivity_ViewBinding implements Unbinder {
  private ChooseRoleActivity target;

  public ChooseRoleActivity_ViewBinding(ChooseRoleActivity target) {
    // Searches the window's decor view, so it covers all content set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseRoleActivity_ViewBinding(ChooseRoleActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is of another type,
    // and the message names the field from the quoted string.
    target.ll_teacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
    target.iv_teacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'iv_teacher'", ImageView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.ll_student = Utils.findRequiredViewAsType(source, R.id.ll_student, "field 'll_student'", LinearLayout.class);
    target.iv_student = Utils.findRequiredViewAsType(source, R.id.iv_student, "field 'iv_student'", ImageView.class);
    target.tv_stuent = Utils.findRequiredViewAsType(source, R.id.tv_stuent, "field 'tv_stuent'", TextView.class);
    target.rl_next = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rl_next'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseRoleActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ll_teacher = null;
    target.iv_teacher = null;
    target.tv_teacher = null;
    target.ll_student = null;
    target.iv_student = null;
    target.tv_stuent = null;
    target.rl_next = null;
  }
}
