/*
 * Creates NotificationThemesViewModel instances for Dagger by passing the database from the
 * provider to the view model's constructor. Because of this, the database is already available
 * while the object is being built.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.notification_themes;

import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationThemesViewModel_Factory implements Factory<NotificationThemesViewModel> {
  private final Provider<DataBaseSmartWatch> dataBaseProvider;

  public NotificationThemesViewModel_Factory(Provider<DataBaseSmartWatch> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public NotificationThemesViewModel get() {
    // Each get() call asks the provider again and builds a new view model.
    return newInstance(dataBaseProvider.get());
  }

  public static NotificationThemesViewModel_Factory create(
      Provider<DataBaseSmartWatch> dataBaseProvider) {
    return new NotificationThemesViewModel_Factory(dataBaseProvider);
  }

  public static NotificationThemesViewModel newInstance(DataBaseSmartWatch dataBase) {
    return new NotificationThemesViewModel(dataBase);
  }
}
