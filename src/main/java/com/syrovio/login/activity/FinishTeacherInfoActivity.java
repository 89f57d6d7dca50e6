/*
 * Screen where a user completes a teacher profile: name, ID card number, province and city,
 * workplace, and a qualification certificate image. Province and city come from a two-level list
 * that the presenter loads once and this activity caches; picking a province fills the city
 * adapter and clears any earlier city. The certificate is picked from the gallery or taken with
 * the camera, written to a fixed JPEG path on external storage, and uploaded, and the returned id
 * is kept. Submitting checks every field in a fixed order before calling the presenter. On success
 * the activity saves the profile to preferences, sets push tags, opens the main page and closes
 * itself and the role chooser.
 */
package com.syrovio.login.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.adapter.CityAdapter;
import com.syrovio.common_library.adapter.ProvinceAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.error.UpdateTeacherInfoErrorBean;
import com.syrovio.common_library.bean.response.ProvinceAndCityBean;
import com.syrovio.common_library.bean.response.UpdateTeacherInfoBean;
import com.syrovio.common_library.bean.response.UploadImageBean;
import com.syrovio.common_library.custom.UploadPhotoPopupWindow;
import com.syrovio.common_library.inter.AppService;
import com.syrovio.common_library.utils.AppActivityTaskManager;
import com.syrovio.common_library.utils.AppFileUtils;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ImageLoader;
import com.syrovio.common_library.utils.PushTagUtils;
import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.login.R;
import com.syrovio.login.R2;
import com.syrovio.login.component.DaggerFinishTeacherInfoActivityComponent;
import com.syrovio.login.contract.FinishTeacherInfoContract;
import com.syrovio.login.module.FinishTeacherInfoActivityModule;
import com.syrovio.login.presenter.FinishTeacherInfoPreseneter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

/**
 * 功能描述: 完善信息(老师)
 */
@Route(path = "/FinishTeacherInfoActivity/service")
public class FinishTeacherInfoActivity extends BaseMVPActivity<FinishTeacherInfoPreseneter> implements FinishTeacherInfoContract.View, View.OnClickListener {
    @BindView(R2.id.rl_confirm)
    RelativeLayout rl_confirm;
    @BindView(R2.id.et_name)
    EditText et_name;
    @BindView(R2.id.et_id_card)
    EditText et_id_card;
    @BindView(R2.id.rl_id_card)
    RelativeLayout rl_id_card;
    @BindView(R2.id.rl_province)
    RelativeLayout rl_province;
    @BindView(R2.id.rl_city)
    RelativeLayout rl_city;
    @BindView(R2.id.et_work_name)
    EditText et_work_name;
    @BindView(R2.id.iv_qualification)
    ImageView iv_qualification;
    @BindView(R2.id.iv_all)
    ImageView iv_all;
    @BindView(R2.id.iv_all_header)
    ImageView iv_all_header;
    @BindView(R2.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_province)
    TextView tv_province;
    @BindView(R2.id.tv_city)
    TextView tv_city;
    /**
     * Lists the provinces from the cached province-and-city data; the adapter reports the picked
     * province together with its city list.
     */
    @BindView(R2.id.recyclerview_province)
    RecyclerView recyclerview_province;
    /**
     * Container that is animated open and closed around the province list; a click on it outside
     * the list closes it.
     */
    @BindView(R2.id.rl_recyclerview_province)
    RelativeLayout rl_recyclerview_province;
    /**
     * Its selected state doubles as the record of whether the province list is open, and onClick
     * reads it to decide between opening and closing.
     */
    @BindView(R2.id.iv_province_arrow)
    ImageView iv_province_arrow;
    @BindView(R2.id.recyclerview_city)
    RecyclerView recyclerview_city;
    @BindView(R2.id.rl_recyclerview_city)
    RelativeLayout rl_recyclerview_city;
    /**
     * Selected state tracks whether the city list is open, in the same way as the province arrow.
     */
    @BindView(R2.id.iv_city_arrow)
    ImageView iv_city_arrow;

    /**
     * Filled by the ARouter injector; its application id is used to build the content URI for the
     * camera image file.
     */
    @Autowired()
    AppService appService;

    /**
     * Set from the "role" intent extra by the ARouter injector.
     */
    String role;
    private InputMethodManager imm;

    private static final int REQUESTCODE_PICK = 0;        // 相册选图标记
    private static final int REQUESTCODE_TAKE = 1;        // 相机拍照标记
    /**
     * Camera output file, created once in initialize and reused for every capture; it stays null
     * when external storage is not available.
     */
    private File tempFile;
    /**
     * Kept as a field so that the finally block in addBitmapToDisk can close it.
     */
    private FileOutputStream fileOutputStream;
    private UploadPhotoPopupWindow uploadPhotoPopupWindow;
    private String qualificationCertificateUrl = "";
    /**
     * An empty string means no certificate has been uploaded yet, and the submit check rejects the
     * form until an upload succeeds and sets it.
     */
    private String qualificationCertificateId = "";

    /**
     * 用于权限请求
     */
    private RxPermissions rxPermissions;

    private UpdateTeacherInfoBean updateTeacherInfoBean;
    private UploadImageBean uploadImageBean;

    private ProvinceAdapter provinceAdapter;
    /**
     * Null until the first successful load; after that the province click opens the list from this
     * cache without asking the server again.
     */
    private ProvinceAndCityBean provinceAndCityBean;
    /**
     * Empty or null until a province is picked; the city click and the submit check both depend on
     * it.
     */
    private String provinceValue;
    private CityAdapter cityAdapter;
    /**
     * City list of the picked province; it is replaced on each province pick and checked before
     * the city list is opened.
     */
    private List<String> cityListData;
    /**
     * Reset to "" whenever a new province is picked, so a city from an earlier province cannot be
     * submitted.
     */
    private String cityValue;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_finish_teacher_info;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application-wide component plus a module that holds
        // this activity, then injects into this activity.
        DaggerFinishTeacherInfoActivityComponent.builder().appComponent(BaseApplication.getAppComponent()).finishTeacherInfoActivityModule(new FinishTeacherInfoActivityModule(this)).build().inject(this);
    }

    @Override
    protected void initialize() {
        //获取输入法打开键盘管理类
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        rxPermissions = new RxPermissions(this);
        // Runs at most once per instance, and only when external storage is available; the
        // directory is created before the file object is used as the camera target.
        if (tempFile == null && AppFileUtils.isSDCardAvailable()) {
            //创建临时文件夹
            AppFileUtils.createDirs(Environment.getExternalStorageDirectory()
                    + File.separator + "Com_Art_Comment_Temp");
            tempFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "Com_Art_Comment_Temp", "com_syrovio_comment_teacher_qualification_certificate_image.jpg");
        }
        // Both lists start empty; provinces are filled after the server load, and cities are
        // filled when a province is picked.
        provinceAdapter = new ProvinceAdapter(this);
        recyclerview_province.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_province.setAdapter(provinceAdapter);
        cityAdapter = new CityAdapter(this);
        recyclerview_city.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_city.setAdapter(cityAdapter);
        initEventListener();
    }

    /**
     * Routes each clickable view to onClick and wires the two adapters' item clicks to the
     * selection state.
     */
    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        rl_province.setOnClickListener(this);
        rl_city.setOnClickListener(this);
        rl_id_card.setOnClickListener(this);
        rl_confirm.setOnClickListener(this);
        iv_qualification.setOnClickListener(this);
        rl_recyclerview_province.setOnClickListener(this);
        rl_recyclerview_city.setOnClickListener(this);

        provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String province, List<String> cityList) {
                // Picking a province stores it, shows it in the darker text colour, and closes the
                // province list.
                provinceValue = province;
                tv_province.setText("" + province);
                tv_province.setTextColor(getResources().getColor(R.color.color_212126));
                iv_province_arrow.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_province);

                //清除所选城市数据
                tv_city.setText("请选择所在市");
                tv_city.setTextColor(getResources().getColor(R.color.color_C4C5CC));
                cityValue = "";

                cityListData = cityList;
                // The city adapter now shows only the picked province's cities.
                cityAdapter.setNewData(cityList);
            }
        });

        cityAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String city) {
                // Picking a city stores it, shows it in the darker colour and closes the city
                // list.
                tv_city.setText("" + city);
                tv_city.setTextColor(getResources().getColor(R.color.color_212126));
                cityValue = city;
                iv_city_arrow.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_city);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ignores rapid repeat clicks, so that one tap cannot, for example, send the submit
        // request twice.
        if (AppUtil.isDoubleClick()) return;//快速点击判断
        int i = v.getId();
        if (i == R.id.iv_toolbar_left) {
            onBackPressed();

        } else if (i == R.id.rl_province) {
            // Opening either list first hides the other one, so at most one list is visible at a
            // time.
            iv_city_arrow.setSelected(false);
            rl_recyclerview_city.setVisibility(View.GONE);

            if (iv_province_arrow.isSelected()) {
                iv_province_arrow.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_province);

            } else {
                // With cached data the list opens at once; otherwise the presenter is asked to
                // load it, and getProvinceAndCitySuccess opens the list when the data arrives.
                if (provinceAndCityBean != null && provinceAndCityBean.getCities() != null && provinceAndCityBean.getCities().size() > 0) {
                    // The keyboard is hidden so it does not cover the list as it opens.
                    imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0); //强制隐藏键盘
                    iv_province_arrow.setSelected(true);
                    AppUtil.animateOpen(rl_recyclerview_province, AppUtil.dip2px(800));

                } else {
                    getProgressDialog("加载中");
                    mPresenter.getProvinceAndCity();
                }
            }

        } else if (i == R.id.rl_city) {
            iv_province_arrow.setSelected(false);
            rl_recyclerview_province.setVisibility(View.GONE);

            if (iv_city_arrow.isSelected()) {
                iv_city_arrow.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_city);

            } else {
                // The city list needs a picked province first; if that province has no cities, a
                // toast is shown instead of an empty list.
                if (TextUtils.isEmpty(provinceValue)) {
                    ToastUtils.showToast("请先选择所在省");

                } else if (cityListData != null && cityListData.size() > 0) {
                    imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0); //强制隐藏键盘
                    iv_city_arrow.setSelected(true);
                    AppUtil.animateOpen(rl_recyclerview_city, AppUtil.dip2px(800));

                } else {
                    ToastUtils.showToast("该省份暂无城市数据");
                }
            }

        } else if (i == R.id.rl_recyclerview_province) {
            iv_province_arrow.setSelected(false);
            AppUtil.animateClose(rl_recyclerview_province);

        } else if (i == R.id.rl_recyclerview_city) {
            iv_city_arrow.setSelected(false);
            AppUtil.animateClose(rl_recyclerview_city);

        } else if (i == R.id.iv_qualification) {
            // The photo choice popup is built on first use and reused afterwards; its buttons are
            // handled by myOnClickListener.
            AppUtil.propetyAnim(iv_all_header);
            if (uploadPhotoPopupWindow == null) {
                uploadPhotoPopupWindow = new UploadPhotoPopupWindow(FinishTeacherInfoActivity.this, myOnClickListener, iv_all_header);
            }
            uploadPhotoPopupWindow.showAtLocation(rl_all, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else if (i == R.id.rl_confirm) {
            imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);//强制隐藏键盘

            // The inputs are trimmed, so a field holding only spaces counts as empty.
            String etName = et_name.getText().toString().trim();
            String etIdCard = et_id_card.getText().toString().trim();
            String etWorkName = et_work_name.getText().toString().trim();

            // The checks run in this order and stop at the first failure, so only one toast is
            // shown; for example, a filled name with an empty ID card reports only the ID card.
            if (TextUtils.isEmpty(etName)) {
                ToastUtils.showToast("请输入您的姓名");

            } else if (TextUtils.isEmpty(etIdCard)) {
                ToastUtils.showToast("请输入您的身份证号");

            } else if (!AppUtil.isIdentityCard(etIdCard)) {
                ToastUtils.showToast("您输入的身份证号格式不正确");

            } else if (TextUtils.isEmpty(provinceValue)) {
                ToastUtils.showToast("请选择所在省");

            } else if (TextUtils.isEmpty(cityValue)) {
                ToastUtils.showToast("请选择所在市");

            } else if (TextUtils.isEmpty(etWorkName)) {
                ToastUtils.showToast("请输入工作单位名称");

            } else if (TextUtils.isEmpty(qualificationCertificateId)) {
                ToastUtils.showToast("请上传资质证明");

            } else {
                // Confirm stays disabled while the request runs; the success-with-error-code,
                // error and failed callbacks all enable it again.
                rl_confirm.setClickable(false);
                getProgressDialog("加载中").show();
                // Confirm stays unclickable until the submit reports back; a failed submit makes it
                // clickable again.
                mPresenter.updateTeacherInfo(
                        "T",
                        etName,
                        "" + etIdCard,
                        provinceValue,
                        cityValue,
                        etWorkName,
                        "" + qualificationCertificateId
                );
            }
        }
    }

    @Override
    public void getProvinceAndCitySuccess(Response<ProvinceAndCityBean> response) {
        dismissProgressDialog();
        // Only HTTP 200 is handled here; any other code closes the dialog and does nothing more.
        if (response.code() == 200) {
            provinceAndCityBean = response.body();
            // An empty or missing city list counts as no data and shows a toast instead of opening
            // the list.
            if (provinceAndCityBean != null && provinceAndCityBean.getCities() != null && provinceAndCityBean.getCities().size() > 0) {
                provinceAdapter.setNewData(provinceAndCityBean.getCities());
                imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0); //强制隐藏键盘
                iv_province_arrow.setSelected(true);
                AppUtil.animateOpen(rl_recyclerview_province, AppUtil.dip2px(800));

            } else {
                ToastUtils.showToast("暂无省份数据");
            }
        }
    }

    @Override
    public void getProvinceAndCityError(Response<ProvinceAndCityBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("获取省份数据失败");
    }

    @Override
    public void getProvinceAndCityFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取省份数据失败");
    }

    @Override
    public void updateTeacherInfoSuccess(Response<UpdateTeacherInfoBean> response, String role, String name, String idCard, String province, String city, String workSpace, String qualificationCertificate) {
        dismissProgressDialog();
        // The body is read before the status check, and it is used only inside the 200 branch.
        updateTeacherInfoBean = response.body();
        if (response.code() == 200) {
            // The saved values are the ones passed to the presenter, not values read back from the
            // server, except that user_id comes from the response body.
            SharePreUtils.putPreString(this, "name", "" + name);
            SharePreUtils.putPreString(this, "role", "" + role);
            SharePreUtils.putPreString(this, "province", "" + province);
            SharePreUtils.putPreString(this, "city", "" + city);
            SharePreUtils.putPreString(this, "id_card", "" + idCard);
            SharePreUtils.putPreString(this, "work_space", "" + workSpace);
            SharePreUtils.putPreString(this, "user_id", "" + updateTeacherInfoBean.getId());

            //保存极光推送
            PushTagUtils.initLoginAndRegistPushTag(this, "" + updateTeacherInfoBean.getPhone(), "" + updateTeacherInfoBean.getId());

            // Push delivery is resumed after the tags are set for the phone and id from the
            // response.
            JPushInterface.resumePush(getApplicationContext());

            //跳转到主页面
            ARouter.getInstance().build("/MainActivity/service").navigation();

            // Finishing this screen and the role chooser removes both from the back stack, so Back
            // from the main page does not return to them.
            finish();
            //结束选择身份页面
            AppActivityTaskManager.finishActivity(ChooseRoleActivity.class);

        } else {
            // The server answered with a code other than 200, so Confirm is enabled again for
            // another try.
            rl_confirm.setClickable(true);
            ToastUtils.showToast("提交信息失败");
        }
    }

    @Override
    public void updateTeacherInfoError(Response<UpdateTeacherInfoBean> response, String role, String name, String idCar, String province, String city, String workSpace, String qualificationCertificate) {
        dismissProgressDialog();
        rl_confirm.setClickable(true);
        // Any failure to read or parse the body is caught and only printed, so no toast is shown
        // in that case.
        try {
            // 获得错误的data数据(json)
            String error = response.errorBody().string();
            Type type = new TypeToken<UpdateTeacherInfoErrorBean>() {
            }.getType();
            UpdateTeacherInfoErrorBean updateTeacherInfoErrorBean = new Gson().fromJson(error, type);
            // Only one message is shown, checked in this order: city, full name, certificate file,
            // province, role, ID number, workplace; if detailInfo is missing, no toast appears at
            // all.
            if (updateTeacherInfoErrorBean != null && updateTeacherInfoErrorBean.getDetailInfo() != null) {

                if (!TextUtils.isEmpty(updateTeacherInfoErrorBean.getDetailInfo().getCity())) {
                    ToastUtils.showToast("" + updateTeacherInfoErrorBean.getDetailInfo().getCity());

                } else if (!TextUtils.isEmpty(updateTeacherInfoErrorBean.getDetailInfo().getFull_name())) {
                    ToastUtils.showToast("" + updateTeacherInfoErrorBean.getDetailInfo().getFull_name());

                } else if (!TextUtils.isEmpty(updateTeacherInfoErrorBean.getDetailInfo().getCertified_file())) {
                    ToastUtils.showToast("" + updateTeacherInfoErrorBean.getDetailInfo().getCertified_file());

                } else if (!TextUtils.isEmpty(updateTeacherInfoErrorBean.getDetailInfo().getProvince())) {
                    ToastUtils.showToast("" + updateTeacherInfoErrorBean.getDetailInfo().getProvince());

                } else if (!TextUtils.isEmpty(updateTeacherInfoErrorBean.getDetailInfo().getRole())) {
                    ToastUtils.showToast("" + updateTeacherInfoErrorBean.getDetailInfo().getRole());

                } else if (!TextUtils.isEmpty(updateTeacherInfoErrorBean.getDetailInfo().getId_number())) {
                    ToastUtils.showToast("" + updateTeacherInfoErrorBean.getDetailInfo().getId_number());

                } else if (!TextUtils.isEmpty(updateTeacherInfoErrorBean.getDetailInfo().getWork_place())) {
                    ToastUtils.showToast("" + updateTeacherInfoErrorBean.getDetailInfo().getWork_place());

                } else {
                    ToastUtils.showToast("提交信息失败");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTeacherInfoFailed() {
        dismissProgressDialog();
        rl_confirm.setClickable(true);
        ToastUtils.showToast("提交信息失败");
    }

    @Override
    public void uploadQualificationCertificateSuccess(Response<UploadImageBean> response) {
        dismissProgressDialog();
        uploadImageBean = response.body();
        // On 200 the URL and id are stored; the id is what unlocks submit, and the URL is shown in
        // the certificate slot.
        if (response.code() == 200) {
            qualificationCertificateUrl = "" + uploadImageBean.getUrl();
            qualificationCertificateId = "" + uploadImageBean.getId();

            // Loads the uploaded image from the server URL into the certificate view, with the add
            // icon as its fallback image.
            ImageLoader.loadAllNoPlaceHolder(this, qualificationCertificateUrl, iv_qualification, R.drawable.icon_arrow_add);

        } else {
            // A code other than 200 leaves the earlier URL and id as they were, so an earlier
            // successful upload still counts.
            ToastUtils.showToast("上传失败");
        }
    }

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

    /**
     * 上传或拍照 点击事件
     */
    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.rl_pw_btn_cam) {
                // 获取相机
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // The camera writes to tempFile under REQUESTCODE_TAKE;
                                    // onActivityResult reads it back from that same file.
                                    AppUtil.startActionCapture(FinishTeacherInfoActivity.this, tempFile, REQUESTCODE_TAKE, appService.getApplicationId());//拍照
                                    uploadPhotoPopupWindow.dismiss();
                                } else {
                                    ToastUtils.showToast("开启权限后才能使用");
                                }
                            }
                        });
                return;

            } else if (i == R.id.rl_pw_btn_photo) {
                // 获取相册
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // ACTION_PICK on the external images URI opens the gallery,
                                    // and the chosen image's URI comes back in the result intent's
                                    // data.
                                    Intent select = new Intent(Intent.ACTION_PICK, null);
                                    select.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(select, REQUESTCODE_PICK);//相册选图
                                    uploadPhotoPopupWindow.dismiss();
                                } else {
                                    ToastUtils.showToast("开启权限后才能使用");
                                }
                            }
                        });
                return;

            } else if (i == R.id.rl_pw_btn_cancel) {
                uploadPhotoPopupWindow.dismiss();
                return;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUESTCODE_PICK://直接从相册获取
                // The gallery branch checks only for a returned URI, not resultCode; a cancelled
                // pick returns no data, so nothing happens.
                if (data != null && data.getData() != null) {
                    try {
                        setPicToView(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));//解码图片
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUESTCODE_TAKE:// 调用相机拍照
                // The camera branch checks resultCode, since the image comes from tempFile and not
                // from the result intent.
                if (resultCode == RESULT_OK) {
                    try {
                        // The URI for tempFile is built with the application id, the same way it
                        // was built for the capture, and then decoded into a bitmap.
                        setPicToView(BitmapFactory.decodeStream(getContentResolver().openInputStream(AppUtil.getUriForFile(this, tempFile, appService.getApplicationId()))));//解码图片
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 保存选取的图片数据
     *
     * @param photo
     */
    private void setPicToView(Bitmap photo) {
        // A bitmap that failed to decode arrives as null and is dropped, so no upload starts.
        if (photo != null) {
            // Camera and gallery images both go to the same directory and file name as tempFile,
            // so each new image replaces the last one.
            addBitmapToDisk(photo,
                    Environment.getExternalStorageDirectory()
                            + File.separator + "Com_Art_Comment_Temp",
                    "com_syrovio_comment_teacher_qualification_certificate_image.jpg");
        }
    }

    /**
     * 保存图片到磁盘并上传图片到服务器
     *
     * @param mBitmap
     */
    private void addBitmapToDisk(Bitmap mBitmap, String fileDir, String fileName) {
        File file = new File(fileDir, fileName);
        File dirFile = new File(fileDir);  //目录转化成文件夹
        // The directory is created here as well, because initialize only creates it when storage
        // was available at startup.
        if (!dirFile.exists()) {              //如果不存在，那就建立这个文件夹
            dirFile.mkdirs();
        }
        try {
            // Opening the stream empties any existing file at this path, so the decode below finds
            // no image and the new bitmap is written at JPEG quality 100.
            fileOutputStream = new FileOutputStream(new File(file.toString()));
            Bitmap bitmap = BitmapFactory.decodeFile(file.toString());
            if (bitmap == null && fileOutputStream != null) {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            }
            // 加载框
            getProgressDialog("上传中..");
            //上传资质证明图片到服务器
            upLoadingQualificationCertificateImage(file);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 上传资质证明图片数据
     */
    private void upLoadingQualificationCertificateImage(File file) {
        // The presenter reports back through the uploadQualificationCertificate success, error and
        // failed callbacks.
        mPresenter.uploadQualificationCertificate(file);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the slide-right exit animation; it runs for both the system Back key and the
        // toolbar back icon.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
