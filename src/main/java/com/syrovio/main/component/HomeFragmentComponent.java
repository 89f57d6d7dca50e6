/*
 * Activity-scoped Dagger component that needs an AppComponent and a HomeFragmentModule to inject a
 * HomeFragment.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.main.module.HomeFragmentModule;
import com.syrovio.main.tab.HomeFragment;

import dagger.Component;

/**
 * Componet注入器
 * {@link #inject(HomeFragment)} 提供子类的内部注入
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeFragmentModule.class)
public interface HomeFragmentComponent {

    /**
     * Call before the fragment uses any member this component injects.
     */
    void inject(HomeFragment activity);
}
