package com.syrovio.common_library.custom.popupwindow;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.syrovio.common_library.R;

/**
 * A centre dialog with a message (tv_tip_content) and one confirm button (rl_confirm); the caller
 * sets the message and the button in OnInitPopupListener once it is first on screen.
 */
public class TipPopup extends CenterPopupView {

    private OnInitPopupListener onInitPopupListener;

    public TipPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // The caller's listener finds tv_tip_content and rl_confirm in this layout.
        return R.layout.common_popup_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // onCreate runs once, when the popup is first built, so the listener must be set before
        // showing.
        onInitPopupListener.onInitPopup(this);
    }

    public void setOnInitPopupListener(OnInitPopupListener onInitPopupListener) {
        this.onInitPopupListener = onInitPopupListener;
    }

    public interface OnInitPopupListener {
        void onInitPopup(TipPopup popup);
    }
}
