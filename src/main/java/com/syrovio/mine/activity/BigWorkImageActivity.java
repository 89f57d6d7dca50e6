/*
 * Shows one work passed in the intent and lets the user like or unlike it. initialize reads the
 * work, fills the counts, heart, title, avatar, summary and picture from it, and then attaches the
 * click handlers. Tapping the heart disables it and asks the injected presenter to set or cancel
 * the favourite, passing along the heart, the count label and the same work object. The callbacks
 * implemented here then update those three together and re-enable the heart. The avatar opens the
 * author's page, and either comment row opens the chat screen for the work.
 */
package com.syrovio.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.CancelFavoriteBean;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.bean.response.SetFavoriteBean;
import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ImageLoader;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.mine.R;
import com.syrovio.mine.R2;
import com.syrovio.mine.component.DaggerBigWorkImageActivityComponent;
import com.syrovio.mine.contract.BigWorkImageContract;
import com.syrovio.mine.module.BigWorkImageActivityModule;
import com.syrovio.mine.presenter.BigWorkImagePreseneter;

import retrofit2.Response;

/**
 * 描述：作品大图 (one work of My Works or of a user's page, shown like a home-feed page: picture,
 * author, likes, comments, title and summary; the heart likes or unlikes it)
 */
@Route(path = "/BigWorkImageActivity/service")
public class BigWorkImageActivity extends BaseMVPActivity<BigWorkImagePreseneter> implements BigWorkImageContract.View, View.OnClickListener {

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    //作品图片
    @BindView(R2.id.img_thumb)
    ImageView img_thumb;
    //作者头像
    @BindView(R2.id.circular_image_head_img)
    CircularImage circular_image_head_img;
    //喜欢
    @BindView(R2.id.iv_heart)
    ImageView iv_heart;
    /**
     * Shows the favourite count; the favourite callbacks keep it equal to worksBean's count.
     */
    @BindView(R2.id.tv_heart_num)
    TextView tv_heart_num;
    //点评数
    @BindView(R2.id.tv_recommend_num)
    TextView tv_recommend_num;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.tv_content)
    TextView tv_content;
    @BindView(R2.id.rl_image_head_img)
    RelativeLayout rl_image_head_img;
    @BindView(R2.id.ll_heart)
    LinearLayout ll_heart;
    @BindView(R2.id.ll_recomment)
    LinearLayout ll_recomment;
    @BindView(R2.id.ll_share)
    LinearLayout ll_share;
    //查看评论
    @BindView(R2.id.rl_check_comment)
    RelativeLayout rl_check_comment;

    //由上一界面以Serializable传入的作品
    private MyWorksBean.WorksBean worksBean;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_big_work_image;
    }

    /**
     * Builds the Dagger component from the app component and a module holding this activity, and
     * injects mPresenter, which onClick uses for the heart.
     */
    @Override
    protected void initInject() {
        DaggerBigWorkImageActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .bigWorkImageActivityModule(new BigWorkImageActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // The caller has to put a MyWorksBean.WorksBean under "worksBean"; without it the next
        // line throws a NullPointerException.
        worksBean = (MyWorksBean.WorksBean) getIntent().getSerializableExtra("worksBean");
        tv_heart_num.setText("" + worksBean.getFavorite_number());
        tv_recommend_num.setText("" + worksBean.getComment_number());
        // The selected state mirrors is_favorite, and onClick reads it to choose between
        // cancelling and setting the favourite.
        if (worksBean.isIs_favorite()) {
            iv_heart.setSelected(true);
            iv_heart.setImageResource(R.drawable.icon_heart_true);
        } else {
            iv_heart.setSelected(false);
            iv_heart.setImageResource(R.drawable.icon_heart_false);
        }
        //标题显示
        if (AppUtil.isEmpty(worksBean.getType_display())) {
            // Title rule: with no type_display only the title shows, with no title only the
            // type_display shows, otherwise both are joined by a dash, so type_display A and title
            // B give A-B.
            tv_title.setText("" + worksBean.getTitle());
        } else if (AppUtil.isEmpty(worksBean.getTitle())) {
            tv_title.setText("" + worksBean.getType_display());
        } else {
            tv_title.setText("" + worksBean.getType_display() + "-" + worksBean.getTitle());
        }
        //头像
        if (worksBean.getUser() != null) {
            // Runs only when the work has a user; otherwise the avatar keeps the layout's image.
            ImageLoader.loadAllNoPlaceHolder(this, "" + worksBean.getUser().getAvatar_url(), circular_image_head_img, R.drawable.default_header_img);
        }
        //简介
        if (AppUtil.isEmpty(worksBean.getSummary())) {
            // An empty summary hides the text view entirely instead of showing an empty line.
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText("" + worksBean.getSummary());
        }
        // The picture loads only when storage is present; otherwise img_thumb keeps its layout
        // image.
        if (worksBean.getStorage() != null) {
            ImageLoader.loadAll(this, "" + worksBean.getStorage().getUrl(), img_thumb, R.drawable.default_home_img);
        }
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        iv_heart.setOnClickListener(this);
        circular_image_head_img.setOnClickListener(this);
        ll_recomment.setOnClickListener(this);
        rl_check_comment.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Returns early on a tap that AppUtil.isDoubleClick flags, so a quick second press sends
        // no second favourite request.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (id == R.id.iv_heart) {
            // The heart stays unclickable until one of the callbacks turns it back on.
            iv_heart.setClickable(false);
            // Each of the six favourite callbacks below closes the progress dialog opened here.
            getProgressDialog("加载中");
            if (iv_heart.isSelected()) {
                // The id goes as a string, and the views and bean are handed along so the callback
                // updates exactly what was tapped.
                mPresenter.cancelFavorite(worksBean.getId() + "", iv_heart, tv_heart_num, worksBean);
            } else {
                mPresenter.setFavorite(worksBean.getId() + "", iv_heart, tv_heart_num, worksBean);
            }
        } else if (id == R.id.circular_image_head_img) {
            ARouter.getInstance().build("/PersonalDetailActivity/service")
                    .withString("user_id", "" + worksBean.getUser_id())
                    .navigation();
        } else if (id == R.id.ll_recomment || id == R.id.rl_check_comment) {
            // Comment taps open the chat screen with the work id as _id and the author's id as
            // userId.
            ARouter.getInstance().build("/ChatActivity/service")
                    .withString("_id", "" + worksBean.getId())
                    .withString("userId", "" + worksBean.getUser_id())
                    .navigation();
        }
    }

    /**
     * Success re-enables the heart, sets it selected, adds one to the bean's count and shows it
     * (12 becomes 13), and flags the bean as favourite so the next tap cancels.
     */
    @Override
    public void setFavoriteSuccess(Response<SetFavoriteBean> response, ImageView ivCollection, TextView tvCollection, MyWorksBean.WorksBean item) {
        dismissProgressDialog();
        ivCollection.setClickable(true);
        ivCollection.setImageResource(R.drawable.icon_heart_true);
        ivCollection.setSelected(true);
        AppUtil.setScalse(ivCollection);
        item.setFavorite_number(item.getFavorite_number() + 1);
        tvCollection.setText(item.getFavorite_number() + "");
        item.setIs_favorite(true);
    }

    /**
     * On an error code the heart and count keep their old state; the dialog closes, a toast shows
     * and the heart becomes clickable again.
     */
    @Override
    public void setFavoriteError(Response<SetFavoriteBean> response, ImageView ivCollection) {
        dismissProgressDialog();
        ToastUtils.showToast("点赞失败");
        ivCollection.setClickable(true);
    }

    @Override
    public void setFavoriteFailed(ImageView ivCollection) {
        dismissProgressDialog();
        ToastUtils.showToast("点赞失败");
        ivCollection.setClickable(true);
    }

    /**
     * Mirror of setFavoriteSuccess: the count drops by one (13 becomes 12) and the bean is flagged
     * as not favourite.
     */
    @Override
    public void cancelFavoriteSuccess(Response<CancelFavoriteBean> response, ImageView ivCollection, TextView tvCollection, MyWorksBean.WorksBean item) {
        dismissProgressDialog();
        ivCollection.setClickable(true);
        ivCollection.setImageResource(R.drawable.icon_heart_false);
        ivCollection.setSelected(false);
        AppUtil.setScalse(ivCollection);
        item.setFavorite_number(item.getFavorite_number() - 1);
        tvCollection.setText(item.getFavorite_number() + "");
        item.setIs_favorite(false);
    }

    /**
     * Same as setFavoriteError but with the unlike toast; the favourite state is left as it was.
     */
    @Override
    public void cancelFavoriteError(Response<CancelFavoriteBean> response, ImageView ivCollection) {
        dismissProgressDialog();
        ToastUtils.showToast("取消点赞失败");
        ivCollection.setClickable(true);
    }

    @Override
    public void cancelFavoriteFailed(ImageView ivCollection) {
        dismissProgressDialog();
        ToastUtils.showToast("取消点赞失败");
        ivCollection.setClickable(true);
    }
}
