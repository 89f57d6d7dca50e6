/*
 * Connects HomeFragment's view_pager, tv_home_all and tv_home_city fields to the views with those
 * ids under the given root. Construction fails if any view is missing or has the wrong type.
 * unbind() later sets the three fields back to null.
 */
package com.syrovio.main.tab;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.main.R;

/**
 * ButterKnife binding of HomeFragment's pager and its two titles; each id is required.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_home_all = Utils.findRequiredViewAsType(source, R.id.tv_home_all, "field 'tv_home_all'", TextView.class);
    target.tv_home_city = Utils.findRequiredViewAsType(source, R.id.tv_home_city, "field 'tv_home_city'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.tv_home_all = null;
    target.tv_home_city = null;
  }
}
