/*
 * Declares the scoped graph that combines the AppComponent with AttentionFragmentModule and
 * exposes one inject method for filling the members of an AttentionFragment.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.main.module.AttentionFragmentModule;
import com.syrovio.main.tab.AttentionFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AttentionFragmentModule.class)
public interface AttentionFragmentComponent {

    void inject(AttentionFragment fragment);
}
