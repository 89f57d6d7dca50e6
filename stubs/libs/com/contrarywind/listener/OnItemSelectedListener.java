/*
 * Stand-in for the Android-PickerView wheel library (not served here): the WheelView selection
 * callback.
 */
package com.contrarywind.listener;

/**
 * Told the index a user settled the wheel on.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
