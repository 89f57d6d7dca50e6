/*
 * Binds the chat detail screen's twelve views to the activity's fields and later clears them.
 * Construction looks up each view by resource id under a root view and casts it to the field's
 * type. unbind nulls the same fields and the stored target, so it can succeed only once per
 * binding.
 */
package com.syrovio.message.activity;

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
import com.syrovio.message.R;

public class ChatMessageDetailActivity_ViewBinding implements Unbinder {
  private ChatMessageDetailActivity target;

  public ChatMessageDetailActivity_ViewBinding(ChatMessageDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public ChatMessageDetailActivity_ViewBinding(ChatMessageDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent under source or
    // the view has another type, and the quoted text names the field in that error.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.iv_toolbar_left = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'iv_toolbar_left'", ImageView.class);
    target.tv_toolbar_center = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tv_toolbar_center'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.audioRecorderButton = Utils.findRequiredViewAsType(source, R.id.audioRecorderButton, "field 'audioRecorderButton'", AudioRecorderButton.class);
    target.tv_click_content = Utils.findRequiredViewAsType(source, R.id.tv_click_content, "field 'tv_click_content'", TextView.class);
    target.rl_question = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rl_question'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.iv_change_voice_and_text = Utils.findRequiredViewAsType(source, R.id.iv_change_voice_and_text, "field 'iv_change_voice_and_text'", ImageView.class);
    target.et_input_comment = Utils.findRequiredViewAsType(source, R.id.et_input_comment, "field 'et_input_comment'", EditText.class);
    target.rl_send = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rl_send'", RelativeLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatMessageDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields marks this binding as spent and stops it
    // holding the activity.
    this.target = null;

    // Every field set in the constructor is reset here, so none keeps a view from a window that
    // may be gone.
    target.swiperefreshlayout = null;
    target.iv_toolbar_left = null;
    target.tv_toolbar_center = null;
    target.recyclerview = null;
    target.audioRecorderButton = null;
    target.tv_click_content = null;
    target.rl_question = null;
    target.ll_bottom = null;
    target.iv_change_voice_and_text = null;
    target.et_input_comment = null;
    target.rl_send = null;
    target.ll_all = null;
  }
}
