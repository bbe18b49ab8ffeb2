/*
 * Declares the method Hilt uses to inject a SettingsFragment's dependencies.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.settings;

public interface SettingsFragment_GeneratedInjector {
    void injectSettingsFragment(SettingsFragment settingsFragment);
}
