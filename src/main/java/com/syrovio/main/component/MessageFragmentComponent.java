/*
 * Activity-scoped Dagger component that combines an AppComponent with a MessageFragmentModule to
 * inject a MessageFragment.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.main.module.MessageFragmentModule;
import com.syrovio.main.tab.MessageFragment;

import dagger.Component;

/**
 * Componet注入器
 * {@link #inject(MessageFragment)} 提供子类的内部注入
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageFragmentModule.class)
public interface MessageFragmentComponent {

    /**
     * Call before the fragment reads any member this component injects.
     */
    void inject(MessageFragment activity);
}
