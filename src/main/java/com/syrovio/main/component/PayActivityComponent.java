/*
 * Activity-scoped Dagger component that injects a PayActivity, and that needs both an AppComponent
 * and a PayActivityModule.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.main.activity.PayActivity;
import com.syrovio.main.module.PayActivityModule;

import dagger.Component;

/**
 * Componet注入器
 * {@link #inject(PayActivity)} 提供子类的内部注入
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayActivityModule.class)
public interface PayActivityComponent {

    /**
     * Call before the activity uses any member this component injects.
     */
    void inject(PayActivity activity);
}
