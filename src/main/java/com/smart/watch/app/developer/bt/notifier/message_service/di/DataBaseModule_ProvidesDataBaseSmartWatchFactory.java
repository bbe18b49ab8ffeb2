/*
 * Builds a DataBaseSmartWatch from a provided Context by calling the provider method on the shared
 * DataBaseModule.INSTANCE, not on a module object passed in, so this factory holds only the
 * Context provider. Each get() calls the module again, and this class caches nothing; a null
 * result fails at checkNotNullFromProvides.
 */
package com.smart.watch.app.developer.bt.notifier.message_service.di;

import android.content.Context;

import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataBaseModule_ProvidesDataBaseSmartWatchFactory implements Factory<DataBaseSmartWatch> {
  private final Provider<Context> contextProvider;

  public DataBaseModule_ProvidesDataBaseSmartWatchFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataBaseSmartWatch get() {
    return providesDataBaseSmartWatch(contextProvider.get());
  }

  public static DataBaseModule_ProvidesDataBaseSmartWatchFactory create(
      Provider<Context> contextProvider) {
    return new DataBaseModule_ProvidesDataBaseSmartWatchFactory(contextProvider);
  }

  public static DataBaseSmartWatch providesDataBaseSmartWatch(Context context) {
    return Preconditions.checkNotNullFromProvides(DataBaseModule.INSTANCE.providesDataBaseSmartWatch(context));
  }
}
