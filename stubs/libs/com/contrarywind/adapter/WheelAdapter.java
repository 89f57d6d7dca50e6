/*
 * Stand-in for the Android-PickerView wheel library (not served here): the data source of a
 * WheelView.
 */
package com.contrarywind.adapter;

/**
 * The items a WheelView shows; each is shown as its toString().
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
