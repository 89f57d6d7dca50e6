/*
 * Activity-scoped Dagger component for PersonalDetailActivity, implemented by
 * DaggerPersonalDetailActivityComponent from an AppComponent and a PersonalDetailActivityModule.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.main.activity.PersonalDetailActivity;
import com.syrovio.main.module.PersonalDetailActivityModule;

import dagger.Component;

/**
 * Componet注入器
 * {@link #inject(PersonalDetailActivity)} 提供子类的内部注入
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PersonalDetailActivityModule.class)
public interface PersonalDetailActivityComponent {

    /**
     * In that implementation each call sets mPresenter to a new PersonalDetailPreseneter.
     */
    void inject(PersonalDetailActivity activity);
}
