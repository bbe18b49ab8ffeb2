/*
 * Sets the database field on a HomeFragment after the fragment exists. injectMembers pulls a value
 * from the provider and hands it to the static injectDatabase, which assigns it.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.home;

import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DataBaseSmartWatch> databaseProvider;

  public HomeFragment_MembersInjector(Provider<DataBaseSmartWatch> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DataBaseSmartWatch> databaseProvider) {
    return new HomeFragment_MembersInjector(databaseProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider is asked again on every call, so whether fragments share one database object
    // depends on how that provider is scoped.
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectDatabase(HomeFragment instance, DataBaseSmartWatch database) {
    instance.database = database;
  }
}
