/*
 * Activity-scoped Dagger component for MyWorkActivity; DaggerMyWorkActivityComponent implements it
 * and requires both AppComponent and MyWorkActivityModule.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.mine.activity.MyWorkActivity;
import com.syrovio.mine.module.MyWorkActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,modules = MyWorkActivityModule.class
)
public interface MyWorkActivityComponent {
    void inject(MyWorkActivity myWorkActivity);

}
