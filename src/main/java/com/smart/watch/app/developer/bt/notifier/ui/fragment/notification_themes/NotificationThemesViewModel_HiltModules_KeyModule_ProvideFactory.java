/*
 * Hands Dagger the NotificationThemesViewModel key string. get() delegates to the static
 * provide(), which reads KeyModule.provide() and throws if that returns null, and create() returns
 * the single shared factory.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.notification_themes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationThemesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static NotificationThemesViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(NotificationThemesViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * This lazy holder builds the instance the first time create() reads it.
     */
    private static final class InstanceHolder {
        private static final NotificationThemesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationThemesViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
