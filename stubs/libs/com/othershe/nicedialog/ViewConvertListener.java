/*
 * Stand-in for the NiceDialog library (not served here): the callback that fills a dialog's views.
 */
package com.othershe.nicedialog;

/**
 * Called once the dialog's layout is inflated, to set up its views.
 */
public interface ViewConvertListener {

    /**
     * An interface here; the library's is a Parcelable abstract class.
     */
    void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
