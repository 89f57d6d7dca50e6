package com.syrovio.common_library.custom.popupwindow;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.syrovio.common_library.R;

/**
 * A centre dialog for a follow-up question: a text field (et_question_content) and a submit
 * button (rl_confirm), which the caller wires in OnInitPopupListener once it is first on screen.
 */
public class EditQuestionPopup extends CenterPopupView {

    private OnInitPopupListener onInitPopupListener;

    public EditQuestionPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // The caller's listener finds et_question_content and rl_confirm in this layout.
        return R.layout.common_popup_edit_question;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // onCreate runs once, when the popup is first built, so the listener must be set before
        // the popup is shown.
        onInitPopupListener.onInitPopup(this);
    }

    public void setOnInitPopupListener(OnInitPopupListener onInitPopupListener) {
        this.onInitPopupListener = onInitPopupListener;
    }

    public interface OnInitPopupListener {
        void onInitPopup(EditQuestionPopup popup);
    }
}
