/*
 * Binds each payment record to one income row: the payer's avatar, name, grade and city, a short
 * date, and the amount with a leading plus sign. The activity given to the constructor is kept
 * only as the context for image loading, and the base adapter calls convert for each row it binds.
 */
package com.syrovio.common_library.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.syrovio.common_library.R;
import com.syrovio.common_library.bean.response.PaymentRecordBean;
import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IncomeBreakdownAdapter extends BaseQuickAdapter<PaymentRecordBean.DataBean, BaseViewHolder> {

    private Activity mActivity;

    public IncomeBreakdownAdapter(Activity activity) {
        super(R.layout.common_item_income_breakdown);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentRecordBean.DataBean item) {
        CircularImage circularImage = helper.getView(R.id.circularImage);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvGradeAndCity = helper.getView(R.id.tv_grade_and_city);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvPrice = helper.getView(R.id.tv_price);

        // When user info is absent, every user field is cleared and the default avatar is set, so
        // a recycled row never keeps the previous payer's data.
        if(item.getUser_info() != null){ //有时候该数据为空
            tvName.setText("" + item.getUser_info().getFull_name());
            tvGradeAndCity.setText(item.getUser_info().getGrade_display() + "  " + item.getUser_info().getCity());
            ImageLoader.loadAllNoPlaceHolder(mActivity, "" + item.getUser_info().getAvatar_url(), circularImage, R.drawable.default_header_img);
        }else {
            tvName.setText("");
            tvGradeAndCity.setText("");
            circularImage.setImageResource(R.drawable.default_header_img);
        }

        // The length check guarantees the substring below cannot throw. A formatted time of at
        // least ten characters shows its characters at index 5 to 9; a shorter or null result
        // leaves the date blank.
        if(AppUtil.getFormatTime("" + item.getTime()) == null || AppUtil.getFormatTime("" + item.getTime()).length() < 10){
            tvDate.setText("");
        }else {
            tvDate.setText(AppUtil.getFormatTime("" + item.getTime()).substring(5, 10));
        }
        tvPrice.setText("+" + item.getAmount());
    }
}
