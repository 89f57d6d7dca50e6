/*
 * Activity-scoped Dagger component for MySubmitQuestionActivity;
 * DaggerMySubmitQuestionActivityComponent implements it, and its Builder refuses to build without
 * both AppComponent and MySubmitQuestionActivityModule.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.mine.activity.MySubmitQuestionActivity;
import com.syrovio.mine.module.MySubmitQuestionActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class, modules = MySubmitQuestionActivityModule.class
)
public interface MySubmitQuestionActivityComponent {

    void inject(MySubmitQuestionActivity mySubmitQuestionActivity);
}
