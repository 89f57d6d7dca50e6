/*
 * Binds the fragment's annotated view fields to views found by id in the given root view, and
 * clears them again on unbind. The constructor looks up each of the thirteen fields. Unbind nulls
 * those same fields and the stored target, so a binding can be cleared only once.
 */
package com.syrovio.main.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.main.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * findRequiredViewAsType fails when an id is missing from the layout or the view has another
   * type; the quoted field name is used in that error message.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.circular_image_head_img = Utils.findRequiredViewAsType(source, R.id.circular_image_head_img, "field 'circular_image_head_img'", CircularImage.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_school_and_city = Utils.findRequiredViewAsType(source, R.id.tv_school_and_city, "field 'tv_school_and_city'", TextView.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.rl_my_works = Utils.findRequiredViewAsType(source, R.id.rl_my_works, "field 'rl_my_works'", RelativeLayout.class);
    target.rl_my_videos = Utils.findRequiredViewAsType(source, R.id.rl_my_videos, "field 'rl_my_videos'", RelativeLayout.class);
    target.rl_my_submit = Utils.findRequiredViewAsType(source, R.id.rl_my_submit, "field 'rl_my_submit'", RelativeLayout.class);
    target.rl_my_wallet = Utils.findRequiredViewAsType(source, R.id.rl_my_wallet, "field 'rl_my_wallet'", RelativeLayout.class);
    target.rl_about = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rl_about'", RelativeLayout.class);
    target.rl_exit = Utils.findRequiredViewAsType(source, R.id.rl_exit, "field 'rl_exit'", RelativeLayout.class);
    target.rl_my_comment = Utils.findRequiredViewAsType(source, R.id.rl_my_comment, "field 'rl_my_comment'", RelativeLayout.class);
    target.rl_my_answer = Utils.findRequiredViewAsType(source, R.id.rl_my_answer, "field 'rl_my_answer'", RelativeLayout.class);
    target.rl_check_update = Utils.findRequiredViewAsType(source, R.id.rl_check_update, "field 'rl_check_update'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because the first one set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's bound fields are null, so any handler that still runs must not
    // reach them.
    target.circular_image_head_img = null;
    target.tv_phone = null;
    target.tv_school_and_city = null;
    target.iv_setting = null;
    target.rl_my_works = null;
    target.rl_my_videos = null;
    target.rl_my_submit = null;
    target.rl_my_wallet = null;
    target.rl_about = null;
    target.rl_exit = null;
    target.rl_my_comment = null;
    target.rl_my_answer = null;
    target.rl_check_update = null;
  }
}
