/*
 * Declares the entry point Hilt uses to inject a PurchaseBeforeTutorialFragment's dependencies.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.purchase;

public interface PurchaseBeforeTutorialFragment_GeneratedInjector {
    void injectPurchaseBeforeTutorialFragment(PurchaseBeforeTutorialFragment purchaseBeforeTutorialFragment);
}
