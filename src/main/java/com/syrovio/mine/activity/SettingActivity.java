/*
 * Lets the user edit a stored profile and send it to the server through the presenter, with a
 * student layout when the stored role is "S" and a teacher layout for any other role. Fields start
 * from SpUtils values. Grade, province and city are chosen in wheel dialogs filled by presenter
 * fetches, and a city list exists only after a province is confirmed. Head and certificate images
 * go through pick or capture, then system crop into a shared temp file, then decode, re-save and
 * upload, with uritempFile and six request codes linking each step's result. A successful save
 * writes preferences, posts EventBus events and closes the screen.
 */
package com.syrovio.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.common_library.adapter.CityWheelAdapter;
import com.syrovio.common_library.adapter.GradeWheelAdapter;
import com.syrovio.common_library.adapter.ProvinceWheelAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.GradeBean;
import com.syrovio.common_library.bean.response.ProvinceAndCityBean;
import com.syrovio.common_library.bean.response.UpdateNameInfoBean;
import com.syrovio.common_library.bean.response.UploadImageBean;
import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.common_library.custom.UploadPhotoPopupWindow;
import com.syrovio.common_library.inter.AppService;
import com.syrovio.common_library.utils.AppFileUtils;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.ImageLoader;
import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.mine.R;
import com.syrovio.mine.R2;
import com.syrovio.mine.component.DaggerSettingActivityComponent;
import com.syrovio.mine.contract.SettingContract;
import com.syrovio.mine.module.SettingActivityModule;
import com.syrovio.mine.presenter.SettingPreseneter;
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

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

@Route(path = "/SettingActivity/service")
public class SettingActivity extends BaseMVPActivity<SettingPreseneter> implements SettingContract.View, View.OnClickListener {
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    private RxPermissions rxPermissions;
    /**
     * Request codes come in pick, take and crop triples, 1 to 3 for the head image and 4 to 6 for
     * the certificate, so onActivityResult can tell both which step finished and which image it
     * belongs to.
     */
    private static final int REQUESTCODE_HEADER_PICK = 1;
    private static final int REQUESTCODE_HEADER_TAKE = 2;
    private static final int REQUESTCODE_HEADER_CUTTING = 3;
    private static final int REQUESTCODE_CERTIFICATION_PICK = 4;
    private static final int REQUESTCODE_CERTIFICATION_TAKE = 5;
    private static final int REQUESTCODE_CERTIFICATION_CUTTING = 6;
    /**
     * Camera output targets, created in initialize only when external storage is available, so
     * they stay null otherwise; the cropped head image is later written back under tempHeadFile's
     * file name.
     */
    private File tempHeadFile;
    private File tempCertificationFile;
    /**
     * Crop output URI, set by startPhotoZoom and cleared whenever an image popup is opened, so a
     * crop result is decoded only if a crop was started after that tap.
     */
    private Uri uritempFile;
    /**
     * Stream used by addBitmapToDisk, held as a field and closed in that method's finally block.
     */
    private FileOutputStream fOS;
    @BindView(R2.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R2.id.iv_all_header)
    ImageView iv_all_header;
    @BindView(R2.id.rl_grade)
    RelativeLayout rl_grade;
    private WheelView gradeWheelView;
    /**
     * Grade and province lists from the latest successful fetches; each is passed straight into
     * its wheel dialog.
     */
    private List<GradeBean.GradesBean> gradeData;
    private List<ProvinceAndCityBean.CitiesBean> provineData;
    private NiceDialog mGradeDiglog;
    private NiceDialog mProvinceDiglog;
    private NiceDialog mCityDiglog;
    private WheelView provinceWheelView;
    private WheelView cityWheelView;
    @BindView(R2.id.circular_image_head_img)
    CircularImage circular_image_head_img;
    private UploadPhotoPopupWindow mHeaderPop;
    private UploadPhotoPopupWindow mCertificationPop;
    @BindView(R2.id.rl_province)
    RelativeLayout rl_province;
    @BindView(R2.id.iv_all_certification)
    ImageView iv_all_certification;
    /**
     * Id and URL of images uploaded in this session; they stay null until the matching upload
     * succeeds and are passed as they are to the update calls.
     */
    private String uploadHeaderImageId;
    private String uploadHeaderImageUrl;
    private String uploadQualificationCertificateImageId;
    private String uploadQualificationCertificateImageUrl;
    @BindView(R2.id.iv_qualification)
    ImageView iv_qualification;
    @BindView(R2.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R2.id.et_name)
    EditText et_name;
    @BindView(R2.id.tv_province_value)
    TextView tv_province_value;
    @BindView(R2.id.tv_city_value)
    TextView tv_city_value;
    @BindView(R2.id.tv_grade_value)
    TextView tv_grade_value;
    @BindView(R2.id.et_idcard_value)
    EditText et_idcard_value;
    @BindView(R2.id.et_work_space_value)
    EditText et_work_space_value;
    @BindView(R2.id.rl_confirm)
    RelativeLayout rl_confirm;
    @BindView(R2.id.rl_idcard)
    RelativeLayout rl_idcard;
    @BindView(R2.id.rl_work_space)
    RelativeLayout rl_work_space;
    /**
     * Value and label of the grade confirmed in the grade dialog; only that dialog sets them, so a
     * grade shown from stored preferences leaves both null.
     */
    private String gradeValue;
    private String gradeLable;
    @BindView(R2.id.et_profile)
    EditText et_profile;
    @BindView(R2.id.rl_city)
    RelativeLayout rl_city;
    @BindView(R2.id.rl_qualification_certificate)
    RelativeLayout rl_qualification_certificate;

    /**
     * Cities of the confirmed province; null until the province dialog's confirm runs, which the
     * city row checks before opening its dialog.
     */
    private List<String> cityData;

    /**
     * Filled by ARouter's generated syringe; its application id is used to build file URIs for the
     * camera and crop steps.
     */
    @Autowired
    AppService appService;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_setting;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application-wide component plus a module bound to
        // this view, then injects this activity's members.
        DaggerSettingActivityComponent.builder().appComponent(BaseApplication.getAppComponent())
                .settingActivityModule(new SettingActivityModule(this)).build().inject(this);
    }

    @Override
    protected void initialize() {
        // The left toolbar icon acts as back; its tap calls onBackPressed in onClick.
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("个人信息");
        // Bound to this activity; MyOnClickListen uses it to request camera and storage
        // permissions before starting a capture or pick.
        rxPermissions = new RxPermissions(this);

        // Both temp files live in one directory under external storage; createDirs runs before
        // each File is made so the target folder exists.
        if (tempHeadFile == null) {
            if (AppFileUtils.isSDCardAvailable()) {
                AppFileUtils.createDirs(Environment.getExternalStorageDirectory() + File.separator + "Com_Art_Comment_Temp");
                tempHeadFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Com_Art_Comment_Temp", "com_syrovio_comment_temp_photo.jpg");
            }
        }

        if (tempCertificationFile == null) {
            if (AppFileUtils.isSDCardAvailable()) {
                AppFileUtils.createDirs(Environment.getExternalStorageDirectory() + File.separator + "Com_Art_Comment_Temp");
                tempCertificationFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Com_Art_Comment_Temp", "com_syrovio_comment_teacher_qualification_certificate_image.jpg");
            }
        }

        initData();

        initEventListener();
    }

    private void initData() {

        // Concatenating the stored avatar with an empty string hands the loader a String even when
        // the stored value is null; default_header_img is passed with it.
        ImageLoader.loadAll(SettingActivity.this, SpUtils.getSpAvatar() + "", circular_image_head_img, R.drawable.default_header_img);

        // Role "S" shows the grade row and hides the ID card, workplace and certificate rows; any
        // other role, including a null one since "S".equals(null) is false, gets the reverse.
        if ("S".equals(SpUtils.getSpRole())) {
            //学生
            rl_idcard.setVisibility(View.GONE);
            rl_grade.setVisibility(View.VISIBLE);
            rl_work_space.setVisibility(View.GONE);
            rl_qualification_certificate.setVisibility(View.GONE);

        } else {
            //老师
            rl_idcard.setVisibility(View.VISIBLE);
            rl_grade.setVisibility(View.GONE);
            rl_work_space.setVisibility(View.VISIBLE);
            rl_qualification_certificate.setVisibility(View.VISIBLE);

        }

        // Each stored field is copied into its view only when AppUtil.isEmpty says it has a value,
        // so an empty preference leaves the layout's own text.
        if (!AppUtil.isEmpty(SpUtils.getSpName()))
            et_name.setText(SpUtils.getSpName() + "");

        if (!AppUtil.isEmpty(SpUtils.getSpProvince()))
            tv_province_value.setText(SpUtils.getSpProvince() + "");

        if (!AppUtil.isEmpty(SpUtils.getSpCity()))
            tv_city_value.setText(SpUtils.getSpCity() + "");

        if (!AppUtil.isEmpty(SpUtils.getSpGradeName()))
            tv_grade_value.setText(SpUtils.getSpGradeName() + "");

        if (!AppUtil.isEmpty(SpUtils.getSpIdCard())) {
            et_idcard_value.setText(SpUtils.getSpIdCard() + "");
            AppUtil.setEditTextCursorLocation(et_idcard_value);
        }

        if (!AppUtil.isEmpty(SpUtils.getSpWorkSpace()))
            et_work_space_value.setText(SpUtils.getSpWorkSpace() + "");

        if (!AppUtil.isEmpty(SpUtils.getSpUserProfile()))
            et_profile.setText(SpUtils.getSpUserProfile() + "");

        ImageLoader.loadAllNoPlaceHolder(SettingActivity.this, SpUtils.getCertifiedFile() + "", iv_qualification, R.drawable.icon_arrow_add);
    }

    private void initEventListener() {
        // The name, ID card and profile rows get no listener; they are edited in place through
        // their EditTexts.
        iv_toolbar_left.setOnClickListener(this);
        rl_grade.setOnClickListener(this);
        rl_province.setOnClickListener(this);
        rl_city.setOnClickListener(this);
        rl_work_space.setOnClickListener(this);
        circular_image_head_img.setOnClickListener(this);
        iv_qualification.setOnClickListener(this);
        rl_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops the tap when AppUtil.isDoubleClick reports a repeat, so a fast double tap cannot
        // start two fetches or two popups.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (id == R.id.rl_grade) {
            // The progress dialog opened here is closed by whichever success, error or failed
            // callback the presenter reports.
            getProgressDialog("加载中");
            mPresenter.getGrade();
        } else if (id == R.id.rl_province) {
            getProgressDialog("加载中");
            mPresenter.getProvinceAndCity();
        } else if (id == R.id.rl_city) {
            // Three gates before the city wheel: a province must be shown, and cityData must be
            // non-null and non-empty. A province prefilled from preferences passes the first gate
            // while cityData is still null, so the no-city toast shows until a province is
            // confirmed in its dialog.
            if (TextUtils.isEmpty(tv_province_value.getText().toString().trim())) {
                ToastUtils.showToast("请先选择省份");
                return;
            } else {
                if (cityData == null) {
                    ToastUtils.showToast("暂无城市数据");
                    return;
                }
                if (cityData.size() == 0) {
                    ToastUtils.showToast("暂无城市数据");
                    return;
                }
                initCityDialog(cityData);
            }
        } else if (id == R.id.circular_image_head_img) {
            // Clearing the crop URI means a crop result is skipped unless startPhotoZoom runs
            // again after this tap.
            uritempFile = null;
            AppUtil.propetyAnim(iv_all_header);
            //头像
            if (mHeaderPop == null) {
                // Built once per image type and then reused; MyOnClickListen(true) routes the
                // popup's buttons to the head-image flow and tempHeadFile.
                mHeaderPop = new UploadPhotoPopupWindow(SettingActivity.this, new MyOnClickListen(true), iv_all_header);
            }
            mHeaderPop.showAtLocation(rl_all, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (id == R.id.iv_qualification) {
            uritempFile = null;
            AppUtil.propetyAnim(iv_all_certification);
            //资质证书
            if (mCertificationPop == null) {
                // Same as the head popup, but false routes the buttons to the certificate flow and
                // tempCertificationFile.
                mCertificationPop = new UploadPhotoPopupWindow(SettingActivity.this, new MyOnClickListen(false), iv_all_certification);
            }
            mCertificationPop.showAtLocation(rl_all, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (id == R.id.rl_confirm) {
            // Every input is trimmed first, so whitespace-only text counts as empty in the checks
            // below.
            String name = et_name.getText().toString().trim();
            String idCard = et_idcard_value.getText().toString().trim();
            String workSpace = et_work_space_value.getText().toString().trim();
            String gradeName = tv_grade_value.getText().toString().trim();
            String provinceName = tv_province_value.getText().toString().trim();
            String cityName = tv_city_value.getText().toString().trim();
            String userProfile = et_profile.getText().toString().trim();

            // Checks run in order and stop at the first failure with its toast: head image, name,
            // province, city, then the role-specific fields.
            if (circular_image_head_img.getDrawable() == null) {
                ToastUtils.showToast("请上传头像");
                return;
            }

            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast("请输入姓名");
                return;
            }

            if (TextUtils.isEmpty(provinceName)) {
                ToastUtils.showToast("请选择省份");
                return;
            }

            if (TextUtils.isEmpty(cityName)) {
                ToastUtils.showToast("请选择城市");
                return;
            }

            // Students only need a grade label on screen; the request itself carries gradeValue
            // and gradeLable from the dialog and the head image id and URL from this session's
            // upload, any of which may be null.
            if ("S".equals(SpUtils.getSpRole())) {
                if (TextUtils.isEmpty(gradeName)) {
                    ToastUtils.showToast("请选择年级");
                    return;
                } else {
                    mPresenter.updateStudentInfo(uploadHeaderImageId, uploadHeaderImageUrl, name, provinceName, cityName, gradeValue, gradeLable, userProfile + "");
                }
            } else {
                // Teachers need a non-empty ID number that AppUtil.isIdentityCard accepts, a
                // workplace and a certificate image; the certificate id and URL come from this
                // session's upload.
                if (TextUtils.isEmpty(idCard)) {
                    ToastUtils.showToast("请输入身份证号");
                    return;
                } else {
                    if (!AppUtil.isIdentityCard(idCard)) {
                        ToastUtils.showToast("您输入的身份证号格式不正确");
                        return;
                    }
                }

                if (TextUtils.isEmpty(workSpace)) {
                    ToastUtils.showToast("请输入工作单位");
                    return;
                }

                // This check looks only at whether the certificate view holds a drawable, so an
                // image loaded from preferences in initData satisfies it.
                if (iv_qualification.getDrawable() == null) {
                    ToastUtils.showToast("请上传工作证明");
                    return;
                }

                mPresenter.updateTeacherInfo(uploadHeaderImageId, uploadHeaderImageUrl, name, provinceName, cityName, idCard, workSpace, uploadQualificationCertificateImageId, uploadQualificationCertificateImageUrl, userProfile + "");
            }
        }
    }

    @Override
    public void uploadQualificationCertificateSuccess(Response<UploadImageBean> response) {
        // Each result callback first closes the progress dialog opened before the matching
        // request. The id and URL are kept for the confirm step, and the view is reloaded from the
        // uploaded URL.
        dismissProgressDialog();
        UploadImageBean uploadImageBean = response.body();
        uploadQualificationCertificateImageId = uploadImageBean.getId() + "";
        uploadQualificationCertificateImageUrl = uploadImageBean.getUrl() + "";
        ImageLoader.loadAllNoPlaceHolder(this, uploadQualificationCertificateImageUrl + "", iv_qualification, R.drawable.icon_arrow_add);
    }

    /**
     * Error receives the server response and Failed receives nothing; both show the same toast.
     */
    @Override
    public void uploadQualificationCertificateError(Response<UploadImageBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("上传失败");
    }

    @Override
    public void uploadQualificationCertificateFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("上传失败");
    }

    @Override
    public void uploadHeaderImageSuccess(Response<UploadImageBean> response) {
        dismissProgressDialog();
        // Keeps the id and URL for either update call and shows the uploaded copy of the image in
        // the round view.
        UploadImageBean uploadImageBean = response.body();
        uploadHeaderImageId = uploadImageBean.getId() + "";
        uploadHeaderImageUrl = uploadImageBean.getUrl() + "";
        ImageLoader.loadAllNoPlaceHolder(this, uploadHeaderImageUrl + "", circular_image_head_img, R.drawable.default_header_img);
    }

    @Override
    public void uploadHeaderImageError(Response<UploadImageBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("上传失败");
    }

    @Override
    public void uploadHeaderImageFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("上传失败");
    }

    @Override
    public void getProvinceAndCitySuccess(Response<ProvinceAndCityBean> response) {
        dismissProgressDialog();
        ProvinceAndCityBean provinceAndCityBean = response.body();
        // The province dialog opens only for HTTP 200 with a non-empty cities list; otherwise a
        // toast is shown and no dialog appears.
        if (response.code() == 200) {
            provineData = provinceAndCityBean.getCities();
            if (provineData != null && provineData.size() > 0) {
                initProvinceDialog(provineData);
            } else {
                ToastUtils.showToast("暂无年级数据");
            }
        } else {
            ToastUtils.showToast("获取年级数据失败");
        }
    }

    @Override
    public void getProvinceAndCityError(Response<ProvinceAndCityBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("获取省市数据失败");
    }

    @Override
    public void getProvinceAndCityFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取省市数据失败");
    }

    @Override
    public void getGradeSuccess(Response<GradeBean> response) {
        dismissProgressDialog();
        GradeBean gradeBean = response.body();
        if (response.code() == 200) {
            // Same rule as provinces: a 200 response with at least one grade opens the dialog,
            // anything else only toasts.
            gradeData = gradeBean.getGrades();
            if (gradeData != null && gradeData.size() > 0) {
                initGradeDialog(gradeData);
            } else {
                ToastUtils.showToast("暂无年级数据");
            }
        } else {
            ToastUtils.showToast("获取年级数据失败");
        }
    }

    @Override
    public void getGradeError(Response<GradeBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("获取年级数据失败");
    }

    @Override
    public void getGradeFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取年级数据失败");
    }

    /**
     * Each argument is written to preferences only when non-empty, so a blank value keeps whatever
     * was stored before.
     */
    @Override
    public void updateStudentInfoSuccess(Response<UpdateNameInfoBean> response, String headerId, String name, String provinceName, String cityName, String gradeId, String gradeName, String userProfile) {
        dismissProgressDialog();
        if (!AppUtil.isEmpty(headerId)) {
            // The avatar key receives the upload id rather than its URL, and SetAvatar carries
            // that same id to subscribers.
            SharePreUtils.putPreString(SettingActivity.this, "avatar", headerId + "");
            EventBus.getDefault().post(new EventUtils.SetAvatar(headerId + ""));
        }

        if (!AppUtil.isEmpty(name)) {
            EventBus.getDefault().post(new EventUtils.SetName(name + ""));
            SharePreUtils.putPreString(SettingActivity.this, "name", name + "");
        }

        if (!AppUtil.isEmpty(provinceName)) {
            SharePreUtils.putPreString(SettingActivity.this, "province", provinceName + "");
        }

        if (!AppUtil.isEmpty(cityName)) {
            SharePreUtils.putPreString(SettingActivity.this, "city", cityName + "");
        }

        if (!AppUtil.isEmpty(userProfile)) {
            SharePreUtils.putPreString(SettingActivity.this, "user_profile", userProfile + "");
        }

        // Grade id and name are stored together, gated on the id alone.
        if (!AppUtil.isEmpty(gradeId)) {
            SharePreUtils.putPreString(SettingActivity.this, "gradeId", gradeId + "");
            SharePreUtils.putPreString(SettingActivity.this, "gradeName", gradeName + "");
        }

        // The general success event is posted after the field events and preference writes, then
        // the screen closes and the save toast is shown.
        EventBus.getDefault().post(new EventUtils.UpdateStudentInfoSuccess());

        finish();
        ToastUtils.showToast("保存成功");
    }

    @Override
    public void updateStudentInfoError(Response<UpdateNameInfoBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("更新信息失败");
    }

    @Override
    public void updateStudentInfoFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("更新信息失败");
    }

    @Override
    public void updateTeacherInfoSuccess(Response<UpdateNameInfoBean> response, String headerId, String name, String provinceName, String cityName, String idCard, String workSpace, String uploadQualificationCertificateImageId, String uploadQualificationCertificateImageUrl, String userProfile) {
        dismissProgressDialog();
        if (!AppUtil.isEmpty(headerId)) {
            SharePreUtils.putPreString(SettingActivity.this, "avatar", headerId + "");
            EventBus.getDefault().post(new EventUtils.SetAvatar(headerId + ""));
        }

        if (!AppUtil.isEmpty(name)) {
            EventBus.getDefault().post(new EventUtils.SetName(name + ""));
            SharePreUtils.putPreString(SettingActivity.this, "name", name + "");
        }

        if (!AppUtil.isEmpty(provinceName)) {
            SharePreUtils.putPreString(SettingActivity.this, "province", provinceName + "");
        }

        if (!AppUtil.isEmpty(cityName)) {
            SharePreUtils.putPreString(SettingActivity.this, "city", cityName + "");
        }

        // The id_card and work_space keys are written only on the teacher path.
        if (!AppUtil.isEmpty(idCard)) {
            SharePreUtils.putPreString(SettingActivity.this, "id_card", idCard + "");
        }

        if (!AppUtil.isEmpty(workSpace)) {
            SharePreUtils.putPreString(SettingActivity.this, "work_space", workSpace + "");
        }

        // certified_file receives the certificate URL, but the write is gated on the certificate
        // id being non-empty.
        if (!AppUtil.isEmpty(uploadQualificationCertificateImageId)) {
            SharePreUtils.putPreString(SettingActivity.this, "certified_file", uploadQualificationCertificateImageUrl + "");
        }

        if (!AppUtil.isEmpty(userProfile)) {
            SharePreUtils.putPreString(SettingActivity.this, "user_profile", userProfile + "");
        }

        EventBus.getDefault().post(new EventUtils.UpdateTeacherInfoSuccess());

        finish();
        ToastUtils.showToast("保存成功");
    }

    @Override
    public void updateTeacherInfoError(Response<UpdateNameInfoBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("更新信息失败");
    }

    @Override
    public void updateTeacherInfoFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("更新信息失败");
    }

    /**
     * 处理拍照或者从相册选取的图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each image runs three steps: a pick or take result leads to startPhotoZoom, whose crop
        // returns under the matching CUTTING code, where the cropped file is decoded and saved for
        // upload.
        switch (requestCode) {
            // 如果是直接从相册获取
            case REQUESTCODE_HEADER_PICK:
                // Gallery picks check only for a returned URI, not resultCode; with no URI nothing
                // happens.
                if (data != null && data.getData() != null) {
                    startPhotoZoom(data.getData(), true);
                }
                break;
            // 如果是调用相机拍照时
            case REQUESTCODE_HEADER_TAKE:
                // The camera wrote to tempHeadFile, so only RESULT_OK is checked and that file is
                // handed to crop through a URI built with the application id.
                if (resultCode == RESULT_OK) {
                    startPhotoZoom(AppUtil.getUriForFile(this, tempHeadFile, appService.getApplicationId()), true);
                }
                break;
            // 取得裁剪后的头像图片
            case REQUESTCODE_HEADER_CUTTING:
                // The crop writes to uritempFile. Its stream is decoded into a Bitmap, and a
                // FileNotFoundException is only logged, leaving the image unchanged.
                if (data != null) {
                    if (uritempFile != null) {
                        try {
                            Bitmap photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(
                                    uritempFile));//decode bitmap
                            setPicToView(photo, true);//save image
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case REQUESTCODE_CERTIFICATION_PICK:
                // 如果是直接从相册获取
                if (data != null && data.getData() != null) {
                    startPhotoZoom(data.getData(), false);
                }
                break;
            case REQUESTCODE_CERTIFICATION_TAKE:
                // 如果是调用相机拍照时
                if (resultCode == RESULT_OK) {
                    startPhotoZoom(AppUtil.getUriForFile(this, tempCertificationFile, appService.getApplicationId()), false);
                }
                break;
            case REQUESTCODE_CERTIFICATION_CUTTING:
                // 取得裁剪后的图片
                if (data != null) {
                    if (uritempFile != null) {
                        try {
                            Bitmap photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(
                                    uritempFile));//decode bitmap
                            setPicToView(photo, false);//save image
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
        // The base class still sees every result after this switch has handled its own codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 调用系统的图片裁剪功能
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri, boolean isHeader) {
        // Starts the system crop action, asking for a 1:1 area scaled to 200 by 200 as JPEG and
        // written to small.jpg in the temp directory. Both image types share that output file and
        // size.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //添加剪切图片时，用于赋予临时权限的
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("outputFormat", "JPEG");
        //是否保留比例
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // The output URI is stored in the field before launching because onActivityResult reads it
        // to find the cropped image; the request code chosen below tells it which image it was.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory() + File.separator + "Com_Art_Comment_Temp" + File.separator + "small.jpg");
        intent.putExtra("output", uritempFile);
        intent.putExtra("return-data", true);
        if (isHeader) {
            startActivityForResult(intent, REQUESTCODE_HEADER_CUTTING);
        } else {
            startActivityForResult(intent, REQUESTCODE_CERTIFICATION_CUTTING);
        }
    }

    /**
     * 保存裁剪之后的图片数据
     *
     * @param photo
     */
    private void setPicToView(Bitmap photo, boolean isHeader) {
        // A null bitmap from a failed decode is dropped without a message. The head crop is saved
        // under the camera temp file's name, overwriting that capture.
        if (photo != null) {
            if (isHeader) {
                addBitmapToDisk(photo, Environment.getExternalStorageDirectory() + File.separator + "Com_Art_Comment_Temp", "com_syrovio_comment_temp_photo.jpg", true);//bitmap save image
            } else {
                addBitmapToDisk(photo, Environment.getExternalStorageDirectory() + File.separator + "Com_Art_Comment_Temp", "com_syrovio_comment_teacher_qualification_certificate_image.jpg", false);//bitmap save image
            }
        }
    }

    /**
     * input bitmap into folder
     *
     * @param bitmap
     * @param pathName
     * @param fileName
     */
    private void addBitmapToDisk(Bitmap bitmap, String pathName, String fileName, boolean isHeader) {
        // Creates the directory if needed, writes the bitmap as JPEG at quality 100, then shows a
        // progress dialog and starts the upload of that file.
        File file = new File(pathName, fileName);
        File dir = new File(pathName);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        try {
            File f = new File(file.toString());
            // Opening the stream truncates any existing file, so decodeFile below normally finds
            // no image and the compress step runs.
            fOS = new FileOutputStream(f);
            if (BitmapFactory.decodeFile(file.toString()) == null && null != fOS) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOS);
            }
            // The progress dialog stays up until the upload's success, error or failed callback
            // dismisses it.
            getProgressDialog("上传中..");
            upLoadingQualificationCertificateImage(file, isHeader);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally even when opening it threw.
            try {
                if (null != fOS) {
                    fOS.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上传头像或资质证明图片
     *
     * @param file
     */
    private void upLoadingQualificationCertificateImage(File file, boolean isHeader) {
        // isHeader picks the presenter call: the head upload reports to the uploadHeaderImage
        // callbacks and the certificate upload to the uploadQualificationCertificate callbacks.
        if (isHeader) {
            mPresenter.uploadHeaderImage(file);
        } else {
            mPresenter.uploadQualificationCertificate(file);
        }
    }

    /**
     * Builds a fresh bottom dialog on each call from the supplied list. The wheel starts at index
     * 0 and does not wrap, and its value is read only when confirm is tapped.
     */
    private void initGradeDialog(List<GradeBean.GradesBean> grades) {
        mGradeDiglog = NiceDialog.init();
        mGradeDiglog.setLayoutId(R.layout.common_layout_choose_grade_popupwindow)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        gradeWheelView = (WheelView) holder.getView(R.id.id_grade);
                        gradeWheelView.setCyclic(false);
                        gradeWheelView.setAdapter(new GradeWheelAdapter(grades));
                        gradeWheelView.setCurrentItem(0);
                        gradeWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            // Scrolling is ignored; confirm reads getCurrentItem instead.
                            @Override
                            public void onItemSelected(int index) {

                            }

                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mGradeDiglog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mGradeDiglog.dismiss();
                                // The label fills the on-screen text and the value is the code
                                // sent with updateStudentInfo; both come from the same wheel
                                // index.
                                gradeLable = grades.get(gradeWheelView.getCurrentItem()).getLabel() + "";
                                gradeValue = grades.get(gradeWheelView.getCurrentItem()).getValue() + "";
                                tv_grade_value.setText(gradeLable);
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .setOutCancel(true)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    /**
     * Reuses the grade layout and its id_grade wheel for provinces.
     */
    private void initProvinceDialog(List<ProvinceAndCityBean.CitiesBean> provineData) {
        mProvinceDiglog = NiceDialog.init();
        mProvinceDiglog.setLayoutId(R.layout.common_layout_choose_grade_popupwindow)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        provinceWheelView = (WheelView) holder.getView(R.id.id_grade);
                        provinceWheelView.setCyclic(false);
                        provinceWheelView.setAdapter(new ProvinceWheelAdapter(provineData));
                        provinceWheelView.setCurrentItem(0);
                        provinceWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {

                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mProvinceDiglog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mProvinceDiglog.dismiss();
                                // Confirming a province replaces cityData with its cities and
                                // clears the city text, so a city from an earlier province cannot
                                // be submitted with the new one.
                                cityData = provineData.get(provinceWheelView.getCurrentItem()).getCity();
                                tv_city_value.setText("");
                                tv_province_value.setText(provineData.get(provinceWheelView.getCurrentItem()).getName() + "");
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .setOutCancel(true)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    /**
     * Shows the chosen province's city names; confirm writes the selected name into tv_city_value.
     */
    private void initCityDialog(List<String> cityData) {
        mCityDiglog = NiceDialog.init();
        mCityDiglog.setLayoutId(R.layout.common_layout_choose_grade_popupwindow)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        cityWheelView = (WheelView) holder.getView(R.id.id_grade);
                        cityWheelView.setCyclic(false);
                        cityWheelView.setAdapter(new CityWheelAdapter(cityData));
                        cityWheelView.setCurrentItem(0);
                        cityWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {

                            }

                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCityDiglog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCityDiglog.dismiss();
                                tv_city_value.setText(cityData.get(cityWheelView.getCurrentItem()) + "");
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .setOutCancel(true)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    /**
     * Handles the three popup buttons for one image; isHeader selects the temp file, the request
     * codes and which popup to dismiss.
     */
    class MyOnClickListen implements View.OnClickListener {
        private boolean isHeader;

        public MyOnClickListen(boolean isHeader) {
            this.isHeader = isHeader;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rl_pw_btn_cam) {
                // The camera needs both permissions. RxPermissions emits true only when all are
                // granted, and on denial the popup stays open and a toast is shown.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    if (isHeader) {
                                        // Capture is launched with the temp file and the TAKE
                                        // code, and onActivityResult continues from there.
                                        AppUtil.startActionCapture(SettingActivity.this, tempHeadFile, REQUESTCODE_HEADER_TAKE, appService.getApplicationId());
                                        mHeaderPop.dismiss();
                                    } else {
                                        AppUtil.startActionCapture(SettingActivity.this, tempCertificationFile, REQUESTCODE_CERTIFICATION_TAKE, appService.getApplicationId());
                                        mCertificationPop.dismiss();
                                    }
                                } else {
                                    ToastUtils.showToast("开启权限后才能使用");
                                }
                            }
                        });
            } else if (id == R.id.rl_pw_btn_photo) {
                // Picking from the gallery needs only the storage permission.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    if (isHeader) {
                                        // ACTION_PICK on the external images collection; the
                                        // returned URI goes to startPhotoZoom under the PICK code.
                                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                        SettingActivity.this.startActivityForResult(intent, REQUESTCODE_HEADER_PICK);
                                        mHeaderPop.dismiss();
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                        SettingActivity.this.startActivityForResult(intent, REQUESTCODE_CERTIFICATION_PICK);
                                        mCertificationPop.dismiss();
                                    }
                                } else {
                                    ToastUtils.showToast("开启权限后才能使用");
                                }
                            }
                        });
            } else if (id == R.id.rl_pw_btn_cancel) {
                // Cancel only closes the popup for this image type.
                if (isHeader) {
                    mHeaderPop.dismiss();
                } else {
                    mCertificationPop.dismiss();
                }
            }
        }
    }
}
