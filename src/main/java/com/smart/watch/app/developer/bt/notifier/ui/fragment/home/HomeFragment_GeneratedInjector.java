/*
 * Declares the method through which Hilt injects dependencies into a HomeFragment.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.home;

public interface HomeFragment_GeneratedInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
