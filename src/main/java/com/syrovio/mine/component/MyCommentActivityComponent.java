/*
 * Activity-scoped Dagger component that injects MyCommentActivity, combining AppComponent's
 * exposed objects with MyCommentActivityModule's bindings.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.mine.activity.MyCommentActivity;
import com.syrovio.mine.module.MyCommentActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class, modules = MyCommentActivityModule.class
)
public interface MyCommentActivityComponent {
    void inject(MyCommentActivity myCommentActivity);

}
