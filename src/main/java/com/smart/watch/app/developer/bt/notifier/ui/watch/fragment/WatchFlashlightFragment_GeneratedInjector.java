/*
 * Declares the entry point for injecting a WatchFlashlightFragment's dependencies through Hilt.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment;

public interface WatchFlashlightFragment_GeneratedInjector {
    void injectWatchFlashlightFragment(WatchFlashlightFragment watchFlashlightFragment);
}
