/*
 * Declares the graph that DaggerVerifyCodeActivityComponent implements; that builder needs a
 * VerifyCodeActivityModule and an AppComponent before build().
 */
package com.syrovio.login.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.login.activity.VerifyCodeActivity;
import com.syrovio.login.module.VerifyCodeActivityModule;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = VerifyCodeActivityModule.class
)
public interface VerifyCodeActivityComponent {
    /**
     * Fills the activity's injectable fields from this graph.
     */
    void inject(VerifyCodeActivity mActivity);
}
