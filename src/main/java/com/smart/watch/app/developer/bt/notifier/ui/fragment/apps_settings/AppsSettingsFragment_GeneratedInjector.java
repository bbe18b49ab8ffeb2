/*
 * Entry point through which an AppsSettingsFragment receives its injected members.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.apps_settings;

public interface AppsSettingsFragment_GeneratedInjector {
  void injectAppsSettingsFragment(AppsSettingsFragment appsSettingsFragment);
}
