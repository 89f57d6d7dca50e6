/*
 * Activity-scoped Dagger component for DrawCacheActivity, taking shared bindings from AppComponent
 * and local ones from DrawCacheActivityModule; inject fills the activity's injected fields.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.mine.activity.DrawCacheActivity;
import com.syrovio.mine.module.DrawCacheActivityModule;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = AppComponent.class, modules = DrawCacheActivityModule.class
)
public interface DrawCacheActivityComponent {

    void inject(DrawCacheActivity drawCacheActivity);

}
