/*
 * Declares the method Hilt uses to inject a WatchQRFragment's dependencies.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment;

public interface WatchQRFragment_GeneratedInjector {
    void injectWatchQRFragment(WatchQRFragment watchQRFragment);
}
