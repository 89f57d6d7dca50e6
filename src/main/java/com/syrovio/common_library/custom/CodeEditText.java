package com.syrovio.common_library.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for the SMS code: tells its listener when the code is complete, that is each time the
 * text reaches CODE_LENGTH characters.
 */
public class CodeEditText extends AppCompatEditText {

    /**
     * The listener fires at exactly this length, and the length it is given always equals this.
     */
    public static final int CODE_LENGTH = 6;

    private OnTextFinishListener onTextFinishListener;

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }

    public CodeEditText(Context context) {
        super(context);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the constructor, before the listener can be set.
        if (onTextFinishListener != null && text.length() == CODE_LENGTH) {
            // Fires each time the text reaches six characters, so deleting one character and
            // typing it again fires once more. A change that jumps from five to seven characters,
            // such as a paste, does not fire.
            onTextFinishListener.onTextFinish(text, text.length());
        }
    }
}
