/*
 * Binds the image pager into ScrollImagePagerActivity's field by id and clears it on unbind. The
 * lookup throws if the view is missing or is not a HackyViewPager.
 */
package com.syrovio.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.common_library.custom.HackyViewPager;
import com.syrovio.main.R;

public class ScrollImagePagerActivity_ViewBinding implements Unbinder {
    private ScrollImagePagerActivity target;

    public ScrollImagePagerActivity_ViewBinding(ScrollImagePagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScrollImagePagerActivity_ViewBinding(ScrollImagePagerActivity target, View source) {
        this.target = target;

        target.hacky_view_pager = Utils.findRequiredViewAsType(source, R.id.hacky_view_pager, "field 'hacky_view_pager'", HackyViewPager.class);
    }

    @Override
    public void unbind() {
        ScrollImagePagerActivity target = this.target;
        // target is cleared on the first unbind, so any repeat call ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.hacky_view_pager = null;
    }
}
