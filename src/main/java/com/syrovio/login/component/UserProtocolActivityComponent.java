/*
 * Declares the Dagger graph for UserProtocolActivity, joining its module with the AppComponent
 * dependency under activity scope.
 */
package com.syrovio.login.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.login.activity.UserProtocolActivity;
import com.syrovio.login.module.UserProtocolActivityModule;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = UserProtocolActivityModule.class
)
public interface UserProtocolActivityComponent {
    /**
     * Fills the activity's injectable fields from this graph.
     */
    void inject(UserProtocolActivity mActivity);
}
