/*
 * Declares the Dagger graph for FinishTeacherInfoActivity, joining its module with the
 * AppComponent dependency under activity scope.
 */
package com.syrovio.login.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.login.activity.FinishTeacherInfoActivity;
import com.syrovio.login.module.FinishTeacherInfoActivityModule;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = FinishTeacherInfoActivityModule.class
)
public interface FinishTeacherInfoActivityComponent {
    /**
     * Fills the activity's injectable fields from this graph.
     */
    void inject(FinishTeacherInfoActivity mActivity);
}
