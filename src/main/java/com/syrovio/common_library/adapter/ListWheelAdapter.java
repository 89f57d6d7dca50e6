package com.syrovio.common_library.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 注释：列表滚轮 (the items of a list on a wheel, each shown by its label)
 */
public abstract class ListWheelAdapter<T> implements WheelAdapter<String> {

    private List<T> mData;

    public ListWheelAdapter(List<T> mData) {
        this.mData = mData;
    }

    /**
     * What the wheel shows for the item.
     */
    protected abstract Object label(T item);

    @Override
    public int getItemsCount() {
        return mData.size();
    }

    @Override
    public String getItem(int index) {
        // String concatenation turns any label into text, so a null label shows as "null".
        return "" + label(mData.get(index));
    }

    @Override
    public int indexOf(String label) {
        // This is a linear search. With duplicate labels the first position wins, and -1 means no
        // match.
        for (int i = 0; i < mData.size(); i++) {
            if (getItem(i).equals(label)) {
                return i;
            }
        }
        return -1;
    }
}
