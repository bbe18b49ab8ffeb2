/*
 * Registers AppsSettingsViewModel with Hilt's view model lookup under its full class name.
 * BindsModule puts the view model into the string-keyed map, and KeyModule adds that same name to
 * the key set. The outer class only groups the two modules.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.apps_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppsSettingsViewModel_HiltModules {
  private AppsSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.smart.watch.app.developer.bt.notifier.ui.fragment.apps_settings.AppsSettingsViewModel")
    public abstract ViewModel binds(AppsSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds exactly, character for character.
      return "com.smart.watch.app.developer.bt.notifier.ui.fragment.apps_settings.AppsSettingsViewModel";
    }
  }
}
