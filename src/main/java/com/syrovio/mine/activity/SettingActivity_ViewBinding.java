/*
 * Binds twenty-two views of SettingActivity's layout into the activity's fields and later releases
 * them. The two-argument constructor does the work: it finds each id under the source view and
 * casts it to the field's type, including the common library's CircularImage. unbind may run only
 * once. It first detaches the binding from the activity and then nulls every bound field.
 */
package com.syrovio.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.mine.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set until unbind, and null after that marks the binding as
   * cleared.
   */
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The search root is the window's decor view, so this constructor only works once the
    // activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another type, makes the helper throw
    // with the field named in the message, so binding stops at the first failure and the remaining
    // fields stay unset.
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    // The head image is bound as CircularImage, so the layout must use that class at this id and
    // not a plain ImageView.
    target.circular_image_head_img = Utils.findRequiredViewAsType(source, R.id.circular_image_head_img, "field 'circular_image_head_img'", CircularImage.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_idcard_value = Utils.findRequiredViewAsType(source, R.id.et_idcard_value, "field 'et_idcard_value'", EditText.class);
    target.rl_idcard = Utils.findRequiredViewAsType(source, R.id.rl_idcard, "field 'rl_idcard'", RelativeLayout.class);
    target.rl_grade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rl_grade'", RelativeLayout.class);
    target.tv_grade_value = Utils.findRequiredViewAsType(source, R.id.tv_grade_value, "field 'tv_grade_value'", TextView.class);
    target.rl_province = Utils.findRequiredViewAsType(source, R.id.rl_province, "field 'rl_province'", RelativeLayout.class);
    target.tv_province_value = Utils.findRequiredViewAsType(source, R.id.tv_province_value, "field 'tv_province_value'", TextView.class);
    target.rl_city = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rl_city'", RelativeLayout.class);
    target.tv_city_value = Utils.findRequiredViewAsType(source, R.id.tv_city_value, "field 'tv_city_value'", TextView.class);
    target.rl_work_space = Utils.findRequiredViewAsType(source, R.id.rl_work_space, "field 'rl_work_space'", RelativeLayout.class);
    target.et_work_space_value = Utils.findRequiredViewAsType(source, R.id.et_work_space_value, "field 'et_work_space_value'", EditText.class);
    target.iv_qualification = Utils.findRequiredViewAsType(source, R.id.iv_qualification, "field 'iv_qualification'", ImageView.class);
    target.rl_qualification_certificate = Utils.findRequiredViewAsType(source, R.id.rl_qualification_certificate, "field 'rl_qualification_certificate'", RelativeLayout.class);
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.iv_all_header = Utils.findRequiredViewAsType(source, R.id.iv_all_header, "field 'iv_all_header'", ImageView.class);
    target.iv_all_certification = Utils.findRequiredViewAsType(source, R.id.iv_all_certification, "field 'iv_all_certification'", ImageView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.rl_confirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rl_confirm'", RelativeLayout.class);
    target.et_profile = Utils.findRequiredViewAsType(source, R.id.et_profile, "field 'et_profile'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the fields below can still
    // be nulled through it.
    SettingActivity target = this.target;
    // A repeat call throws here instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twenty-two fields bound in the constructor, so a field added there needs a
    // matching line here.
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.circular_image_head_img = null;
    target.et_name = null;
    target.et_idcard_value = null;
    target.rl_idcard = null;
    target.rl_grade = null;
    target.tv_grade_value = null;
    target.rl_province = null;
    target.tv_province_value = null;
    target.rl_city = null;
    target.tv_city_value = null;
    target.rl_work_space = null;
    target.et_work_space_value = null;
    target.iv_qualification = null;
    target.rl_qualification_certificate = null;
    target.rl_name = null;
    target.iv_all_header = null;
    target.iv_all_certification = null;
    target.rl_all = null;
    target.rl_confirm = null;
    target.et_profile = null;
  }
}
