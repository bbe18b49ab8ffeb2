/*
 * Supplies the dataBase field of a WatchHomeFragment. injectMembers fetches a value from the
 * provider and forwards it to the static injectDataBase, which writes the field directly.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment;

import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchHomeFragment_MembersInjector implements MembersInjector<WatchHomeFragment> {
  private final Provider<DataBaseSmartWatch> dataBaseProvider;

  public WatchHomeFragment_MembersInjector(Provider<DataBaseSmartWatch> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  public static MembersInjector<WatchHomeFragment> create(
      Provider<DataBaseSmartWatch> dataBaseProvider) {
    return new WatchHomeFragment_MembersInjector(dataBaseProvider);
  }

  @Override
  public void injectMembers(WatchHomeFragment instance) {
    injectDataBase(instance, dataBaseProvider.get());
  }

  public static void injectDataBase(WatchHomeFragment instance, DataBaseSmartWatch dataBase) {
    // The field is written without a null check, so a null from the provider is stored as it is.
    instance.dataBase = dataBase;
  }
}
