/*
 * Activity-scoped Dagger component for SettingActivity, implemented by
 * DaggerSettingActivityComponent, whose Builder requires both AppComponent and
 * SettingActivityModule.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.mine.activity.SettingActivity;
import com.syrovio.mine.module.SettingActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class, modules = SettingActivityModule.class
)
public interface SettingActivityComponent {
    void inject(SettingActivity settingActivity);

}
