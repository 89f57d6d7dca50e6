/*
 * This screen lets the user write a question of up to 100 characters without emoji, attach one
 * work image, pick a work type and submit them for the target user_id. The image can come from the
 * camera, the gallery or the user's works list. Camera and gallery images pass through AlbumUtils'
 * degree read and rotation, are written to a fixed JPEG on external storage, are compressed by
 * Luban and are uploaded through the presenter, whose success callback stores the returned id in
 * imageId. Work types are fetched through the presenter and shown in a bottom wheel dialog whose
 * confirm button sets worksTypeValue. Each presenter request reports back through a matching
 * Success, Error or Failed callback, and every one of those callbacks closes the progress dialog
 * before showing its result.
 */
package com.syrovio.main.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.adapter.WorksTypeAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.CreateWorksBean;
import com.syrovio.common_library.bean.response.UploadImageBean;
import com.syrovio.common_library.bean.response.WorksTypeBean;
import com.syrovio.common_library.custom.UploadPhotoPopupWindow;
import com.syrovio.common_library.inter.AppService;
import com.syrovio.common_library.utils.AlbumUtils;
import com.syrovio.common_library.utils.AppFileUtils;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ImageLoader;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.main.R;
import com.syrovio.main.component.DaggerTowardsItQuestionActivityComponent;
import com.syrovio.main.contract.TowardsItQuestionContract;
import com.syrovio.main.module.TowardsItQuestionActivityModule;
import com.syrovio.main.presenter.TowardsItQuestionPreseneter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 描述：向他提问界面
 */
@Route(path = "/TowardsItQuestionActivity/service")
public class TowardsItQuestionActivity extends BaseMVPActivity<TowardsItQuestionPreseneter> implements TowardsItQuestionContract.View, View.OnClickListener {

    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.et_question_content)
    EditText et_question_content;
    @BindView(R.id.iv_add_work)
    ImageView iv_add_work;
    @BindView(R.id.iv_all)
    ImageView iv_all;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.rl_works_type)
    RelativeLayout rl_works_type;
    @BindView(R.id.tv_works_type)
    TextView tv_works_type;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;

    /**
     * This field is package-private rather than private so the ARouter injector in this package
     * can assign it. It supplies the application id used to build the content Uri for the camera
     * file.
     */
    AppService appService;
    /**
     * The ARouter injector fills this from the launching intent, and it is sent unchanged as the
     * target of submitQuestion.
     */
    String user_id;
    private RxPermissions rxPermissions;
    private UploadPhotoPopupWindow mUploadPhotoPopupWindow;
    /**
     * This is the camera's output target, and it has the same directory and file name that
     * setPicToView later overwrites.
     */
    private File tempWorksFile;
    private Uri uritempFile;
    private FileOutputStream fOS;
    private NiceDialog mWorksTypeDiglog;
    private WheelView worksTypeWheelView;
    private String worksTypeLable;
    /**
     * This holds the value of the type confirmed in the wheel dialog, and submit refuses to run
     * while it is empty.
     */
    private String worksTypeValue;
    private UploadImageBean uploadImageBean;
    private static final int REQUESTCODE_PICK = 0;         // 相册选图标记
    private static final int REQUESTCODE_TAKE = 1;       // 相机拍照标记
    private List<WorksTypeBean.CategoryBean> worksTypeData;
    /**
     * This is the server id of the attached image, set either by a successful upload or by the
     * works list result; submit refuses to run while it is empty.
     */
    private String imageId;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_towards_it_question;
    }

    @Override
    protected void initInject() {

        // Builds the Dagger component from the application-wide component and a module that wraps
        // this view, then injects this activity's fields.
        DaggerTowardsItQuestionActivityComponent.builder().appComponent(BaseApplication.getAppComponent())
                .towardsItQuestionActivityModule(new TowardsItQuestionActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("向他提问");
        rxPermissions = new RxPermissions(this);
        // The counter starts at 0/100, and the third argument is 1 here; afterTextChanged keeps
        // choosing that argument from the length.
        AppUtil.setTextStyle("0/100", tv_num, 1, getResources().getColor(R.color.color_EA4335),
                getResources().getColor(R.color.color_4A));
        // The temp directory and camera file are prepared only when external storage is available;
        // otherwise tempWorksFile stays null.
        if (tempWorksFile==null && AppFileUtils.isSDCardAvailable()){
            AppFileUtils.createDirs(Environment.getExternalStorageDirectory() + File.separator + "Com_Art_Comment_Temp");
            tempWorksFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Com_Art_Comment_Temp",
                    "com_syrovio_comment_upload_work_image_1.jpg");
        }
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        iv_add_work.setOnClickListener(this);
        rl_works_type.setOnClickListener(this);
        rl_submit.setOnClickListener(this);
        // The emoji filter runs before the 100-character LengthFilter, so rejected text never
        // counts toward the limit, and the cap keeps the length at 100 or less.
        et_question_content.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(100)});
        et_question_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Picks the third setTextStyle argument by how many digits the length has: 7 gives
                // 1, 42 gives 2, and 100, the most LengthFilter allows, gives 3.
                if (s.length()>=100){
                    AppUtil.setTextStyle(s.length() + "/100", tv_num, 3,
                            getResources().getColor(R.color.color_EA4335), getResources().getColor(R.color.color_4A));
                }else if (s.length() >= 10) {
                    AppUtil.setTextStyle(s.length() + "/100", tv_num, 2,
                            getResources().getColor(R.color.color_EA4335),getResources().getColor(R.color.color_4A));
                } else {
                    AppUtil.setTextStyle(s.length() + "/100", tv_num, 1,
                            getResources().getColor(R.color.color_EA4335),getResources().getColor(R.color.color_4A));
                }
            }
        });
    }

    //过滤器过滤表情
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole inserted text is scanned, so one matching character drops the entire
            // insertion, not just that character; for example, pasting a word followed by an emoji
            // inserts nothing.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showToast("不支持输入表情");
                // Under the InputFilter contract, returning an empty result replaces the inserted
                // text with nothing.
                return "";
            }
            // Returning null keeps the inserted text as it is, and LengthFilter then applies the
            // 100-character cap.
            return null;
        }
    };

    @Override
    public void onClick(View view) {
        // A click that AppUtil treats as a rapid repeat is ignored, so one burst of taps cannot
        // start two requests or open two pickers.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_toolbar_left) {  //返回
            onBackPressed();
        } else if (id == R.id.rl_works_type) {
            // Whichever getWorksType callback the presenter calls closes this progress dialog.
            getProgressDialog("加载中");
            mPresenter.getWorksType();
        } else if (id == R.id.iv_add_work) {
            AppUtil.hideSoftKeyboard(this);
            uritempFile = null;
            AppUtil.propetyAnim(iv_all);
            // The popup is built once with MyOnClickListen and reused on later taps, while
            // setThreeOptionVisible is applied on every show.
            if (mUploadPhotoPopupWindow == null) {
                mUploadPhotoPopupWindow = new UploadPhotoPopupWindow(TowardsItQuestionActivity.this,
                        new MyOnClickListen(), iv_all);
            }
            mUploadPhotoPopupWindow.setThreeOptionVisible();
            mUploadPhotoPopupWindow.showAtLocation(rl_all, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (id == R.id.rl_submit) {
            // The checks run in a fixed order and stop at the first failure: empty trimmed
            // content, then a missing imageId, then a missing worksTypeValue; the question is sent
            // only when all three pass.
            String content = et_question_content.getText().toString().trim();
            if (AppUtil.isEmpty(content)){
                ToastUtils.showToast("请输入要提问的问题");
            }else {
                if (AppUtil.isEmpty(imageId)){
                    ToastUtils.showToast("请添加作品图片");
                }else {
                    if (TextUtils.isEmpty(worksTypeValue)){
                        ToastUtils.showToast("请选择作品类型");
                    }else {
                        // Appending "" makes each argument a String, and the content is already
                        // trimmed, so "  Why?  " is sent as "Why?".
                        mPresenter.submitQuestion(worksTypeValue + "", imageId + "", user_id, content + "");
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is checked only for the camera; a cancelled pick usually returns null data and
        // is skipped by the null checks.
        Bitmap bitmap = null;
        String picLocalAbsolutePath;
        switch (requestCode) {
            case REQUESTCODE_PICK:       // 选择图片
                // For a gallery result, the picked content Uri is decoded, rotated using the
                // degree read from its resolved file path and handed to setPicToView; a stream
                // that cannot be opened is only logged.
                if (data != null && data.getData() != null) {

                    try {
                        picLocalAbsolutePath = AlbumUtils.getRealPathFromUri(this, data.getData());

                        bitmap = BitmapFactory.decodeStream(this.getContentResolver().openInputStream(data.getData()));
                        // 生成输出图，因为压缩要纠正选择的图片的方向
                        setPicToView(AlbumUtils.rotaingImageView(AlbumUtils.readPictureDegree(picLocalAbsolutePath + ""), bitmap));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case REQUESTCODE_TAKE:     // 照相

                // For a camera result, the photo was written to tempWorksFile, so it is read back
                // through the content Uri built from that file and the application id, then
                // rotated and saved the same way as a gallery pick.
                if (resultCode == RESULT_OK) {

                    try {
                        String picAbsoPath = AlbumUtils.getRealPathFromUri(this, AppUtil.getUriForFile(this, tempWorksFile, appService.getApplicationId()));
                        bitmap = BitmapFactory.decodeStream(this.getContentResolver()
                                .openInputStream(AppUtil.getUriForFile(this, tempWorksFile, appService.getApplicationId())));
                        setPicToView(AlbumUtils.rotaingImageView(AlbumUtils.readPictureDegree(picAbsoPath + ""), bitmap));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 99://作品列表
                // For a works list result from request code 99, the chosen work's id becomes
                // imageId directly and its URL is shown, so this path does no upload.
                if (data != null) {
                    imageId = data.getStringExtra("workId");
                    ImageLoader.loadAllNoPlaceHolder(this, data.getStringExtra("workUrl") + "", iv_add_work, R.drawable.icon_add_work_2);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A null bitmap, such as one that failed to decode, is ignored. Otherwise the bitmap is
     * written to the same fixed path the camera uses, so each new image replaces the previous one.
     */
    private void setPicToView(Bitmap bitmap) {
        if (bitmap != null) {
            addBitmapToDisk(bitmap, Environment.getExternalStorageDirectory() + File.separator + "Com_Art_Comment_Temp", "com_syrovio_comment_upload_work_image_1.jpg");

        }
    }

    /**
     * fileName is the directory and worksName the file inside it. The directory is created if
     * absent, the bitmap is written as JPEG at quality 100, and the file is passed on to Luban
     * compression.
     */
    private void addBitmapToDisk(Bitmap bitmap, String fileName, String worksName) {

        File bitmapFile;
        File fileDir;
        try {
            bitmapFile = new File(fileName, worksName);
            fileDir = new File(fileName);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            File picFile = new File(bitmapFile.toString());
            // Opening the stream truncates any earlier image at this path, so the decodeFile check
            // below finds nothing to decode and the bitmap gets written.
            fOS = new FileOutputStream(picFile);
            Bitmap tempBitmap = BitmapFactory.decodeFile(bitmapFile.toString());
            if (tempBitmap == null && null != fOS) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOS);
            }

            // Compression and upload start from the file just written, and the stream is closed in
            // the finally block.
            compressImg(bitmapFile);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fOS != null) {
                    fOS.close();

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Luban compresses asynchronously, and only onSuccess continues the chain by handing the
     * compressed file to the presenter's upload; onError just shows a toast and leaves imageId
     * unchanged.
     */
    public void compressImg(File file) {
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.e("--------", "----2------");
                        upLoadingImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast("图片压缩异常");
                    }
                }).launch();
    }

    private void upLoadingImage(File file) {

        mPresenter.upLoadingImage(file);
    }

    /**
     * Only an HTTP 200 records the returned id as imageId and shows the uploaded image in
     * iv_add_work; any other code shows a toast and keeps the previous imageId.
     */
    @Override
    public void upLoadingImageSuccess(Response<UploadImageBean> response) {
        dismissProgressDialog();
        uploadImageBean = response.body();
        if (response.code() == 200) {
            imageId = uploadImageBean.getId()+"";
            ImageLoader.loadAllNoPlaceHolder(this, uploadImageBean.getUrl()+"",
                    iv_add_work, R.drawable.icon_add_work_2);
        } else {
            ToastUtils.showToast("上传失败");
        }
    }

    /**
     * Neither upload failure callback touches imageId, so an image attached earlier still counts
     * for submit.
     */
    @Override
    public void upLoadingImageError(Response<UploadImageBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("上传失败");
    }

    @Override
    public void upLoadingImageFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("上传失败");
    }

    /**
     * An HTTP 200 with a non-empty category list opens the wheel dialog, while a null or empty
     * list and a non-200 code each show their own toast.
     */
    @Override
    public void getWorksTypeSuccess(Response<WorksTypeBean> response) {
        dismissProgressDialog();
        WorksTypeBean worksTypeBean = response.body();
        if (response.code() == 200){
            worksTypeData = worksTypeBean.getCategory();
            if (worksTypeData!=null && worksTypeData.size()>0){
                initWorksTypeDialog(worksTypeData);
            }else {
                ToastUtils.showToast("暂无工作类型");
            }
        }else {
            ToastUtils.showToast("获取作品类型失败");
        }
    }

    @Override
    public void getWorksTypeError(Response<WorksTypeBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("获取作品类型出错");
    }

    @Override
    public void getWorksTypeFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取作品类型失败");
    }

    /**
     * A success shows a toast and then closes the screen via onBackPressed. The error and failure
     * callbacks keep the screen and its input so the user can retry.
     */
    @Override
    public void submitQuestionSuccess(Response<CreateWorksBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("提问成功");
        onBackPressed();
    }

    @Override
    public void submitQuestionError(Response<CreateWorksBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("提问失败");
    }

    @Override
    public void submitQuestionFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("提问失败");
    }

    /**
     * Each call builds a new bottom dialog, and the wheel is non-cyclic and starts at the first
     * entry, so confirming without scrolling picks index 0.
     */
    private void initWorksTypeDialog(List<WorksTypeBean.CategoryBean> worksTypeListData) {
        mWorksTypeDiglog = NiceDialog.init();
        mWorksTypeDiglog.setLayoutId(R.layout.common_layout_choose_grade_popupwindow)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        worksTypeWheelView = (WheelView) holder.getView(R.id.id_grade);
                        worksTypeWheelView.setCyclic(false);
                        worksTypeWheelView.setAdapter(new WorksTypeAdapter(worksTypeListData));
                        worksTypeWheelView.setCurrentItem(0);
                        // The selection listener is empty because confirm reads the wheel's
                        // current item instead.
                        worksTypeWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {

                            }
                        });

                        // Cancel closes the dialog and keeps any type chosen earlier.
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mWorksTypeDiglog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The label and the value both come from the entry at the wheel's
                                // current index; for example, index 2 reads
                                // worksTypeListData.get(2), whose label is shown and whose value
                                // is what submit sends.
                                worksTypeLable = worksTypeListData.get(worksTypeWheelView.getCurrentItem()).getLabel()+"";
                                worksTypeValue = worksTypeListData.get(worksTypeWheelView.getCurrentItem()).getValue()+"";
                                tv_works_type.setText(worksTypeLable);
                                mWorksTypeDiglog.dismiss();
                            }
                        });
                    }
                })


                .setDimAmount(0.3f)     // 黑暗度
                .setShowBottom(true)     // 显示在底部
                .setOutCancel(true)     // 外接点击取消
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    /**
     * This handles the four buttons of the upload popup (camera, gallery, works list and cancel),
     * and every action it starts also dismisses the popup.
     */
    class MyOnClickListen implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rl_pw_btn_cam) {    //拍照
                // The camera needs both permissions, and RxPermissions' request emits true only
                // when all of the requested permissions are granted.
                rxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) { // Always true pre-M
                                    AppUtil.startActionCapture(TowardsItQuestionActivity.this,
                                            tempWorksFile, REQUESTCODE_TAKE, appService.getApplicationId());
                                    mUploadPhotoPopupWindow.dismiss();
                                } else {
                                    // When permission is denied, the popup stays open so the user
                                    // can choose another source.
                                    ToastUtils.showToast("开启权限后才能使用");
                                }
                            }
                        });
            } else if (id == R.id.rl_pw_btn_photo) { //相册
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) { // Always true pre-M
                                    // ACTION_PICK on the external images Uri lets the user choose
                                    // one image, and the result arrives in onActivityResult under
                                    // REQUESTCODE_PICK.
                                    Intent getImage = new Intent(Intent.ACTION_PICK, null);
                                    getImage.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(getImage, REQUESTCODE_PICK);
                                    mUploadPhotoPopupWindow.dismiss();
                                } else {
                                    ToastUtils.showToast("开启权限后才能使用");
                                }
                            }
                        });

            } else if (id == R.id.rl_pw_btn_my_works) {
                // The works list opens with request code 99, which onActivityResult handles by
                // reading the workId and workUrl extras.
                ARouter.getInstance().build("/SelectWorksActivity/service")
                        .navigation(TowardsItQuestionActivity.this, 99);
                mUploadPhotoPopupWindow.dismiss();
            } else if (id == R.id.rl_pw_btn_cancel) {
                mUploadPhotoPopupWindow.dismiss();
            }
        }
    }
}
