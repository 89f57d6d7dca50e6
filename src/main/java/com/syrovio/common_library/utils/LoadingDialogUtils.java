/*
 * Inflates the shared loading layout into a title-less dialog, puts the message in its one text
 * view and returns the dialog without showing it.
 */
package com.syrovio.common_library.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.syrovio.common_library.R;

/**
 * Builds the loading dialog: a spinner over the given message. The caller shows and dismisses it.
 */
public class LoadingDialogUtils {

    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // This call has to come before setContentView, because Android rejects a window feature
        // requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_dialog_loading);
        // The transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_loading_text = dialog.findViewById(R.id.tv_loading_text);
        tv_loading_text.setText(msg);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
