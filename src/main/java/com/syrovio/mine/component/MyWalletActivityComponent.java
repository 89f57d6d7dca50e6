/*
 * Activity-scoped Dagger component for MyWalletActivity, implemented by
 * DaggerMyWalletActivityComponent, which needs both AppComponent and MyWalletActivityModule.
 */
package com.syrovio.mine.component;

import com.syrovio.common_library.di.component.AppComponent;
import com.syrovio.common_library.scope.ActivityScope;
import com.syrovio.mine.activity.MyWalletActivity;
import com.syrovio.mine.module.MyWalletActivityModule;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class, modules = MyWalletActivityModule.class
)
public interface MyWalletActivityComponent {

    void inject(MyWalletActivity myWalletActivity);

}
