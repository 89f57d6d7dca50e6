/*
 * Butter Knife binding for MessageFragment: the constructor fills the fragment's three view fields
 * from the inflated view, and unbind clears them again.
 */
package com.syrovio.main.tab;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.main.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view has another type, and the
        // quoted field name goes into that error message.
        target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // Nulling target before clearing the fields makes a second unbind throw instead of
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_center = null;
        target.swiperefreshlayout = null;
        target.recyclerview = null;
    }
}
