/*
 * Declares the method Hilt uses to inject a WatchHomeFragment's dependencies.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment;

public interface WatchHomeFragment_GeneratedInjector {
    void injectWatchHomeFragment(WatchHomeFragment watchHomeFragment);
}
