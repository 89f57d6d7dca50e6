/*
 * Stand-in for the Android-PickerView wheel library (not served here): the picker wheel, drawn as
 * a simple vertical list.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Shows five rows of the adapter's items around the current one, which sits between two lines in
 * the middle. Dragging moves the current item row by row; a tap on a row makes it current. When
 * a gesture ends on a different item the listener is told its index. A cyclic wheel wraps around
 * at both ends.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float itemHeight;
    private final int touchSlop;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic = true;
    private OnItemSelectedListener onItemSelectedListener;

    /** How far the rows are dragged past the current item, in pixels. */
    private float scrollOffset;
    private float lastY;
    private float downY;
    private int itemAtDown;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * The adapter index shown at a row index, or -1 past the ends of a non-cyclic wheel.
     */
    private int indexAt(int row) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return -1;
        }
        if (cyclic) {
            return ((row % count) + count) % count;
        }
        return row < 0 || row >= count ? -1 : row;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        float textCenter = (textPaint.ascent() + textPaint.descent()) / 2;
        for (int row = -VISIBLE_ITEMS / 2 - 1; row <= VISIBLE_ITEMS / 2 + 1; row++) {
            int index = indexAt(currentItem + row);
            if (index < 0) {
                continue;
            }
            float y = centerY + row * itemHeight + scrollOffset;
            boolean selected = Math.abs(y - centerY) < itemHeight / 2;
            textPaint.setColor(selected ? Color.parseColor("#2A2A2A") : Color.parseColor("#A8A8A8"));
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y - textCenter, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexAt(currentItem) < 0) {
            return false;
        }
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                downY = y;
                itemAtDown = currentItem;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += y - lastY;
                lastY = y;
                while (scrollOffset >= itemHeight / 2 && indexAt(currentItem - 1) >= 0) {
                    currentItem = indexAt(currentItem - 1);
                    scrollOffset -= itemHeight;
                }
                while (scrollOffset <= -itemHeight / 2 && indexAt(currentItem + 1) >= 0) {
                    currentItem = indexAt(currentItem + 1);
                    scrollOffset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(y - downY) < touchSlop) {
                    int tapped = indexAt(currentItem + Math.round((y - getHeight() / 2f) / itemHeight));
                    if (tapped >= 0) {
                        currentItem = tapped;
                    }
                }
                // Release drops the drag offset straight to zero, so the rows jump back to the
                // middle with no fling and no eased settle, unlike the library's WheelView, which
                // keeps scrolling with inertia after a swipe and animates onto the nearest item.
                scrollOffset = 0;
                invalidate();
                if (currentItem != itemAtDown && onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
