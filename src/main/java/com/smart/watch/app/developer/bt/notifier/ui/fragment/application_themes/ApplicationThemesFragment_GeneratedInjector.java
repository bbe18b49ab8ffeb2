/*
 * Entry point through which an ApplicationThemesFragment receives its injected members.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.application_themes;

public interface ApplicationThemesFragment_GeneratedInjector {
  void injectApplicationThemesFragment(ApplicationThemesFragment applicationThemesFragment);
}
