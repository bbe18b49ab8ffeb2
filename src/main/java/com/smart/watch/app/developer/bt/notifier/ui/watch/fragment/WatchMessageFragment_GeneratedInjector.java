/*
 * Declares the method Hilt uses to inject a WatchMessageFragment's dependencies.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment;

public interface WatchMessageFragment_GeneratedInjector {
    void injectWatchMessageFragment(WatchMessageFragment watchMessageFragment);
}
