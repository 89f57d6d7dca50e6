package com.syrovio.common_library.custom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syrovio.common_library.R;
import com.syrovio.common_library.utils.AppUtil;

/**
 * Bottom sheet to choose a picture: take a photo, pick from the gallery, (optionally) pick from
 * my works, or cancel. Every option goes to the caller's click listener, which tells them apart by
 * id (rl_pw_btn_*). The caller fades in the dim background before showing; dismissing the sheet
 * fades it out.
 */
public class UploadPhotoPopupWindow extends PopupWindow {

    private final View rl_pw_btn_my_works;

    public UploadPhotoPopupWindow(Activity context, View.OnClickListener itemsOnClick, final View background) {
        super(context);
        // Inflated with no parent, so the root's layout params are ignored; the width and height
        // set below size the sheet.
        View view = LayoutInflater.from(context).inflate(R.layout.common_layout_upload_photo_popupwindow, null);
        view.findViewById(R.id.rl_pw_btn_cam).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.rl_pw_btn_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.rl_pw_btn_cancel).setOnClickListener(itemsOnClick);
        // Kept as a field so setThreeOptionVisible can show it later; its listener is attached
        // either way.
        rl_pw_btn_my_works = view.findViewById(R.id.rl_pw_btn_my_works);
        rl_pw_btn_my_works.setOnClickListener(itemsOnClick);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so back or a tap outside dismisses the sheet. The
        // transparent background drawable lets outside taps dismiss it on older Android versions
        // too.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.EnterExitAnimation);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs however the sheet is dismissed, so the dim background always fades out.
                AppUtil.propetyAnim2(background);
            }
        });
    }

    /**
     * Also offers the third option, picking from my works.
     */
    public void setThreeOptionVisible() {
        rl_pw_btn_my_works.setVisibility(View.VISIBLE);
    }
}
