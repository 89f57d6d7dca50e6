/*
 * An array-backed list adapter for recordings. Each row shows the clip's rounded duration and a
 * bar whose width grows with the clip length, and rows are reused through a view holder kept in
 * the view's tag.
 */
package com.syrovio.common_library.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syrovio.common_library.R;
import com.syrovio.common_library.bean.RecorderBean;

import java.util.List;

public class RecorderAdapter extends ArrayAdapter<RecorderBean> {
    private LayoutInflater mInflater;
    private int mMaxItemWidth;
    private int mMinItemWidth;

    public RecorderAdapter(Context context, List<RecorderBean> data) {
        // The layout resource is given as −1 because getView inflates common_item_recorder itself
        // and never uses the base class's view creation.
        super(context, -1, data);
        mInflater = LayoutInflater.from(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The limits are 65% and 15% of the screen width at construction, so a 1080px screen gives
        // 702 and 162.
        mMaxItemWidth = (int) (outMetrics.widthPixels * 0.65f);
        mMinItemWidth = (int) (outMetrics.widthPixels * 0.15f);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new view is inflated and searched for its children. A recycled one brings its
        // holder back through the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.common_item_recorder,
                    parent, false);
            holder = new ViewHolder();
            holder.seconds = (TextView) convertView
                    .findViewById(R.id.id_recorder_time);
            holder.length = convertView.findViewById(R.id.id_recorder_length);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.seconds.setText(Math.round(getItem(position).getTime()) + "\"");
        ViewGroup.LayoutParams lp = holder.length.getLayoutParams();
        // 702 / 60 is 11 in integer division, so with the 1080px limits a 10 second clip is 162 +
        // 11 × 10 = 272px. Clips over 60 seconds are not capped.
        lp.width = (int) (mMinItemWidth + mMaxItemWidth / 60 * getItem(position).getTime());
        return convertView;
    }

    /**
     * Holds the two looked-up views so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView seconds;
        View length;
    }

}
