/*
 * Supplies a BillingHelper by taking a Context from its provider on each get() call and passing it
 * to AppModule.providesBillingHelper. Nothing is cached here, so each get() returns whatever the
 * module method gives for that call. A null result is rejected by checkNotNullFromProvides instead
 * of being injected.
 */
package com.smart.watch.app.developer.bt.notifier.message_service.di;

import android.content.Context;

import com.smart.watch.app.developer.bt.notifier.billing.BillingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesBillingHelperFactory implements Factory<BillingHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesBillingHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingHelper get() {
    return providesBillingHelper(module, contextProvider.get());
  }

  public static AppModule_ProvidesBillingHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesBillingHelperFactory(module, contextProvider);
  }

  /**
   * Static, so code that already holds a module and a Context can build the helper without a
   * Provider.
   */
  public static BillingHelper providesBillingHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesBillingHelper(context));
  }
}
