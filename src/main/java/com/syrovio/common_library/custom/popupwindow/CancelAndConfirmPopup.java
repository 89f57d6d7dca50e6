package com.syrovio.common_library.custom.popupwindow;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.syrovio.common_library.R;

/**
 * A centre dialog with a message and two buttons (rl_left_cancel, rl_right_confirm); the caller
 * sets its texts and buttons in OnInitPopupListener once it is first on screen.
 */
public class CancelAndConfirmPopup extends CenterPopupView {

    private OnInitPopupListener onInitPopupListener;

    public CancelAndConfirmPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // The caller's listener finds rl_left_cancel and rl_right_confirm in this layout.
        return R.layout.common_popup_cancel_and_confirm;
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
        void onInitPopup(CancelAndConfirmPopup popup);
    }
}
