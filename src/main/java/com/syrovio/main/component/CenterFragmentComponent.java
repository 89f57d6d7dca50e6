/*
 * Declares the scoped graph that pairs the AppComponent with CenterFragmentModule; its one inject
 * method fills the members of a CenterFragment.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.main.module.CenterFragmentModule;
import com.syrovio.main.tab.CenterFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CenterFragmentModule.class)
public interface CenterFragmentComponent {

    void inject(CenterFragment fragment);
}
