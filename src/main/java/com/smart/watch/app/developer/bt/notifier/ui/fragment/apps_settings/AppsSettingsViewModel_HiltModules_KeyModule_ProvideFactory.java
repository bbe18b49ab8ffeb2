/*
 * Hands out the AppsSettingsViewModel key string by delegating to KeyModule.provide. The factory
 * has no state, so every create() call returns the one instance held in InstanceHolder. That
 * holder class is loaded only on first use.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.apps_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppsSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
