/*
 * Declares the method Hilt uses to inject dependencies into a NotificationThemesFragment.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.notification_themes;

public interface NotificationThemesFragment_GeneratedInjector {
    void injectNotificationThemesFragment(NotificationThemesFragment themesFragment);
}
