/*
 * Dagger factory that builds a BillingHelper from a Context provider. get asks the provider for a
 * Context on every call and returns a new helper each time. create wraps a provider in a factory,
 * and newInstance builds a helper directly from a Context.
 */
package com.smart.watch.app.developer.bt.notifier.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingHelper_Factory implements Factory<BillingHelper> {
  private final Provider<Context> contextProvider;

  public BillingHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingHelper get() {
    return newInstance(contextProvider.get());
  }

  public static BillingHelper_Factory create(Provider<Context> contextProvider) {
    return new BillingHelper_Factory(contextProvider);
  }

  public static BillingHelper newInstance(Context context) {
    return new BillingHelper(context);
  }
}
