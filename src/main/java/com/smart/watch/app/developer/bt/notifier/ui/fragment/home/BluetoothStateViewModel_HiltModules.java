/*
 * Registers BluetoothStateViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule adds the instance to a map of ViewModel bindings keyed by the class name, and
 * KeyModule adds that same name to a key set.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BluetoothStateViewModel_HiltModules {
    private BluetoothStateViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @HiltViewModelMap
        @StringKey("com.smart.watch.app.developer.bt.notifier.ui.fragment.home.BluetoothStateViewModel")
        public abstract ViewModel binds(BluetoothStateViewModel vm);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "com.smart.watch.app.developer.bt.notifier.ui.fragment.home.BluetoothStateViewModel";
        }
    }
}
