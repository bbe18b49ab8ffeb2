/*
 * Declares the method Hilt uses to inject a PurchaseOfferFragment's dependencies.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.purchase;

public interface PurchaseOfferFragment_GeneratedInjector {
    void injectPurchaseOfferFragment(PurchaseOfferFragment purchaseOfferFragment);
}
