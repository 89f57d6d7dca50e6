/*
 * Declares the activity-scoped injector for the chat detail activity, built on the app-wide
 * component and the activity module; its one method fills the activity's injected fields.
 */
package com.syrovio.message.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.message.activity.ChatMessageDetailActivity;
import com.syrovio.message.module.ChatMessageDetailActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ChatMessageDetailActivityModule.class)
public interface ChatMessageDetailActivityComponent {
    void inject(ChatMessageDetailActivity chatMessageDetailActivity);
}
