/*
 * Finds PaySuccessActivity's two bound views in its layout and clears them on unbind. The
 * one-argument form searches the decor view, and a second unbind throws IllegalStateException.
 */
package com.syrovio.main.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.main.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the layout lacks this id; the next lookup also requires
    // an ImageView.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.iv_all_2 = Utils.findRequiredViewAsType(source, R.id.iv_all_2, "field 'iv_all_2'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.iv_all_2 = null;
  }
}
