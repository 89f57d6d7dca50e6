/*
 * Hosts the bottom-bar tabs and the start-up work. A tab click goes through showTab, which gets a
 * fragment from getTabFragment and findTab, hides the current one, and shows the picked one or
 * adds it under the tag "tab_" plus the tab's view id. Those tags let a fragment manager restored
 * after recreation hand back its fragments instead of gaining duplicates. The presenter delivers
 * the geocoder and version answers to the View callbacks. Accepting the update offer starts
 * UpdateService, whose progress and failure come back as EventBus events, so the activity
 * registers in initialize and unregisters in onDestroy.
 */
package com.syrovio.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.LocalCityBean;
import com.syrovio.common_library.bean.response.UpdateVersionBean;
import com.syrovio.common_library.service.UpdateService;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.main.R;
import com.syrovio.main.R2;
import com.syrovio.main.component.DaggerMainActivityComponent;
import com.syrovio.main.contract.MainContract;
import com.syrovio.main.module.MainActivityModule;
import com.syrovio.main.presenter.MainPresenter;
import com.syrovio.main.tab.AttentionFragment;
import com.syrovio.main.tab.CenterFragment;
import com.syrovio.main.tab.HomeFragment;
import com.syrovio.main.tab.MessageFragment;
import com.syrovio.main.tab.MineFragment;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * The main screen: five tabs (home, follows, the centre publish tab, messages, mine) over a bottom
 * bar. Each tab's fragment is made the first time it is tapped and then hidden and shown, so a tab
 * keeps its state. At start the device's last known location is looked up by the geocoder, and
 * the city found is stored as the local city and shown by the home tab's same-city feed, and the
 * backend is asked for a newer version, which is offered and downloaded by UpdateService.
 */
@Route(path = "/MainActivity/service")
public class MainActivity extends BaseMVPActivity<MainPresenter> implements MainContract.View, View.OnClickListener {

    /**
     * The dim layer over the whole screen; the comments screen fades it in and out.
     */
    public static ImageView iv_all_2;

    /**
     * Each bar gets its click listener in initialize, and its view id is the tab key that showTab,
     * getTabFragment and the "tab_" tags use.
     */
    @BindView(R2.id.ll_tab_home)
    LinearLayout ll_tab_home;
    @BindView(R2.id.ll_tab_attention)
    LinearLayout ll_tab_attention;
    @BindView(R2.id.rl_tab_center)
    RelativeLayout rl_tab_center;
    @BindView(R2.id.ll_tab_message)
    LinearLayout ll_tab_message;
    @BindView(R2.id.ll_tab_mine)
    LinearLayout ll_tab_mine;

    /**
     * Each tab's fragment is made or found once by getTabFragment and reused after that;
     * mCurrentFragment is the one shown and is null until the first showTab of this instance.
     */
    private HomeFragment mHomeFragment;
    private AttentionFragment mAttentionFragment;
    private CenterFragment mCenterFragment;
    private MessageFragment mMessageFragment;
    private MineFragment mMineFragment;
    private Fragment mCurrentFragment;

    /**
     * The newer version found at start: what UpdateService downloads, and the dialogs of its offer
     * and download progress.
     */
    private String appname;
    private String updateurl;
    private String versionName;
    private NiceDialog mUpdateTipDialog;
    private NiceDialog mShowProgressDialog;
    /**
     * These are set only when the progress dialog's layout is converted; the event handlers check
     * them for null because events can arrive before that, or with no dialog at all.
     */
    private NumberProgressBar pb_progressbar;
    private TextView tv_percent;
    private TextView tv_tip;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_main;
    }

    @Override
    protected void initInject() {
        // mPresenter, used by initialize and by every callback, comes from this injection.
        DaggerMainActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .mainActivityModule(new MainActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // The view goes into the static field that the comments screen reads, and it is set again
        // by each instance that initializes.
        iv_all_2 = findViewById(R.id.iv_all_2);
        ll_tab_home.setOnClickListener(this);
        ll_tab_attention.setOnClickListener(this);
        rl_tab_center.setOnClickListener(this);
        ll_tab_message.setOnClickListener(this);
        ll_tab_mine.setOnClickListener(this);

        // Selecting home first also makes mCurrentFragment non-null for every later tap.
        showTab(R.id.ll_tab_home);
        // The location permission prompt and the city lookup run asynchronously next to the update
        // check, and their results come back independently.
        getLocalCity();
        // Registering here, before any download can start, means the events that UpdateService
        // posts later find this subscriber.
        EventBus.getDefault().register(this);
        mPresenter.checkUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to the destroyed activity and from
        // holding on to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        showTab(i);
        // Every tab click, the centre one included, switches the fragment first; the centre tab
        // then also opens the add screen with isFromMyWork set to false.
        if (i == R.id.rl_tab_center) {
            ARouter.getInstance().build("/AddActivity/service")
                    .withBoolean("isFromMyWork", false)
                    .navigation();
        }
    }

    /**
     * Shows the fragment of the tab with the given id and marks that tab selected.
     */
    private void showTab(int id) {
        // The same id picks the fragment and the highlighted bar, but an id that matches no tab
        // gets the home fragment with no bar selected.
        Fragment fragment = getTabFragment(id);
        ll_tab_home.setSelected(id == R.id.ll_tab_home);
        ll_tab_attention.setSelected(id == R.id.ll_tab_attention);
        rl_tab_center.setSelected(id == R.id.rl_tab_center);
        ll_tab_message.setSelected(id == R.id.ll_tab_message);
        ll_tab_mine.setSelected(id == R.id.ll_tab_mine);
        // Tapping the tab already shown only refreshes the selection flags and makes no
        // transaction.
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        } else {
            // On the first call after recreation, the fragments the manager restored are still
            // attached, so every other "tab_" fragment is hidden to keep tabs from stacking.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f != fragment && f.getTag() != null && f.getTag().startsWith("tab_")) transaction.hide(f);
            }
        }
        // A fragment found through findTab is already added and only needs showing; a new one goes
        // into fl_content under its tag so that findTab can find it later.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment, "tab_" + id);
        }
        transaction.commit();
        // commit runs asynchronously, but the field is updated at once, so a quick second tap
        // compares against the new fragment.
        mCurrentFragment = fragment;
    }

    private Fragment getTabFragment(int id) {
        if (id == R.id.ll_tab_attention) {
            // A fragment the manager restored under this tab's tag is reused before a new one is
            // made; the cast holds because each tag is only given to the fragment type of its own
            // id.
            if (mAttentionFragment == null) mAttentionFragment = findTab(id) != null ? (AttentionFragment) findTab(id) : new AttentionFragment();
            return mAttentionFragment;
        } else if (id == R.id.rl_tab_center) {
            if (mCenterFragment == null) mCenterFragment = findTab(id) != null ? (CenterFragment) findTab(id) : new CenterFragment();
            return mCenterFragment;
        } else if (id == R.id.ll_tab_message) {
            if (mMessageFragment == null) mMessageFragment = findTab(id) != null ? (MessageFragment) findTab(id) : new MessageFragment();
            return mMessageFragment;
        } else if (id == R.id.ll_tab_mine) {
            if (mMineFragment == null) mMineFragment = findTab(id) != null ? (MineFragment) findTab(id) : new MineFragment();
            return mMineFragment;
        }
        // Any id not matched above, the home bar included, ends up here.
        if (mHomeFragment == null) mHomeFragment = findTab(id) != null ? (HomeFragment) findTab(id) : new HomeFragment();
        return mHomeFragment;
    }

    private Fragment findTab(int id) {
        // The result is null when no fragment has this tag, as on a fresh start.
        return getSupportFragmentManager().findFragmentByTag("tab_" + id);
    }

    /**
     * With the location permission, asks the geocoder for the city of the device's last known
     * location ("latitude,longitude").
     */
    private void getLocalCity() {
        // RxPermissions emits true only if both the fine and the coarse permission are granted.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // A refusal and a device with no stored fix both end here without a
                        // request, so the stored local city stays as it was.
                        Location location = granted ? getLastKnownLocation() : null;
                        if (location != null) {
                            // The arguments are the output format, the position as
                            // "latitude,longitude" in degrees (for example "12.5,45.25") and the
                            // key, which may be empty.
                            mPresenter.getLocalCity("json",
                                    location.getLatitude() + "," + location.getLongitude(),
                                    ConstantUtils.LOCAL_AK);
                        }
                    }
                });
    }

    /**
     * The newest fix any enabled provider has, or null.
     */
    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation() {
        // The lint check is suppressed because the only caller reaches this after getLocalCity's
        // permission grant.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only enabled providers; a provider with no cached fix returns
        // null and is skipped.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // The newest fix wins and accuracy is not compared; for example, a fix at time 1000
            // and one at 2000 give the one at 2000.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * Status 0 means the geocoder found the place: its city becomes the local city.
     */
    @Override
    public void getLocalCitySuccess(Response<LocalCityBean> response) {
        LocalCityBean bean = response.body();
        // An empty body or a non-zero status keeps the previous local city.
        if (bean != null && bean.getStatus() == 0) {
            String city = bean.getResult().getAddressComponent().getCity();
            // The city is stored first so that a home fragment made later can read it, and a home
            // fragment that already exists is told directly.
            SharePreUtils.putPreString(this, SpUtils.SP_LOCAL_CITY, city);
            if (mHomeFragment != null) mHomeFragment.updateCity(city);
        }
    }

    /**
     * Without an answer the local city stays as it was.
     */
    @Override
    public void getLocalCityError(Response<LocalCityBean> response) {
    }

    /**
     * The error stays silent here too, when the request could not be sent or no answer came back.
     */
    @Override
    public void getLocalCityFailed() {
    }

    /**
     * A version code above the installed one, with an address, is offered; otherwise the start
     * goes on quietly.
     */
    @Override
    public void checkUpdateSuccess(Response<UpdateVersionBean> response) {
        UpdateVersionBean bean = response.body();
        // isNumeric guards parseInt; for example, with 12 installed, a served "13" with an address
        // is offered, while a served "12" or an empty address is not.
        if (bean != null && AppUtil.isNumeric(bean.getVersion())
                && AppUtil.getLocalVersion(this) < Integer.parseInt(bean.getVersion())
                && !TextUtils.isEmpty(bean.getAddress())) {
            // These fields are read only when the user confirms, so they are filled before the
            // dialog shows.
            appname = getString(R.string.app_main_name);
            updateurl = bean.getAddress();
            versionName = bean.getName();
            showUpdateDialog("" + bean.getDescribe());
        }
    }

    /**
     * Without an answer the start goes on; the Mine tab can check again.
     */
    @Override
    public void checkUpdateError(Response<UpdateVersionBean> response) {
    }

    @Override
    public void checkUpdateFailed() {
    }

    /**
     * Offers the new version; with the storage permission, UpdateService downloads it as started
     * from home, and its progress shows in a dialog.
     */
    private void showUpdateDialog(final String describe) {
        // Each call makes a new dialog, and the field points to the latest one, which the click
        // handlers dismiss.
        mUpdateTipDialog = NiceDialog.init();
        mUpdateTipDialog.setLayoutId(R.layout.common_layout_normal_update_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.tv_buy_success)).setText(describe);
                        // The layout has a soft and a hard variant, and only the soft one, with
                        // confirm and cancel, is used here.
                        holder.getView(R.id.ll_soft_update).setVisibility(View.VISIBLE);
                        holder.getView(R.id.rl_hard_update).setVisibility(View.GONE);
                        holder.setOnClickListener(R.id.rl_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mUpdateTipDialog.dismiss();
                                new RxPermissions(MainActivity.this)
                                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean granted) throws Exception {
                                                // isFromHome true makes the service report through
                                                // onClickHomeUpdate and onHomeShowUpdateMessage
                                                // instead of the settings events.
                                                if (granted) {
                                                    Intent intent = new Intent(MainActivity.this, UpdateService.class);
                                                    intent.putExtra("isFromHome", true);
                                                    intent.putExtra("appname", appname);
                                                    intent.putExtra("appurl", updateurl);
                                                    intent.putExtra("versionName", versionName);
                                                    startService(intent);
                                                    // The dialog opens after the service starts, and
                                                    // progress events that arrive before its views exist
                                                    // are skipped by the null checks.
                                                    showProgressDialog();
                                                } else {
                                                    ToastUtils.showToast("开启权限后才能使用");
                                                    // A refusal offers the update again with the same
                                                    // description, so only cancel or a grant ends the
                                                    // cycle.
                                                    showUpdateDialog(describe);
                                                }
                                            }
                                        });
                            }
                        });
                        holder.setOnClickListener(R.id.rl_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel only closes the offer, which comes back on the next start
                                // of this screen.
                                mUpdateTipDialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.5f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private void showProgressDialog() {
        // The dialog's views are captured in convertView for the event handlers to update.
        mShowProgressDialog = NiceDialog.init();
        mShowProgressDialog.setLayoutId(R.layout.common_layout_progress_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        pb_progressbar = (NumberProgressBar) holder.getView(R.id.pb_progressbar);
                        tv_percent = (TextView) holder.getView(R.id.tv_percent);
                        tv_tip = (TextView) holder.getView(R.id.tv_tip);
                    }
                })
                .setDimAmount(0.5f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Download progress of an update started here; the dialog closes when all bytes are in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickHomeUpdate(EventUtils.onClickHomeUpdate update) {
        // Multiplying before dividing keeps the percentage; for example, 512000 of 2048000 bytes
        // gives 25, and a total of 0 would throw an ArithmeticException here.
        int percent = (int) (update.getDownSize() * 100 / update.getAllSize());
        if (pb_progressbar != null) {
            pb_progressbar.setProgress(percent);
        }
        if (tv_percent != null) {
            tv_percent.setText(update.getPercent());
        }
        // Only an exact 100, when downSize equals allSize, closes the dialog.
        if (percent == 100 && mShowProgressDialog != null) {
            mShowProgressDialog.dismiss();
        }
    }

    /**
     * Why the download failed: in the progress dialog and, as that may have closed at 100%
     * before the file was checked, as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeShowUpdateMessage(EventUtils.onHomeShowUpdateMessage message) {
        // tv_tip is null if the progress dialog was never shown.
        if (tv_tip != null) {
            tv_tip.setText(message.getMessage());
        }
        ToastUtils.showToast(message.getMessage());
    }
}
