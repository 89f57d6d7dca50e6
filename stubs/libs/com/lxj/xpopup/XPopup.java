/*
 * Stand-in for the XPopup library (not served here): the builder that shows a custom popup.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Collects a popup's settings and shows it over the activity of the given context. By default
 * back and a touch outside the content dismiss it.
 */
public class XPopup {

    private final Context context;
    private PopupAnimation popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private CenterPopupView popupView;

    private XPopup(Context context) {
        this.context = context;
    }

    /**
     * Starts a popup over the given activity.
     */
    public static XPopup get(Context context) {
        return new XPopup(context);
    }

    public XPopup popupAnimation(PopupAnimation popupAnimation) {
        this.popupAnimation = popupAnimation;
        return this;
    }

    public XPopup dismissOnBackPressed(boolean dismissOnBackPressed) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        return this;
    }

    public XPopup dismissOnTouchOutside(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        return this;
    }

    public XPopup asCustom(CenterPopupView popupView) {
        this.popupView = popupView;
        return this;
    }

    public void show() {
        popupView.show(popupAnimation, dismissOnBackPressed, dismissOnTouchOutside);
    }
}
