/*
 * Activity-scoped Dagger component for DrawCacheRecordActivity, with AppComponent as its
 * dependency and DrawCacheRecordActivityModule as its module; inject sets the activity's injected
 * members.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.mine.activity.DrawCacheRecordActivity;
import com.syrovio.mine.module.DrawCacheRecordActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class, modules = DrawCacheRecordActivityModule.class
)
public interface DrawCacheRecordActivityComponent {

    void inject(DrawCacheRecordActivity drawCacheRecordActivity);

}
