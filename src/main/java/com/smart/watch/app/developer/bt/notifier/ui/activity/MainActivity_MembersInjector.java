/*
 * Fills MainActivity's dataBase field from a DataBaseSmartWatch provider. injectMembers resolves
 * the provider once per call and passes the result to the static injectDataBase, which writes the
 * field directly.
 */
package com.smart.watch.app.developer.bt.notifier.ui.activity;

import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DataBaseSmartWatch> dataBaseProvider;

  public MainActivity_MembersInjector(Provider<DataBaseSmartWatch> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DataBaseSmartWatch> dataBaseProvider) {
    return new MainActivity_MembersInjector(dataBaseProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectDataBase(instance, dataBaseProvider.get());
  }

  public static void injectDataBase(MainActivity instance, DataBaseSmartWatch dataBase) {
    // Plain field assignment, so the field must stay non-private, and it holds a value only after
    // injectMembers has run.
    instance.dataBase = dataBase;
  }
}
