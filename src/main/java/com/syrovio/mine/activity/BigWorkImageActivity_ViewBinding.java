/*
 * Binds BigWorkImageActivity's view fields to views looked up by ID, and clears them again. The
 * one-argument constructor searches under the activity's window decor view, while the two-argument
 * constructor accepts any root. Each ID is resolved with Utils.findRequiredViewAsType, which fails
 * at bind time if the view is missing or is not of the requested class. The cast view is then
 * stored in the matching field of the target. unbind may succeed only once per binding, and it
 * nulls every field the constructor set.
 */
package com.syrovio.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.mine.R;

public class BigWorkImageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks this binding as already
   * cleared.
   */
  private BigWorkImageActivity target;

  public BigWorkImageActivity_ViewBinding(BigWorkImageActivity target) {
    // Searching from the decor view means the activity's content view must already be set, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public BigWorkImageActivity_ViewBinding(BigWorkImageActivity target, View source) {
    this.target = target;

    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    // The layout's view for this ID must be a CircularImage or a subclass of it, otherwise the
    // typed lookup fails.
    target.circular_image_head_img = Utils.findRequiredViewAsType(source, R.id.circular_image_head_img, "field 'circular_image_head_img'", CircularImage.class);
    target.iv_heart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
    target.tv_heart_num = Utils.findRequiredViewAsType(source, R.id.tv_heart_num, "field 'tv_heart_num'", TextView.class);
    target.tv_recommend_num = Utils.findRequiredViewAsType(source, R.id.tv_recommend_num, "field 'tv_recommend_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rl_image_head_img = Utils.findRequiredViewAsType(source, R.id.rl_image_head_img, "field 'rl_image_head_img'", RelativeLayout.class);
    target.ll_heart = Utils.findRequiredViewAsType(source, R.id.ll_heart, "field 'll_heart'", LinearLayout.class);
    target.ll_recomment = Utils.findRequiredViewAsType(source, R.id.ll_recomment, "field 'll_recomment'", LinearLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.rl_check_comment = Utils.findRequiredViewAsType(source, R.id.rl_check_comment, "field 'rl_check_comment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BigWorkImageActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // activity once unbind returns.
    this.target = null;

    target.iv_toolbar_left = null;
    target.img_thumb = null;
    target.circular_image_head_img = null;
    target.iv_heart = null;
    target.tv_heart_num = null;
    target.tv_recommend_num = null;
    target.tv_title = null;
    target.tv_content = null;
    target.rl_image_head_img = null;
    target.ll_heart = null;
    target.ll_recomment = null;
    target.ll_share = null;
    target.rl_check_comment = null;
  }
}
