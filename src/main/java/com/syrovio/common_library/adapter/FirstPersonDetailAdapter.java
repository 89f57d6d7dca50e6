/*
 * Binds a user's works as a grid of thumbnails. Each cell loads the work's storage URL, or a
 * default image when storage is missing, and is resized to a fixed share of the screen. Tapping a
 * thumbnail opens the big-image screen through ARouter, passing the whole work bean in a Bundle.
 */
package com.syrovio.common_library.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.R;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.custom.roundImage.MultiShapeView;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FirstPersonDetailAdapter extends BaseQuickAdapter<MyWorksBean.WorksBean, BaseViewHolder> {

    private Activity mActivity;
    private OnItemClickListener onItemClickListener;

    public FirstPersonDetailAdapter(Activity mActivity) {
        super(R.layout.common_item_first_person_detail);
        this.mActivity=mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyWorksBean.WorksBean item) {
        MultiShapeView pictureView = (MultiShapeView)helper.getView(R.id.iv_picture);


        if (item.getStorage() != null) {
            ImageLoader.loadAll(BaseApplication.getInstance(),""+ item.getStorage().getUrl(),pictureView,R.drawable.default_work_img_2);
        } else {
            ImageLoader.loadAll(BaseApplication.getInstance(),R.drawable.default_work_img_2,pictureView);
        }
        setCommentImageViewWidthAndHeight(pictureView);
        /**
         * 监听器事件
         */
        pictureView.setOnClickListener(new View.OnClickListener() {//图片大图显示
            @Override
            public void onClick(View view) {
                //大图显示

                Bundle bundle=new Bundle();
                // putSerializable requires WorksBean to be Serializable; the bean travels under
                // the worksBean key.
                bundle.putSerializable("worksBean",item);

                ARouter.getInstance().build("/BigWorkImageActivity/service").with(bundle).navigation();


            }
        });


    }

    /**
     * Each cell is a third of the screen width less 64dp, and its height keeps a 105:150 aspect by
     * multiplying before dividing. With a 1080px screen where 64dp is 192px, width is 296 and
     * height is 296 * 150 / 105 = 422 after truncation.
     */
    private void setCommentImageViewWidthAndHeight(View view) {
        //每个九宫格图片的宽度都是相等的
        int width = (BaseApplication.screen_width - AppUtil.dp2px(mActivity, 64)) / 3;
        int height= ((BaseApplication.screen_width - AppUtil.dp2px(mActivity, 64)) / 3) *150/105;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
