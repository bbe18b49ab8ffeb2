/*
 * Builds BluetoothStateViewModel instances for Dagger. Each get() call creates a new view model
 * with its no-argument constructor, then sets its database field from the provider, so every
 * instance it returns is fully injected.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.home;

import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothStateViewModel_Factory implements Factory<BluetoothStateViewModel> {
  private final Provider<DataBaseSmartWatch> databaseProvider;

  public BluetoothStateViewModel_Factory(Provider<DataBaseSmartWatch> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BluetoothStateViewModel get() {
    BluetoothStateViewModel instance = newInstance();
    // The database is set only after construction, so code in the view model's constructor cannot
    // rely on the database field.
    BluetoothStateViewModel_MembersInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }

  public static BluetoothStateViewModel_Factory create(
      Provider<DataBaseSmartWatch> databaseProvider) {
    return new BluetoothStateViewModel_Factory(databaseProvider);
  }

  public static BluetoothStateViewModel newInstance() {
    return new BluetoothStateViewModel();
  }
}
