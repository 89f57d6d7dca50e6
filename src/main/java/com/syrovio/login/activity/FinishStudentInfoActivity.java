/*
 * Collects a student's name, grade, province and city and submits them through the presenter. The
 * grade and province lists are fetched on the first tap of their rows, and the presenter reports
 * back through the success, error and failed callbacks. The success callbacks cache the response,
 * fill the adapter and open the panel. Picking a province clears the city and hands that
 * province's cities to the city list, so the city row opens only after a province is chosen. On a
 * successful submit the profile is saved to shared preferences, push tags are set, the main route
 * opens, and this screen and ChooseRoleActivity are finished.
 */
package com.syrovio.login.activity;

import android.text.TextUtils;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.adapter.CityAdapter;
import com.syrovio.common_library.adapter.GradeAdapter;
import com.syrovio.common_library.adapter.ProvinceAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.error.UpdateStudentInfoErrorBean;
import com.syrovio.common_library.bean.response.GradeBean;
import com.syrovio.common_library.bean.response.ProvinceAndCityBean;
import com.syrovio.common_library.bean.response.UpdateStudentInfoBean;
import com.syrovio.common_library.utils.AppActivityTaskManager;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.PushTagUtils;
import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.login.R;
import com.syrovio.login.R2;
import com.syrovio.login.component.DaggerFinishStudentInfoActivityComponent;
import com.syrovio.login.contract.FinishStudentInfoContract;
import com.syrovio.login.module.FinishStudentInfoActivityModule;
import com.syrovio.login.presenter.FinishStudentInfoPreseneter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Response;

/**
 * The "role" extra on the launching intent reaches the role field through the ARouter injector for
 * this class.
 */
@Route(path = "/FinishStudentInfoActivity/service")
public class FinishStudentInfoActivity extends BaseMVPActivity<FinishStudentInfoPreseneter> implements FinishStudentInfoContract.View, View.OnClickListener{

    /**
     * Each of these fields is assigned by the view-binding class, which looks the id up in the
     * layout. They are package-private so that class can write them directly.
     */
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.et_name)
    EditText et_name;
    @BindView(R2.id.rl_grade)
    RelativeLayout rl_grade;
    @BindView(R2.id.tv_grade)
    TextView tv_grade;
    @BindView(R2.id.iv_grade_arrow)
    ImageView iv_grade_arrow;
    @BindView(R2.id.rl_province)
    RelativeLayout rl_province;
    @BindView(R2.id.tv_province)
    TextView tv_province;
    @BindView(R2.id.iv_province_arrow)
    ImageView iv_province_arrow;
    @BindView(R2.id.rl_city)
    RelativeLayout rl_city;
    @BindView(R2.id.tv_city)
    TextView tv_city;
    @BindView(R2.id.iv_city_arrow)
    ImageView iv_city_arrow;
    @BindView(R2.id.rl_confirm)
    RelativeLayout rl_confirm;
    @BindView(R2.id.rl_recyclerview_province)
    RelativeLayout rl_recyclerview_province;
    @BindView(R2.id.recyclerview_province)
    RecyclerView recyclerview_province;
    @BindView(R2.id.rl_recyclerview_city)
    RelativeLayout rl_recyclerview_city;
    @BindView(R2.id.recyclerview_city)
    RecyclerView recyclerview_city;
    @BindView(R2.id.rl_recyclerview_grade)
    RelativeLayout rl_recyclerview_grade;
    @BindView(R2.id.recyclerview_grade)
    RecyclerView recyclerview_grade;

    /**
     * Package-private so the ARouter injector in this package can write the intent's "role" extra
     * into it.
     */
    String role;

    /**
     * Hides the soft keyboard from the name field before a list panel opens or the form is
     * submitted.
     */
    private InputMethodManager imm;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private GradeAdapter gradeAdapter;
    /**
     * Current selections, where null or empty means nothing is chosen yet. Confirm refuses to
     * submit while gradeLabel, provinceValue or cityValue is empty. gradeValue is sent where the
     * success callback reads gradeId, and gradeLabel is shown on screen and sent as gradeName.
     */
    private String provinceValue;
    private String cityValue;
    private String gradeValue;
    private String gradeLabel;
    /**
     * Last list responses. While one holds a non-empty list, its panel opens from memory;
     * otherwise a tap fetches the list again.
     */
    private ProvinceAndCityBean provinceAndCityBean;
    private GradeBean gradeBean;
    private UpdateStudentInfoBean updateStudentInfoBean;
    /**
     * Cities of the chosen province, replaced on each province pick. The city panel opens only
     * when this list is non-null and non-empty.
     */
    private List<String> cityListData;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_finish_student_info;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the app-wide component plus a module holding this view,
        // then injects this activity, which sets mPresenter through the members injector.
        DaggerFinishStudentInfoActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .finishStudentInfoActivityModule(new FinishStudentInfoActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Each list gets its adapter and a vertical LinearLayoutManager.
        gradeAdapter = new GradeAdapter(this);
        recyclerview_grade.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_grade.setAdapter(gradeAdapter);
        provinceAdapter = new ProvinceAdapter(this);
        recyclerview_province.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_province.setAdapter(provinceAdapter);
        cityAdapter = new CityAdapter(this);
        recyclerview_city.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_city.setAdapter(cityAdapter);
        // Must come after the adapters are created, because initEventListener registers item
        // listeners on them.
        initEventListener();
    }

    private void initEventListener(){
        iv_toolbar_left.setOnClickListener(this);
        rl_grade.setOnClickListener(this);
        rl_province.setOnClickListener(this);
        rl_city.setOnClickListener(this);
        rl_confirm.setOnClickListener(this);
        // The panel containers are clickable too, and onClick treats a tap on one as a request to
        // close that panel.
        rl_recyclerview_grade.setOnClickListener(this);
        rl_recyclerview_province.setOnClickListener(this);
        rl_recyclerview_city.setOnClickListener(this);
        gradeAdapter.setOnItemClickListener(new GradeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String label, String value) {
                // Keeps the label for display and validation and the value for the request. The
                // text switches from the placeholder colour to the chosen colour, and clearing the
                // arrow marks the panel as closed.
                gradeLabel = label;
                gradeValue = value;
                tv_grade.setText(""+label);
                tv_grade.setTextColor(getResources().getColor(R.color.color_212126));
                iv_grade_arrow.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_grade);
            }
        });
        provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String value, List<String> list_city) {
                provinceValue = value;
                tv_province.setText(""+value);
                tv_province.setTextColor(getResources().getColor(R.color.color_212126));
                iv_province_arrow.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_province);
                // A new province invalidates the old city: the city row returns to its prompt and
                // placeholder colour, and cityValue is emptied so confirm blocks until a city of
                // this province is picked.
                tv_city.setText("请选择所在市");
                tv_city.setTextColor(getResources().getColor(R.color.color_C4C5CC));
                cityValue = "";
                // The list is kept for the open check in onClick and handed to the city adapter.
                // It may be null or empty, in which case tapping the city row shows a toast
                // instead of opening.
                cityListData = list_city;
                cityAdapter.setNewData(list_city);
            }
        });
        cityAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String value) {
                tv_city.setText(""+value);
                tv_city.setTextColor(getResources().getColor(R.color.color_212126));
                cityValue = value;
                iv_city_arrow.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_city);
            }
        });

    }


    @Override
    public void onClick(View view) {
        // Returns early when AppUtil.isDoubleClick reports a repeated tap.
        if (AppUtil.isDoubleClick()){
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_toolbar_left){
            onBackPressed();
        }else if (id == R.id.rl_grade){
            // Opening one row's panel first hides the other two panels outright and clears their
            // arrows, so at most one list is shown. An arrow's selected state doubles as its
            // panel's open flag.
            iv_province_arrow.setSelected(false);
            iv_city_arrow.setSelected(false);
            rl_recyclerview_province.setVisibility(View.GONE);
            rl_recyclerview_city.setVisibility(View.GONE);
            if (iv_grade_arrow.isSelected()){
                iv_grade_arrow.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_grade);
            }else{
                // With a cached non-empty grade list, the panel opens at once to a height of 800
                // dp converted to pixels. Otherwise a loading dialog is requested and getGrade is
                // called, and getGradeSuccess opens the panel when the data arrives.
                if (gradeBean!=null && gradeBean.getGrades()!=null && gradeBean.getGrades().size()>0){
                    imm.hideSoftInputFromWindow(et_name.getWindowToken(),0);
                    iv_grade_arrow.setSelected(true);
                    AppUtil.animateOpen(rl_recyclerview_grade, AppUtil.dip2px(800));
                }else{
                    getProgressDialog("加载中");
                    mPresenter.getGrade();
                }
            }
        }else if (id == R.id.rl_province){
            iv_grade_arrow.setSelected(false);
            iv_city_arrow.setSelected(false);
            rl_recyclerview_grade.setVisibility(View.GONE);
            rl_recyclerview_city.setVisibility(View.GONE);
            if (iv_province_arrow.isSelected()){
                iv_province_arrow.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_province);
            }else{
                if (provinceAndCityBean!=null && provinceAndCityBean.getCities()!=null && provinceAndCityBean.getCities().size()>0){
                    imm.hideSoftInputFromWindow(et_name.getWindowToken(),0);
                    iv_province_arrow.setSelected(true);
                    AppUtil.animateOpen(rl_recyclerview_province, AppUtil.dip2px(800));
                }else{
                    getProgressDialog("加载中");
                    mPresenter.getProvinceAndCity();
                }
            }
        }else if (id == R.id.rl_city){
            iv_grade_arrow.setSelected(false);
            iv_province_arrow.setSelected(false);
            rl_recyclerview_grade.setVisibility(View.GONE);
            rl_recyclerview_province.setVisibility(View.GONE);
            if (iv_city_arrow.isSelected()){
                iv_city_arrow.setSelected(false);
                AppUtil.animateClose(rl_recyclerview_city);
            }else{
                // The city row depends on the province. With no province chosen it shows one
                // toast; with a province whose city list is null or empty it shows a different
                // toast instead of opening.
                if (TextUtils.isEmpty(provinceValue)){
                    ToastUtils.showToast("请先选择所在省");
                }else{
                    if (cityListData!=null && cityListData.size()>0){
                        imm.hideSoftInputFromWindow(et_name.getWindowToken(),0);
                        iv_city_arrow.setSelected(true);
                        AppUtil.animateOpen(rl_recyclerview_city, AppUtil.dip2px(800));
                    }else{
                        ToastUtils.showToast("该省份暂无城市数据");
                    }
                }
            }
        }else if (id == R.id.rl_recyclerview_grade){
            iv_grade_arrow.setSelected(false);
            AppUtil.animateClose(rl_recyclerview_grade);
        }else if (id == R.id.rl_recyclerview_province){
            iv_province_arrow.setSelected(false);
            AppUtil.animateClose(rl_recyclerview_province);
        }else if (id == R.id.rl_recyclerview_city){
            iv_city_arrow.setSelected(false);
            AppUtil.animateClose(rl_recyclerview_city);
        }else if (id == R.id.rl_confirm){
            imm.hideSoftInputFromWindow(et_name.getWindowToken(),0);
            // Checks run in a fixed order (name, grade, province, city), and only the first
            // missing value is reported. The name is trimmed, so whitespace alone counts as empty.
            String userName = et_name.getText().toString().trim();
            if (TextUtils.isEmpty(userName)){
                ToastUtils.showToast("请输入您的姓名");
            }else if (TextUtils.isEmpty(gradeLabel)){
                ToastUtils.showToast("请选择年级");
            }else if (TextUtils.isEmpty(provinceValue)){
                ToastUtils.showToast("请选择所在省");
            }else if (TextUtils.isEmpty(cityValue)){
                ToastUtils.showToast("请选择所在市");
            }else{
                // Confirm stays unclickable until updateStudentInfoError or
                // updateStudentInfoFailed re-enables it, which blocks a second submit while the
                // request runs. The role sent here is always the literal "S".
                rl_confirm.setClickable(false);
                getProgressDialog("加载中").show();
                mPresenter.updateStudentInfo("S",userName,gradeValue,gradeLabel,provinceValue,cityValue);
            }
        }
    }

    @Override
    public void getProvinceAndCitySuccess(Response<ProvinceAndCityBean> response) {
        dismissProgressDialog();
        // Only a 200 code is handled; any other code just closes the dialog with no message. The
        // body is cached even when its list is empty, and because onClick requires a non-empty
        // list, the next tap fetches again.
        if (response.code()==200){
            provinceAndCityBean = response.body();
            if (provinceAndCityBean!=null && provinceAndCityBean.getCities()!=null && provinceAndCityBean.getCities().size()>0){
                provinceAdapter.setNewData(provinceAndCityBean.getCities());
                imm.hideSoftInputFromWindow(et_name.getWindowToken(),0);
                iv_province_arrow.setSelected(true);
                AppUtil.animateOpen(rl_recyclerview_province, AppUtil.dip2px(800));
            }else{
                ToastUtils.showToast("暂无省份数据");
            }
        }
    }

    @Override
    public void getProvinceAndCityError(Response<ProvinceAndCityBean> response) {
        // Both failure callbacks show the same message and leave the cache untouched, so the next
        // tap on the province row retries.
        dismissProgressDialog();
        ToastUtils.showToast("获取省份数据失败");
    }

    @Override
    public void getProvinceAndCityFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取省份数据失败");
    }

    @Override
    public void getGradeSuccess(Response<GradeBean> response) {
        dismissProgressDialog();
        // Mirrors getProvinceAndCitySuccess: non-200 codes are ignored, and an empty grade list is
        // cached but refetched on the next tap.
        if (response.code()==200){
            gradeBean = response.body();
            if (gradeBean!=null && gradeBean.getGrades()!=null && gradeBean.getGrades().size()>0){
                gradeAdapter.setNewData(gradeBean.getGrades());
                imm.hideSoftInputFromWindow(et_name.getWindowToken(),0);
                iv_grade_arrow.setSelected(true);
                AppUtil.animateOpen(rl_recyclerview_grade, AppUtil.dip2px(800));
            }else{
                ToastUtils.showToast("暂无年级数据");
            }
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

    @Override
    public void updateStudentInfoSuccess(Response<UpdateStudentInfoBean> response, String role, String name, String gradeId, String gradeName, String province, String city) {
        dismissProgressDialog();
        updateStudentInfoBean = response.body();
        if (response.code()==200){
            // The presenter passes the submitted values back, so these are what get stored. Each
            // is prefixed with "" to form a String, which means a null argument is saved as the
            // text "null".
            SharePreUtils.putPreString(this,"name",""+name);
            SharePreUtils.putPreString(this,"role",""+role);
            SharePreUtils.putPreString(this,"gradeId",""+gradeId);
            SharePreUtils.putPreString(this,"gradeName",""+gradeName);
            SharePreUtils.putPreString(this,"province",""+province);
            SharePreUtils.putPreString(this,"city",""+city);
            // user_id and the push tag values come from the response body, not from the form.
            SharePreUtils.putPreString(this,"user_id",""+updateStudentInfoBean.getId());
//            注册和登录统一作用于同个tag
            PushTagUtils.initLoginAndRegistPushTag(this,""+updateStudentInfoBean.getPhone(),""+updateStudentInfoBean.getId());
            // Push resumes only after the tags are set. The main route opens before this screen
            // finishes, and ChooseRoleActivity is then also finished through the task manager.
            JPushInterface.resumePush(getApplicationContext());
            ARouter.getInstance().build("/MainActivity/service").navigation();
            finish();
            AppActivityTaskManager.finishActivity(ChooseRoleActivity.class);
        }
    }

    @Override
    public void updateStudentInfoError(Response<UpdateStudentInfoBean> response, String role, String name, String gradeId, String gradeName, String province, String city) {
        dismissProgressDialog();
        // Re-enables confirm so the user can correct the form and resend.
        rl_confirm.setClickable(true);
        try {
            // The error body is parsed as JSON into UpdateStudentInfoErrorBean, and the first
            // non-empty field message is shown, checked in the order city, full name, grade,
            // province, role. If none is set, a generic failure toast appears.
            String errorBody = response.errorBody().string();
            Type type = new TypeToken<UpdateStudentInfoErrorBean>(){}.getType();
            UpdateStudentInfoErrorBean errorBean = new Gson().fromJson(errorBody,type);
            if (errorBean!=null && errorBean.getDetailInfo()!=null){
                if (!TextUtils.isEmpty(errorBean.getDetailInfo().getCity())){
                    ToastUtils.showToast(""+errorBean.getDetailInfo().getCity());
                }else if (!TextUtils.isEmpty(errorBean.getDetailInfo().getFull_name())){
                    ToastUtils.showToast(""+errorBean.getDetailInfo().getFull_name());
                }else if (!TextUtils.isEmpty(errorBean.getDetailInfo().getGrade())){
                    ToastUtils.showToast(""+errorBean.getDetailInfo().getGrade());
                }else if (!TextUtils.isEmpty(errorBean.getDetailInfo().getProvince())){
                    ToastUtils.showToast(""+errorBean.getDetailInfo().getProvince());
                }else if (!TextUtils.isEmpty(errorBean.getDetailInfo().getRole())){
                    ToastUtils.showToast(""+errorBean.getDetailInfo().getRole());
                }else{
                    ToastUtils.showToast("提交信息失败");
                }
            }
        }catch(Exception e){
            // A missing error body or unparsable JSON ends up here and is only printed, so no
            // toast appears. Likewise, no toast appears when errorBean or its detail info is null.
            e.printStackTrace();
        }
    }

    @Override
    public void updateStudentInfoFailed() {
        dismissProgressDialog();
        rl_confirm.setClickable(true);
        ToastUtils.showToast("提交信息失败");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the slide-right animation replaces the default exit
        // transition. The toolbar back icon also goes through this method.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
