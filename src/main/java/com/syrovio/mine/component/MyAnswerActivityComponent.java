/*
 * Activity-scoped Dagger component that injects MyAnswerActivity, using bindings from AppComponent
 * together with those declared in MyAnswerActivityModule.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.mine.activity.MyAnswerActivity;
import com.syrovio.mine.module.MyAnswerActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class, modules = MyAnswerActivityModule.class
)
public interface MyAnswerActivityComponent {
    void inject(MyAnswerActivity myAnswerActivity);

}
