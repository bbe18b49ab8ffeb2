/*
 * Declares the entry point Hilt uses to inject a PurchaseAfterTutorialFragment's dependencies.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.purchase;

public interface PurchaseAfterTutorialFragment_GeneratedInjector {
    void injectPurchaseAfterTutorialFragment(PurchaseAfterTutorialFragment purchaseAfterTutorialFragment);
}
