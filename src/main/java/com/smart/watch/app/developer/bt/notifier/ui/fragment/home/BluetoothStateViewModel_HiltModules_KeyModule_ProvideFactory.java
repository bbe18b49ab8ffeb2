/*
 * Supplies the BluetoothStateViewModel key string to Dagger as a Factory<String>. Both get() and
 * the static provide() call KeyModule.provide() and check that the result is not null, and
 * create() hands out one shared factory.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BluetoothStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static BluetoothStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(BluetoothStateViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * This holder class delays building the single instance until create() first reads it.
     */
    private static final class InstanceHolder {
        private static final BluetoothStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BluetoothStateViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
