/*
 * Stand-in for the XPopup library (not served here): the base of the app's custom popups.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup whose content (getImplLayoutId()) sits in the middle of a dimmed full-screen layer
 * added to the activity's decor view, so the content's views can also be found through the
 * activity. The layer takes all touches; back and a touch outside the content dismiss it when
 * allowed. onCreate() runs once, the first time the popup is shown.
 */
public abstract class CenterPopupView extends FrameLayout {

    private View popupContentView;
    private boolean dismissOnBackPressed;
    private boolean dismissOnTouchOutside;

    public CenterPopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setFocusableInTouchMode(true);
    }

    /**
     * The content layout.
     */
    protected abstract int getImplLayoutId();

    /**
     * Called once the content is first on screen.
     */
    protected void onCreate() {
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    /**
     * Adds the popup over the activity of its context; called by XPopup.show().
     */
    public void show(PopupAnimation popupAnimation, boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        boolean first = popupContentView == null;
        if (first) {
            popupContentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            ((FrameLayout.LayoutParams) popupContentView.getLayoutParams()).gravity = Gravity.CENTER;
            addView(popupContentView);
        }
        ViewGroup decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decorView.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        if (first) {
            onCreate();
        }
        if (popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            popupContentView.setScaleX(0.85f);
            popupContentView.setScaleY(0.85f);
            popupContentView.setAlpha(0f);
            popupContentView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
        }
    }

    /**
     * Takes the popup off the screen.
     */
    public void dismiss() {
        // The library plays the exit animation before removing the popup; this stub removes it at
        // once.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            Rect content = new Rect();
            popupContentView.getHitRect(content);
            if (!content.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }
}
