/*
 * Assembles a MessageUtils from two injected dependencies: each get() resolves the database
 * provider, then the billing helper provider, and hands both to
 * MessageServiceModule.providesMessageUtils. The module instance and both providers are fixed at
 * construction and reused for every call. A null from the module method is rejected by
 * checkNotNullFromProvides rather than returned.
 */
package com.smart.watch.app.developer.bt.notifier.message_service.di;

import com.smart.watch.app.developer.bt.notifier.billing.BillingHelper;
import com.smart.watch.app.developer.bt.notifier.db.DataBaseSmartWatch;
import com.smart.watch.app.developer.bt.notifier.message_service.MessageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageServiceModule_ProvidesMessageUtilsFactory implements Factory<MessageUtils> {
  private final MessageServiceModule module;

  private final Provider<DataBaseSmartWatch> databaseProvider;

  private final Provider<BillingHelper> billingHelperProvider;

  public MessageServiceModule_ProvidesMessageUtilsFactory(MessageServiceModule module,
      Provider<DataBaseSmartWatch> databaseProvider, Provider<BillingHelper> billingHelperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.billingHelperProvider = billingHelperProvider;
  }

  @Override
  public MessageUtils get() {
    // Java evaluates arguments left to right, so the database is obtained before the billing
    // helper; if either provider throws, the module method is never called.
    return providesMessageUtils(module, databaseProvider.get(), billingHelperProvider.get());
  }

  public static MessageServiceModule_ProvidesMessageUtilsFactory create(
      MessageServiceModule module, Provider<DataBaseSmartWatch> databaseProvider,
      Provider<BillingHelper> billingHelperProvider) {
    return new MessageServiceModule_ProvidesMessageUtilsFactory(module, databaseProvider, billingHelperProvider);
  }

  public static MessageUtils providesMessageUtils(MessageServiceModule instance,
      DataBaseSmartWatch database, BillingHelper billingHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesMessageUtils(database, billingHelper));
  }
}
