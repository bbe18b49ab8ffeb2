/*
 * Declares the method through which Hilt injects dependencies into a
 * PurchaseInsideApplicationFragment.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.purchase;

public interface PurchaseInsideApplicationFragment_GeneratedInjector {
    void injectPurchaseInsideApplicationFragment(PurchaseInsideApplicationFragment purchaseInsideApplicationFragment);
}
