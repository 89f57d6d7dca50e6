/*
 * Fills AttentionFragment's tab layout and pager fields by looking them up by id in the given root
 * view, and clears them again in unbind.
 */
package com.syrovio.main.tab;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.main.R;
import com.flyco.tablayout.SlidingTabLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    // Fails with an exception if the view is missing or of another type, so the layout must
    // contain both ids with these types.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // Unbinding can happen only once; a second call throws because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.view_pager = null;
  }
}
