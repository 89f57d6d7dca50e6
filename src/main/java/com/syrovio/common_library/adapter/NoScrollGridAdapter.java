/*
 * Feeds a grid whose first cell is an add-photo button and whose other cells show the images of
 * the works list, shifted by one. Tapping a work image opens a large-image screen with that work
 * in a bundle. Tapping the add cell opens the add screen, flagged as coming from the works page.
 * Both handlers ignore rapid repeat taps through AppUtil.isDoubleClick. setData swaps the list and
 * redraws the grid.
 */
package com.syrovio.common_library.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.R;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ImageLoader;

import java.io.Serializable;
import java.util.List;

public class NoScrollGridAdapter extends BaseAdapter {
    private AppCompatActivity activity;
    private List<MyWorksBean.WorksBean> mData;

    public NoScrollGridAdapter(AppCompatActivity activity, List<MyWorksBean.WorksBean> mData) {
        this.activity = activity;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // The extra cell is the add button, so a null or empty list still shows exactly one cell.
        return mData != null ? mData.size() + 1 : 1;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values, and getView reads mData directly instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so no visibility or
        // listener carries over between cells.
        View view = View.inflate(activity, R.layout.common_item_gridview, null);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
        ImageView ivAddPhoto = (ImageView) view.findViewById(R.id.iv_add_photo);

        // the first cell is the "add photo" button, the rest show the works
        if (position == 0) {
            ivImage.setVisibility(View.GONE);
            ivAddPhoto.setVisibility(View.VISIBLE);
        } else {
            ivAddPhoto.setVisibility(View.GONE);
            // Cell i shows work i − 1. A work with no storage starts no load, and its image view
            // keeps the visibility from the inflated layout.
            if (mData.get(position - 1).getStorage() != null) {
                ivImage.setVisibility(View.VISIBLE);
                ImageLoader.loadAll(activity, "" + mData.get(position - 1).getStorage().getUrl(), ivImage, R.drawable.default_work_img_1);
            }
        }

        // Position 0 would map to index −1 here, but its image view is GONE and cannot be tapped,
        // so only work cells reach this handler.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isDoubleClick())
                    return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("worksBean", (Serializable) mData.get(position - 1));
                ARouter.getInstance()
                        .build("/BigWorkImageActivity/service")
                        .with(bundle)
                        .navigation();
            }
        });

        ivAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isDoubleClick())
                    return;
                ARouter.getInstance()
                        .build("/AddActivity/service")
                        .withBoolean("isFromMyWork", true)
                        .navigation();
            }
        });
        return view;
    }


    /**
     * The list reference is replaced as given, then every cell is rebuilt through
     * notifyDataSetChanged.
     */
    public void setData(List<MyWorksBean.WorksBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

}
