/*
 * Binds ChatActivity's chat screen views to the activity's fields and clears them on unbind.
 * Lookups run in the constructor against a root view. unbind nulls every field the constructor set
 * and throws if the binding was already cleared.
 */
package com.syrovio.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.common_library.custom.audio.AudioRecorderButton;
import com.syrovio.main.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * This stays set until unbind, and null means the bindings are gone.
   */
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // The decor view is the root, so the layout must be inflated into the window before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // The view under this id must be an AudioRecorderButton or a subclass, otherwise the lookup
    // throws naming the field.
    target.audioRecorderButton = Utils.findRequiredViewAsType(source, R.id.audioRecorderButton, "field 'audioRecorderButton'", AudioRecorderButton.class);
    // view_top and view_one_line are plain Views found without a class check.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.tv_click_content = Utils.findRequiredViewAsType(source, R.id.tv_click_content, "field 'tv_click_content'", TextView.class);
    target.tv_comment_nums = Utils.findRequiredViewAsType(source, R.id.tv_comment_nums, "field 'tv_comment_nums'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.view_one_line = Utils.findRequiredView(source, R.id.view_one_line, "field 'view_one_line'");
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.iv_change_voice_and_text = Utils.findRequiredViewAsType(source, R.id.iv_change_voice_and_text, "field 'iv_change_voice_and_text'", ImageView.class);
    target.et_input_comment = Utils.findRequiredViewAsType(source, R.id.et_input_comment, "field 'et_input_comment'", EditText.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.rl_send = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rl_send'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // Calling unbind twice throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity keeps no reference to
    // these views.
    target.audioRecorderButton = null;
    target.view_top = null;
    target.tv_click_content = null;
    target.tv_comment_nums = null;
    target.recyclerview = null;
    target.view_one_line = null;
    target.swiperefreshlayout = null;
    target.ll_bottom = null;
    target.iv_change_voice_and_text = null;
    target.et_input_comment = null;
    target.ll_all = null;
    target.rl_send = null;
  }
}
