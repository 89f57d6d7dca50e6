/*
 * Activity-scoped Dagger component for MyQuestionDetialActivity whose bindings come from
 * AppComponent plus MyQuestionDetialActivityModule; inject fills the activity's injected fields.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.mine.activity.MyQuestionDetialActivity;
import com.syrovio.mine.module.MyQuestionDetialActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class, modules = MyQuestionDetialActivityModule.class
)
public interface MyQuestionDetialActivityComponent {

    void inject(MyQuestionDetialActivity myQuestionDetialActivity);
}
