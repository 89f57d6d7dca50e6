/*
 * Activity-scoped Dagger component for MyCommentDetailActivity, drawing on AppComponent and
 * MyCommentDetailActivityModule; inject sets the activity's injected members.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.mine.activity.MyCommentDetailActivity;
import com.syrovio.mine.module.MyCommentDetailActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class, modules = MyCommentDetailActivityModule.class
)
public interface MyCommentDetailActivityComponent {
    void inject(MyCommentDetailActivity myCommentDetailActivity);

}
