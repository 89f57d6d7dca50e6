/*
 * Stand-in for the NiceDialog library (not served here): the dialog built from a layout id and a
 * ViewConvertListener.
 */
package com.othershe.nicedialog;

/**
 * A BaseNiceDialog whose layout and view setup are given by the caller.
 */
public class NiceDialog extends BaseNiceDialog {

    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    protected int intLayoutId() {
        return layoutId;
    }

    @Override
    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // No listener throws here; the library skips the call.
        convertListener.convertView(holder, dialog);
    }
}
