/*
 * Declares the activity-scoped Dagger component that takes shared objects from AppComponent and
 * uses ChooseRoleActivityModule to fill a ChooseRoleActivity's injected fields.
 */
package com.syrovio.login.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.login.activity.ChooseRoleActivity;
import com.syrovio.login.module.ChooseRoleActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ChooseRoleActivityModule.class)
public interface ChooseRoleActivityComponent {
    void inject(ChooseRoleActivity activity);
}
