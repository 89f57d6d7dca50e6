/*
 * Declares the activity-scoped Dagger component for BigWorkImageActivity, which is built on
 * AppComponent and BigWorkImageActivityModule and whose inject fills the activity's members.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.mine.activity.BigWorkImageActivity;
import com.syrovio.mine.module.BigWorkImageActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = BigWorkImageActivityModule.class)
public interface BigWorkImageActivityComponent {
    void inject(BigWorkImageActivity activity);
}
