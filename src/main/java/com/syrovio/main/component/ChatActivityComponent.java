/*
 * Declares the activity-scoped graph that pairs the AppComponent with ChatActivityModule; its one
 * inject method fills the members of a ChatActivity.
 */
package com.syrovio.main.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.main.activity.ChatActivity;
import com.syrovio.main.module.ChatActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChatActivityModule.class)
public interface ChatActivityComponent {

    void inject(ChatActivity activity);
}
