/*
 * Activity-scoped Dagger component for MyAnswerDetailActivity; its bindings come from AppComponent
 * and MyAnswerDetailActivityModule, and inject writes them into the activity's injected fields.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.mine.activity.MyAnswerDetailActivity;
import com.syrovio.mine.module.MyAnswerDetailActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class, modules = MyAnswerDetailActivityModule.class
)
public interface MyAnswerDetailActivityComponent {
    void inject(MyAnswerDetailActivity myAnswerDetailActivity);
}
