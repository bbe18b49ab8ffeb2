/*
 * Entry point through which a SplashFragment receives its injected members.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
