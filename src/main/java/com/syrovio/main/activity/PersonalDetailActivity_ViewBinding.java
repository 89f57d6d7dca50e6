/*
 * Wires the personal detail screen's widgets into the activity's fields, and later clears them.
 * The one-argument constructor passes the window's decor view to the two-argument one, which
 * resolves each field by resource id. unbind reverses this by setting every field back to null.
 * Construction must come after the activity's layout is set, because every lookup is required and
 * throws if its view is absent; unbind may succeed only once per binding.
 */
package com.syrovio.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.main.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views; unbind sets this to null, which marks the binding
     * as spent.
     */
    private PersonalDetailActivity target;

    /**
     * Searches the whole window, so each id may sit anywhere in the activity's content, but the
     * window must already hold that content.
     */
    public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Source may be any view that contains all the listed ids, so a subtree can serve as the root
     * instead of the full window.
     */
    public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class. A missing id or a view
        // of another type raises an IllegalStateException whose message names the field in the
        // quoted string.
        target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
        target.circular_image_head_img = Utils.findRequiredViewAsType(source, R.id.circular_image_head_img, "field 'circular_image_head_img'", CircularImage.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_school_and_city = Utils.findRequiredViewAsType(source, R.id.tv_school_and_city, "field 'tv_school_and_city'", TextView.class);
        target.tv_question_nums = Utils.findRequiredViewAsType(source, R.id.tv_question_nums, "field 'tv_question_nums'", TextView.class);
        target.tv_fans_nums = Utils.findRequiredViewAsType(source, R.id.tv_fans_nums, "field 'tv_fans_nums'", TextView.class);
        target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
        target.rl_question = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rl_question'", RelativeLayout.class);
        target.rl_student_attention = Utils.findRequiredViewAsType(source, R.id.rl_student_attention, "field 'rl_student_attention'", RelativeLayout.class);
        target.rl_teacher_attention = Utils.findRequiredViewAsType(source, R.id.rl_teacher_attention, "field 'rl_teacher_attention'", RelativeLayout.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.tv_student_attention = Utils.findRequiredViewAsType(source, R.id.tv_student_attention, "field 'tv_student_attention'", TextView.class);
        target.tv_teacher_attention = Utils.findRequiredViewAsType(source, R.id.tv_teacher_attention, "field 'tv_teacher_attention'", TextView.class);
        target.rl_top_content = Utils.findRequiredViewAsType(source, R.id.rl_top_content, "field 'rl_top_content'", RelativeLayout.class);
        // Looked up without a type check, so view_flag holds whatever View sits at that id.
        target.view_flag = Utils.findRequiredView(source, R.id.view_flag, "field 'view_flag'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.rl_top_title = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rl_top_title'", RelativeLayout.class);
        target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the null-outs below still
        // reach the activity.
        PersonalDetailActivity target = this.target;
        // A second call finds target already null and throws rather than quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field drops the activity's references to the view tree, so the views can
        // be collected once the screen is gone; the fields must not be read after this point.
        target.iv_toolbar_left = null;
        target.circular_image_head_img = null;
        target.tv_name = null;
        target.tv_school_and_city = null;
        target.tv_question_nums = null;
        target.tv_fans_nums = null;
        target.tv_tip_content = null;
        target.rl_question = null;
        target.rl_student_attention = null;
        target.rl_teacher_attention = null;
        target.slidingTabLayout = null;
        target.view_pager = null;
        target.tv_student_attention = null;
        target.tv_teacher_attention = null;
        target.rl_top_content = null;
        target.view_flag = null;
        target.appBarLayout = null;
        target.rl_top_title = null;
        target.rl_tab = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
    }
}
