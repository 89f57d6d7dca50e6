/*
 * Screen for publishing a work: the user picks a gallery image, which is rotated, saved as a JPEG,
 * compressed with Luban and uploaded through the presenter, and the id from a successful upload
 * goes into imageId. Work type, school and teacher are each chosen in a bottom wheel dialog built
 * from the list that the matching presenter callback returns. Confirm checks title, description,
 * imageId and worksTypeValue in that order, then calls createWorksAndQuestion when the stored role
 * is "S" and createWorks otherwise. The teacher list can only be requested once a school name is
 * shown.
 */
package com.syrovio.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.adapter.SchoolAdapter;
import com.syrovio.common_library.adapter.TeacherAdapter;
import com.syrovio.common_library.adapter.WorksTypeAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.error.UploadImageErrorBean;
import com.syrovio.common_library.bean.response.CreateWorksBean;
import com.syrovio.common_library.bean.response.TeachersBean;
import com.syrovio.common_library.bean.response.UploadImageBean;
import com.syrovio.common_library.bean.response.WorkSpaceBean;
import com.syrovio.common_library.bean.response.WorksTypeBean;
import com.syrovio.common_library.utils.AlbumUtils;
import com.syrovio.common_library.utils.AppFileUtils;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.ImageLoader;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.main.R;
import com.syrovio.main.component.DaggerAddActivityComponent;
import com.syrovio.main.contract.AddContract;
import com.syrovio.main.module.AddActivityModule;
import com.syrovio.main.presenter.AddPreseneter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description:
 * 发布作品
 */
@Route(path = "/AddActivity/service")
public class AddActivity extends BaseMVPActivity<AddPreseneter>implements AddContract.View, View.OnClickListener{

    //返回
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    //标题
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    //作品标题
    @BindView(R.id.et_title)
    EditText et_title;
    //作品描述
    @BindView(R.id.et_description)
    EditText et_description;
    //上传作品
    @BindView(R.id.iv_picture)
    ImageView iv_picture;
    //选择老师标题
    @BindView(R.id.rl_select_teacher_title)
    RelativeLayout rl_select_teacher_title;
    //选择学校
    @BindView(R.id.rl_select_school)
    RelativeLayout rl_select_school;
    //选择老师
    @BindView(R.id.rl_select_teacher)
    RelativeLayout rl_select_teacher;
    //作品类型
    @BindView(R.id.rl_works_type)
    RelativeLayout rl_works_type;
    //发布
    @BindView(R.id.rl_confirm)
    RelativeLayout rl_confirm;
    //学校字符串
    @BindView(R.id.tv_school_value)
    TextView tv_school_value;
    //老师字符串
    @BindView(R.id.tv_teacher_value)
    TextView tv_teacher_value;
    //作品类型字符串
    @BindView(R.id.tv_works_type)
    TextView tv_works_type;
    //提交问题
    @BindView(R.id.et_submit_question)
    EditText et_submit_question;

    /**
     * Visibility is the opposite of the school, teacher and question rows: shown for roles other
     * than "S", hidden for "S".
     */
    @BindView(R.id.view_bottom_1)
    View view_bottom_1;


    private Uri uritempFile;
    //请求码
    private final static int REQUESTCODE_PICK = 0;

    //由路由参数注入，是否从我的作品界面进入
    boolean isFromMyWork;
    /**
     * Created in initialize; the picture click handler uses it to ask for the storage permission
     * before opening the picker.
     */
    private RxPermissions rxPermissions;

    //上传照片
    private UploadImageBean uploadImageBean;
    //图片id
    private String imageId;
    //老师id
    private String teacherId;
    /**
     * Set only in initialize, and only when external storage is available; otherwise it stays
     * null.
     */
    private File tempFile;

    /**选择筛选 */
    private WheelView worksTypeWheelView;
    //作品类型的数据
    private List<WorksTypeBean.CategoryBean> worksTypeData;
    //作品类型的值
    private String worksTypeValue;
    //作品类型的label
    private String worksTypeLable;
    /**
     * A new dialog is created each time work types load; the cancel and confirm listeners dismiss
     * it through this field.
     */
    private NiceDialog mWorksTypeDiglog;

    /**选择学校筛选 */
    private WheelView schoolWheelView;
    private NiceDialog mSchoolDiglog;

    /**选择老师筛选 */
    private WheelView teacherWheelView;
    private NiceDialog mTeacherDiglog;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_add;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application component plus a module that receives
        // this activity as its view, then injects into this activity.
        DaggerAddActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .addActivityModule(new AddActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // Toolbar setup: back arrow shown, title set, and the picture slot starts with the add
        // icon until an upload succeeds.
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("发布");
        iv_picture.setImageResource(R.drawable.icon_arrow_add);
        // The literal is compared first, so a null role takes the else branch; only role "S" gets
        // school, teacher and question inputs.
        if ("S".equals(SpUtils.getSpRole())){
            rl_select_teacher_title.setVisibility(View.VISIBLE);
            rl_select_school.setVisibility(View.VISIBLE);
            rl_select_teacher.setVisibility(View.VISIBLE);
            et_submit_question.setVisibility(View.VISIBLE);
            view_bottom_1.setVisibility(View.GONE);
        }else {
            rl_select_teacher_title.setVisibility(View.GONE);
            rl_select_school.setVisibility(View.GONE);
            rl_select_teacher.setVisibility(View.GONE);
            et_submit_question.setVisibility(View.GONE);
            view_bottom_1.setVisibility(View.VISIBLE);
        }

        rxPermissions = new RxPermissions(this);

        // 首先保证该应用的路径存在，如果不存在，则创建
        if (tempFile == null && AppFileUtils.isSDCardAvailable()){
            AppFileUtils.createDirs(Environment.getExternalStorageDirectory() + File.separator + "Com_Art_Comment_Temp");
             tempFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Com_Art_Comment_Temp",
                    "com_syrovio_comment_work_image.jpg");
        }

        // Listeners are attached after visibility is set, so hidden rows are wired too but cannot
        // be tapped.
        initEventListener();
    }

    /**
     * UI组件操作监听
     */
    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        iv_picture.setOnClickListener(this);
        rl_works_type.setOnClickListener(this);
        rl_select_school.setOnClickListener(this);
        rl_select_teacher.setOnClickListener(this);
        rl_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One handler for all clickable views, dispatched by view id.
        switch (view.getId()){
            case R.id.iv_toolbar_left:
                AppUtil.hideSoftKeyboard(AddActivity.this);
                onBackPressed();
                break;
            //作品类型
            case R.id.rl_works_type:
                // Shows the progress dialog before the request; every getWorksType callback
                // dismisses it, and the success path opens the type wheel.
                getProgressDialog("加载中");
                mPresenter.getWorksType();
                break;
            //选择图片
            case R.id.iv_picture:
                // The storage permission must be granted; a false result shows the toast and the
                // picker is not opened.
                rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted){
                            // Opens the system picker for images from external media; the pick
                            // returns in onActivityResult under REQUESTCODE_PICK (0).
                            Intent intent = new Intent(Intent.ACTION_PICK,null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
                            startActivityForResult(intent,REQUESTCODE_PICK);
                        }else {
                            ToastUtils.showToast("开启权限后才能使用");
                        }
                    }
                });
                break;
            case R.id.rl_select_school:
                getProgressDialog("加载中");
                // The school list arrives in getWorkSpaceSuccess, which opens the school wheel.
                mPresenter.getWorkSpace();
                break;
            case R.id.rl_select_teacher:
                // The school name comes from the label that only the school dialog's confirm
                // button fills. If that label is empty, a toast is shown and no request is made.
                String schoolName = tv_school_value.getText().toString().trim();
                if (AppUtil.isEmpty(schoolName)){
                    ToastUtils.showToast("请先选择学校");
                }else {
                    getProgressDialog("加载中");
                    //请求获取
                    mPresenter.getTeachers(schoolName);
                }
                break;
            case R.id.rl_confirm:
                // Checks run in order title, description, uploaded image id and work type, and the
                // first one missing shows its toast and returns. teacherId and the question text
                // are not checked and are passed on as they are.
                String title = et_title.getText().toString().trim();
                String des = et_description.getText().toString().trim();
                String submitQuestion = et_submit_question.getText().toString().trim();
                if(TextUtils.isEmpty(title)) {
                    ToastUtils.showToast("请输入作品标题");
                    return;
                }else  if(TextUtils.isEmpty(des)) {
                    ToastUtils.showToast("请输入作品描述");
                    return;
                }else if(TextUtils.isEmpty(imageId)) {
                    ToastUtils.showToast("请上传您的作品");
                    return;
                }else if(TextUtils.isEmpty(worksTypeValue)) {
                    ToastUtils.showToast("请选择作品类型");
                    return;
                }else {
                    getProgressDialog("发布中");
                    //发起请求
                    String cityName = "";
                    //首先获取定位的城市名称
                    if (!AppUtil.isEmpty(SpUtils.getSpLocalCity())){
                        cityName = SpUtils.getSpLocalCity();
                    }else if (!AppUtil.isEmpty(SpUtils.getSpCity())){
                        cityName = SpUtils.getSpCity();
                    }

                    // The role picks the request: for "S", teacherId and the question text are
                    // added to the same fields createWorks sends.
                    if ("S".equals(SpUtils.getSpRole())){
                        mPresenter.createWorksAndQuestion("" + worksTypeValue,"" + imageId,""
                                + title,"" + des,"" + cityName,teacherId,submitQuestion);
                    }else {
                        mPresenter.createWorks("" + worksTypeValue,"" + imageId,""
                                + title, "" + des,"" + cityName);
                    }
                }
                break;
        }
    }

    @Override
    public void createWorksSuccess(Response<CreateWorksBean> response) {
        // Dismisses the dialog and posts CreateWorkSuccess on EventBus so subscribers can refresh.
        // When the screen was not opened from the work list, it routes to
        // "/MyWorkActivity/service" before finishing; otherwise finishing alone returns the user
        // there.
        dismissProgressDialog();
        ToastUtils.showToast("发布作品成功");
        //通知我的作品界面刷新数据
        EventBus.getDefault().post(new EventUtils.CreateWorkSuccess());
        //退出当前界面
        if (!isFromMyWork){
            ARouter.getInstance().build("/MyWorkActivity/service").navigation();
        }
        finish();
    }

    @Override
    public void createWorksError(Response<CreateWorksBean> response) {
        // Only the progress dialog is dismissed and no toast is shown, so the form keeps its input
        // for another try.
        dismissProgressDialog();
    }

    @Override
    public void createWorksFailed() {
        dismissProgressDialog();
    }

    @Override
    public void createWorksAndQuestionSuccess(Response<CreateWorksBean> response) {
        // Same completion path as createWorksSuccess: toast, CreateWorkSuccess event, optional
        // routing to the work list, then finish.
        dismissProgressDialog();
        ToastUtils.showToast("发布作品成功");
        //通知我的作品界面刷新数据
        EventBus.getDefault().post(new EventUtils.CreateWorkSuccess());
        //退出当前界面
        if (!isFromMyWork){
            ARouter.getInstance().build("/MyWorkActivity/service").navigation();
        }
        finish();
    }

    @Override
    public void createWorksAndQuestionError(Response<CreateWorksBean> response) {
        // As with createWorksError, only the progress dialog is dismissed.
        dismissProgressDialog();
    }

    @Override
    public void createWorksAndQuestionFailed() {
        dismissProgressDialog();
    }

    @Override
    public void upLoadingImageSuccess(Response<UploadImageBean> response) {
        // imageId is set only for code 200, and confirm requires it before publishing. The
        // uploaded image's URL then replaces the add icon in the picture slot.
        dismissProgressDialog();
        uploadImageBean = response.body();
        if (response.code() == 200){
            //赋值图片的id，作为请求创建作品的id
            imageId = uploadImageBean.getId() + "";
            //显示作品图片
            ImageLoader.loadAllNoPlaceHolder(AddActivity.this,"" + uploadImageBean.getUrl(),iv_picture,R.drawable.icon_arrow_add);
        }else {
            ToastUtils.showToast("上传失败");
        }
    }

    @Override
    public void upLoadingImageError(Response<UploadImageBean> response) {
        // Reads the error body as JSON into UploadImageErrorBean and shows its file message, or a
        // generic upload-error toast when that message is empty. No toast appears when the bean or
        // its detail info is null. Any exception, such as a null error body or malformed JSON, is
        // caught and printed.
        dismissProgressDialog();
        try {
            String string = response.errorBody().string();
            Type uploadImageErrorBean = new TypeToken<UploadImageErrorBean>(){}.getType();
            UploadImageErrorBean errorBean = new Gson().fromJson(string,uploadImageErrorBean);
            if (errorBean != null && errorBean.getDetailInfo() != null){
                if (!TextUtils.isEmpty(errorBean.getDetailInfo().getFile())){
                    ToastUtils.showToast("" + errorBean.getDetailInfo().getFile());
                }else {
                    ToastUtils.showToast("上传出错");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void upLoadingImageFailed() {
        // The picture slot and imageId are left unchanged, so an earlier successful upload still
        // counts.
        dismissProgressDialog();
        ToastUtils.showToast("上传失败");
    }

    @Override
    public void getWorksTypeSuccess(Response<WorksTypeBean> response) {
        // The categories are kept in worksTypeData; the wheel dialog opens only for a non-empty
        // list, and an empty or null list gives a toast instead.
        dismissProgressDialog();
        WorksTypeBean body = response.body();
        if (response.code() == 200){
            //作品类型的数据
            worksTypeData = body.getCategory();
            if (worksTypeData != null && worksTypeData.size() > 0){
                //显示选择作品类型的Dialog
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

    @Override
    public void getWorkSpaceSuccess(Response<WorkSpaceBean> response) {
        // Schools arrive as plain strings from getWork_places; as with work types, the dialog
        // opens only when the list is non-empty.
        dismissProgressDialog();
        WorkSpaceBean bodyWorkSpace = response.body();
        if (response.code() == 200){
            List<String> schoolData = bodyWorkSpace.getWork_places();
            if (schoolData != null && schoolData.size() > 0){
                initSchoolDialog(schoolData);
            }else {
                ToastUtils.showToast("暂无学校数据");
            }
        }else {
            ToastUtils.showToast("获取学校数据失败");
        }
    }

    @Override
    public void getWorkSpaceError(Response<WorkSpaceBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("获取学校数据失败");
    }

    @Override
    public void getWorkSpaceFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取学校数据失败");
    }

    @Override
    public void getTeachersSuccess(Response<TeachersBean> response) {
        // The teacher objects are handed to the dialog whole, so the confirm step can read both
        // the name and the id.
        dismissProgressDialog();
        TeachersBean body = response.body();
        if (response.code() == 200){
            List<TeachersBean.TeacherBean> teacherData = body.getTeachers();
            if (teacherData != null && teacherData.size() > 0){
                initTeacherDialog(teacherData);
            }else {
                ToastUtils.showToast("暂无老师数据");
            }
        }else {
            ToastUtils.showToast("获取老师数据失败");
        }
    }

    @Override
    public void getTeachersError(Response<TeachersBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("获取老师数据失败");
    }

    @Override
    public void getTeachersFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取老师数据失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the gallery request code is handled, and a pick with null data or a null URI is
        // skipped. The real path is resolved so the rotation can be read from the file and applied
        // to the decoded bitmap before it is saved. A FileNotFoundException is printed and nothing
        // is uploaded.
        if (requestCode == REQUESTCODE_PICK) {//直接从相册获取
            if (data != null && data.getData() != null){
                // 获得图片的uri
                try {
                    String path = AlbumUtils.getRealPathFromUri(AddActivity.this, data.getData());
                    Bitmap bm = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                    bm = AlbumUtils.rotaingImageView(AlbumUtils.readPictureDegree("" + path), bm);
                    setPicToView(bm);
                }catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Called for every request code, so the base class still receives results that are not
        // handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Kept as a field so the finally block in addBitmapToDisk can close whichever stream was
     * opened.
     */
    private FileOutputStream fOS;
    /**
     * 保存选中的图片并上传
     * @param mBitmap
     */
    private void setPicToView(Bitmap mBitmap) {
        // A null bitmap, such as one from a failed decode, is ignored and nothing is saved or
        // uploaded. The fixed file name means each pick overwrites the previous one.
        if(mBitmap != null) {
            addBitmapToDisk(mBitmap, Environment.getExternalStorageDirectory() + File.separator + "Com_Art_Comment_Temp","com_syrovio_comment_upload_work_image_1.jpg" );
        }
    }

    private void addBitmapToDisk(Bitmap bitmap, String folder,
                                 String imgPath) {
        Log.e("--------","----0------");
        // Creates the folder if needed, then writes the bitmap as a JPEG at quality 100 and hands
        // the file to compressImg.
        File iconfile = new File(folder, imgPath);
        File path = new File(folder);
        if (!path.exists()) {
            path.mkdirs();
        }
        try {
            File file = new File(iconfile.toString());
            // Opening the stream creates or truncates the file, so the decodeFile call that
            // follows normally finds no image and returns null, which lets the bitmap be written.
            fOS = new FileOutputStream(file);
            Bitmap bm = BitmapFactory.decodeFile(iconfile
                    .toString());
            if (bm == null && fOS != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100,fOS);
            }
            compressImg(iconfile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }finally {
            // The stream is closed whether or not the write failed; a failed open leaves the field
            // as it was.
            if (fOS != null){
                try {
                    fOS.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void compressImg(File file){
        Log.e("--------","----1------");
        // Luban writes a compressed copy; onSuccess passes that copy, not the original, to the
        // upload. A compression error shows a toast, and onStart does nothing.
        Luban.with(this).load(file).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                Log.e("--------","----2------");
                upLoadingImage(file);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("图片压缩异常");
            }
        }).launch();
    }
    /**
     * 用户上传图片
     * @param file
     */
    private void upLoadingImage(File file) {
        //发起网络请求
        mPresenter.upLoadingImage(file);
    }

    /**
     * 初始化作品类型弹窗
     */
    private void initWorksTypeDialog(List<WorksTypeBean.CategoryBean> worksTypeListData) {
        // Builds a bottom dialog with the shared wheel layout; the list given here is captured by
        // the adapter and the confirm listener.
        mWorksTypeDiglog = NiceDialog.init();
        mWorksTypeDiglog
                .setLayoutId(R.layout.common_layout_choose_grade_popupwindow)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // The wheel is not cyclic and starts on the first entry. The selection
                        // listener is empty because confirm reads getCurrentItem directly.
                        worksTypeWheelView = (WheelView) holder.getView(R.id.id_grade);
                        worksTypeWheelView.setCyclic(false);
                        //设置适配器
                        worksTypeWheelView.setAdapter(new WorksTypeAdapter(worksTypeListData));
                        worksTypeWheelView.setCurrentItem(0);
                        worksTypeWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {

                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mWorksTypeDiglog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //作品的类型label
                                worksTypeLable = "" + worksTypeListData.get(worksTypeWheelView.getCurrentItem()).getLabel();
                                //作品类型的value
                                worksTypeValue = "" + worksTypeListData.get(worksTypeWheelView.getCurrentItem()).getValue();
                                tv_works_type.setText(worksTypeLable);
                                mWorksTypeDiglog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)     //调整灰度深浅
                .setShowBottom(true)     //设置dialog展示的位置
                .setOutCancel(true)     //设置点击屏幕外是否可以取消dialog
                .setAnimStyle(R.style.EnterExitAnimation) // 添加动画
                .show(getSupportFragmentManager());

    }

    /**
     * 初始化学校弹窗
     */
    private void initSchoolDialog(List<String> mData) {
        // Same wheel dialog as the work-type one, backed by the list of school names.
        mSchoolDiglog = NiceDialog.init();
        mSchoolDiglog
                .setLayoutId(R.layout.common_layout_choose_grade_popupwindow)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        schoolWheelView = (WheelView) holder.getView(R.id.id_grade);
                        schoolWheelView.setCyclic(false);
                        //设置适配器
                        schoolWheelView.setAdapter(new SchoolAdapter(mData));
                        schoolWheelView.setCurrentItem(0);
                        schoolWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {

                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mSchoolDiglog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //学校的名称
                                tv_school_value.setText(""
                                        + mData.get(schoolWheelView.getCurrentItem()));
                                mSchoolDiglog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)     //调整灰度深浅
                .setShowBottom(true)     //设置dialog展示的位置
                .setOutCancel(true)     //设置点击屏幕外是否可以取消dialog
                .setAnimStyle(R.style.EnterExitAnimation) // 添加动画
                .show(getSupportFragmentManager());

    }

    /**
     * 初始化老师弹窗
     */
    private void initTeacherDialog(List<TeachersBean.TeacherBean> mData) {
        // Same wheel dialog again, backed by the teacher objects from getTeachersSuccess.
        mTeacherDiglog = NiceDialog.init();
        mTeacherDiglog
                .setLayoutId(R.layout.common_layout_choose_grade_popupwindow)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        teacherWheelView = (WheelView) holder.getView(R.id.id_grade);
                        teacherWheelView.setCyclic(false);
                        //设置适配器
                        teacherWheelView.setAdapter(new TeacherAdapter(mData));
                        teacherWheelView.setCurrentItem(0);
                        teacherWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {

                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTeacherDiglog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //老师的名称
                                tv_teacher_value.setText(""
                                        + mData.get(teacherWheelView.getCurrentItem()).getFull_name());
                                //老师的id
                                teacherId = "" + mData.get(teacherWheelView.getCurrentItem()).getId();
                                mTeacherDiglog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)     //调整灰度深浅
                .setShowBottom(true)     //设置dialog展示的位置
                .setOutCancel(true)     //设置点击屏幕外是否可以取消dialog
                .setAnimStyle(R.style.EnterExitAnimation) // 添加动画
                .show(getSupportFragmentManager());

    }
}
