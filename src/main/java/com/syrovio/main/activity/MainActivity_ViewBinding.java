/*
 * Looks up MainActivity's five tab views in a view tree and writes them into the activity's
 * fields, then nulls those fields again on unbind. The one-argument constructor searches the
 * window's decor view. unbind may run only once per binding.
 */
package com.syrovio.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.main.R;

/**
 * Binds MainActivity's five tab buttons; each id is required.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name is used in that error.
    target.ll_tab_home = Utils.findRequiredViewAsType(source, R.id.ll_tab_home, "field 'll_tab_home'", LinearLayout.class);
    target.ll_tab_attention = Utils.findRequiredViewAsType(source, R.id.ll_tab_attention, "field 'll_tab_attention'", LinearLayout.class);
    target.rl_tab_center = Utils.findRequiredViewAsType(source, R.id.rl_tab_center, "field 'rl_tab_center'", RelativeLayout.class);
    target.ll_tab_message = Utils.findRequiredViewAsType(source, R.id.ll_tab_message, "field 'll_tab_message'", LinearLayout.class);
    target.ll_tab_mine = Utils.findRequiredViewAsType(source, R.id.ll_tab_mine, "field 'll_tab_mine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tab_home = null;
    target.ll_tab_attention = null;
    target.rl_tab_center = null;
    target.ll_tab_message = null;
    target.ll_tab_mine = null;
  }
}
