/*
 * Declares the Dagger graph for FinishStudentInfoActivity, joining its module with the
 * AppComponent dependency under activity scope.
 */
package com.syrovio.login.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.login.activity.FinishStudentInfoActivity;
import com.syrovio.login.module.FinishStudentInfoActivityModule;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = FinishStudentInfoActivityModule.class
)
public interface FinishStudentInfoActivityComponent {
    /**
     * Fills the activity's injectable fields from this graph.
     */
    void inject(FinishStudentInfoActivity mActivity);
}
