/*
 * Creates AppsSettingsViewModel objects: get() resolves the DataBaseSmartWatch provider and passes
 * the result to newInstance, which calls the constructor directly. Nothing is cached, so each
 * get() builds a new view model. create() wraps a provider, while newInstance serves callers that
 * already hold the database.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.apps_settings;

import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsSettingsViewModel_Factory implements Factory<AppsSettingsViewModel> {
  private final Provider<DataBaseSmartWatch> dataBaseProvider;

  public AppsSettingsViewModel_Factory(Provider<DataBaseSmartWatch> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public AppsSettingsViewModel get() {
    return newInstance(dataBaseProvider.get());
  }

  public static AppsSettingsViewModel_Factory create(Provider<DataBaseSmartWatch> dataBaseProvider) {
    return new AppsSettingsViewModel_Factory(dataBaseProvider);
  }

  public static AppsSettingsViewModel newInstance(DataBaseSmartWatch dataBase) {
    return new AppsSettingsViewModel(dataBase);
  }
}
