/*
 * Declares the Dagger graph for LoginActivity, joining its module with the AppComponent dependency
 * under activity scope.
 */
package com.syrovio.login.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.login.activity.LoginActivity;
import com.syrovio.login.module.LoginActivityModule;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = LoginActivityModule.class
)
public interface LoginActivityComponent {
    /**
     * Fills the activity's injectable fields from this graph.
     */
    void inject(LoginActivity mActivity);
}
