/*
 * Activity-scoped Dagger component that takes an AppComponent and a MainActivityModule to inject a
 * MainActivity.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.main.activity.MainActivity;
import com.syrovio.main.module.MainActivityModule;

import dagger.Component;

/**
 * Componet注入器
 * {@link #inject(MainActivity)} 提供子类的内部注入
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainActivityModule.class)
public interface MainActivityComponent {

    /**
     * Call before the activity touches any member this component fills in.
     */
    void inject(MainActivity activity);
}
