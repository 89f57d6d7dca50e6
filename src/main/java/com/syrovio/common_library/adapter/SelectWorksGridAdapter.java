/*
 * Shows the user's works as a grid of pictures and keeps one chosen position. Tapping a cell
 * stores that cell's position and redraws the grid, so only that cell shows its selection mark.
 * setData swaps the list and clears the choice, and getSelectStorageData returns the chosen work's
 * picture record, or null when nothing valid is chosen.
 */
package com.syrovio.common_library.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syrovio.common_library.R;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.utils.ImageLoader;

import java.util.List;

/**
 * 注释：选择图库中的图片 (grid of the user's works; a tap chooses one picture, whose storage the
 * caller reads with getSelectStorageData)
 */
public class SelectWorksGridAdapter extends BaseAdapter {

    private Activity activity;
    private List<MyWorksBean.WorksBean> mData;
    //选中的位置，-1为未选择
    private int selectPosition = -1;

    public SelectWorksGridAdapter(Activity activity, List<MyWorksBean.WorksBean> mData) {
        this.activity = activity;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid draws no cells instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and only a missing one is inflated, so every part of
        // the cell set below must be set again on each bind.
        View view = convertView != null ? convertView
                : View.inflate(activity, R.layout.common_item_select_works, null);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
        View viewSelect = view.findViewById(R.id.view_select);

        MyWorksBean.WorksBean item = mData.get(position);
        // A work without a stored picture shows the default image, which is also the placeholder
        // while a URL loads; a null URL is passed on as the text "null".
        if (item.getStorage() != null) {
            ImageLoader.loadAll(activity, "" + item.getStorage().getUrl(), ivImage, R.drawable.default_work_img_1);
        } else {
            ImageLoader.loadAll(activity, R.drawable.default_work_img_1, ivImage);
        }
        // Visibility is set both ways because a recycled cell may still carry the mark it had at
        // another position.
        viewSelect.setVisibility(position == selectPosition ? View.VISIBLE : View.GONE);

        // The listener is set again on each bind so that it holds this call's position, not the
        // one the recycled view held before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chosen cell again keeps it chosen, so a tap never clears the choice.
                selectPosition = position;
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * The new list replaces the old one and the choice is cleared.
     */
    public void setData(List<MyWorksBean.WorksBean> data) {
        // The old position is cleared because it could point to a different work, or past the end,
        // of the new list.
        this.mData = data;
        selectPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * The stored picture of the chosen work, or null when none is chosen.
     */
    public MyWorksBean.WorksBean.StorageBean getSelectStorageData() {
        // This covers no choice (-1), a null list and a position outside the current list, so a
        // caller never gets an index error here.
        if (mData == null || selectPosition < 0 || selectPosition >= mData.size()) {
            return null;
        }
        return mData.get(selectPosition).getStorage();
    }
}
