/*
 * Activity-scoped Dagger component that injects a PaySuccessActivity, built from an AppComponent
 * and a PaySuccessActivityModule.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.main.activity.PaySuccessActivity;
import com.syrovio.main.module.PaySuccessActivityModule;

import dagger.Component;

/**
 * Componet注入器
 * {@link #inject(PaySuccessActivity)} 提供子类的内部注入
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PaySuccessActivityModule.class)
public interface PaySuccessActivityComponent {

    /**
     * Call before the activity depends on any member this component fills in.
     */
    void inject(PaySuccessActivity activity);
}
