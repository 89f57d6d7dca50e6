/*
 * Activity-scoped Dagger component for SelectWorksActivity, implemented by
 * DaggerSelectWorksActivityComponent from an AppComponent and a SelectWorksActivityModule.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.main.activity.SelectWorksActivity;
import com.syrovio.main.module.SelectWorksActivityModule;

import dagger.Component;

/**
 * Componet注入器
 * {@link #inject(SelectWorksActivity)} 提供子类的内部注入
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectWorksActivityModule.class)
public interface SelectWorksActivityComponent {

    /**
     * There, every call assigns mPresenter a new SelectWorksPreseneter that shares one HttpApi.
     */
    void inject(SelectWorksActivity activity);
}
