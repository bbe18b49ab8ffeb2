/*
 * Entry point through which an OnBoardingTutorialFragment receives its injected members.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment;

public interface OnBoardingTutorialFragment_GeneratedInjector {
  void injectOnBoardingTutorialFragment(
      OnBoardingTutorialFragment onBoardingTutorialFragment);
}
