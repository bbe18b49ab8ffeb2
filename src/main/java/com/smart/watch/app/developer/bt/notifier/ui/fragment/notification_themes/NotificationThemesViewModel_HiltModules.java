/*
 * Registers NotificationThemesViewModel with Hilt. BindsModule puts the instance into the
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to the key
 * set. The private constructors keep both holder classes from being instantiated.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.notification_themes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationThemesViewModel_HiltModules {
    private NotificationThemesViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.smart.watch.app.developer.bt.notifier.ui.fragment.notification_themes.NotificationThemesViewModel")
        public abstract ViewModel binds(NotificationThemesViewModel vm);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "com.smart.watch.app.developer.bt.notifier.ui.fragment.notification_themes.NotificationThemesViewModel";
        }
    }
}
