/*
 * Activity-scoped Dagger component that injects a MineFragment using an AppComponent and a
 * MineFragmentModule.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.main.module.MineFragmentModule;
import com.syrovio.main.tab.MineFragment;

import dagger.Component;

/**
 * Componet注入器
 * {@link #inject(MineFragment)} 提供子类的内部注入
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MineFragmentModule.class)
public interface MineFragmentComponent {

    /**
     * Call before the fragment relies on any member this component supplies.
     */
    void inject(MineFragment activity);
}
