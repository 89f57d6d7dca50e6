/*
 * This connects the activity's ten view fields to the views in its layout and disconnects them
 * again. The constructor looks up each id under the source view and assigns the result directly to
 * the field, which is why those fields cannot be private. unbind clears every one of them.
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

public class TowardsItQuestionActivity_ViewBinding implements Unbinder {
  private TowardsItQuestionActivity target;

  public TowardsItQuestionActivity_ViewBinding(TowardsItQuestionActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so every view in the
    // activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TowardsItQuestionActivity_ViewBinding(TowardsItQuestionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type, so a layout mismatch shows up as soon as binding runs.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.et_question_content = Utils.findRequiredViewAsType(source, R.id.et_question_content, "field 'et_question_content'", EditText.class);
    target.iv_add_work = Utils.findRequiredViewAsType(source, R.id.iv_add_work, "field 'iv_add_work'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.rl_works_type = Utils.findRequiredViewAsType(source, R.id.rl_works_type, "field 'rl_works_type'", RelativeLayout.class);
    target.tv_works_type = Utils.findRequiredViewAsType(source, R.id.tv_works_type, "field 'tv_works_type'", TextView.class);
    target.rl_submit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    target.iv_all = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'iv_all'", ImageView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TowardsItQuestionActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.et_question_content = null;
    target.iv_add_work = null;
    target.tv_num = null;
    target.rl_works_type = null;
    target.tv_works_type = null;
    target.rl_submit = null;
    target.iv_all = null;
    target.rl_all = null;
  }
}
