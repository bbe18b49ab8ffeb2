/*
 * Fills the database field of an existing BluetoothStateViewModel. injectMembers takes a fresh
 * value from the provider on each call and passes it to the static injectDatabase, which the view
 * model's factory also calls directly after construction.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.home;

import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothStateViewModel_MembersInjector implements MembersInjector<BluetoothStateViewModel> {
  private final Provider<DataBaseSmartWatch> databaseProvider;

  public BluetoothStateViewModel_MembersInjector(Provider<DataBaseSmartWatch> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<BluetoothStateViewModel> create(
      Provider<DataBaseSmartWatch> databaseProvider) {
    return new BluetoothStateViewModel_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(BluetoothStateViewModel instance) {
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(BluetoothStateViewModel instance, DataBaseSmartWatch database) {
    // Assigns the field directly, so the field must stay visible from this package.
    instance.database = database;
  }
}
