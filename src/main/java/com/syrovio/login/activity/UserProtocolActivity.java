/*
 * Shows the user agreement page in a WebView under a titled toolbar with a back arrow. initialize
 * configures the WebView settings and installs a client that hides the loading dialog when a page
 * finishes. It then shows that dialog and starts the load, so the dialog is up before any finish
 * callback can fire.
 */
package com.syrovio.login.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.login.R;
import com.syrovio.login.R2;
import com.syrovio.login.component.DaggerUserProtocolActivityComponent;
import com.syrovio.login.contract.UserProtocolContract;
import com.syrovio.login.module.UserProtocolActivityModule;
import com.syrovio.login.presenter.UserProtocolPreseneter;

@Route(path = "/UserProtocolActivity/service")
public class UserProtocolActivity extends BaseMVPActivity<UserProtocolPreseneter> implements UserProtocolContract.View, View.OnClickListener {


    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R2.id.webview)
    WebView webview;


    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_user_protocol;
    }

    @Override
    protected void initInject() {
        DaggerUserProtocolActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .userProtocolActivityModule(new UserProtocolActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("用户协议");
        initJavaScript();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, url);
                // Closes the dialog opened by getProgressDialog; this runs for each page the
                // WebView finishes loading.
                dismissProgressDialog();
            }
        });
        // Shown before loadUrl so the finish callback has a dialog to dismiss.
        getProgressDialog("加载中");
        webview.loadUrl(ConstantUtils.USER_PROTOCOL_URL);
        initEventListener();
    }


    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Drops rapid repeat taps before checking which view was clicked.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.iv_toolbar_left) {
            // The back arrow behaves the same as the system back key.
            onBackPressed();
        }
    }

    private void initJavaScript() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //https的系统版本问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load HTTP sub-resources; the constant exists only from API 21,
            // hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setUseWideViewPort(true);//支持使用html的viewport标签或者使用wide viewport模式
        // With wide viewport on, this zooms the page out on first load so its width fits the
        // screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);//支持缩放
        // DOM storage lets the page's scripts use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true); //打开本地缓存提供JS调用,至关重要
    }
}
