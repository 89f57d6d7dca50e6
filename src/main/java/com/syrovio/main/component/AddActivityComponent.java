/*
 * Declares the activity-scoped graph that builds on the AppComponent with AddActivityModule; its
 * single inject method fills an AddActivity's members.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.main.activity.AddActivity;
import com.syrovio.main.module.AddActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddActivityModule.class)
public interface AddActivityComponent {

    void inject(AddActivity activity);
}
