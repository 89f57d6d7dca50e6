/*
 * Activity-scoped Dagger component for TowardsItQuestionActivity, implemented by
 * DaggerTowardsItQuestionActivityComponent using an AppComponent and a
 * TowardsItQuestionActivityModule.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.main.activity.TowardsItQuestionActivity;
import com.syrovio.main.module.TowardsItQuestionActivityModule;

import dagger.Component;

/**
 * Componet注入器
 * {@link #inject(TowardsItQuestionActivity)} 提供子类的内部注入
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TowardsItQuestionActivityModule.class)
public interface TowardsItQuestionActivityComponent {

    /**
     * That implementation sets mPresenter to a fresh TowardsItQuestionPreseneter on each call,
     * reusing one HttpApi.
     */
    void inject(TowardsItQuestionActivity activity);
}
