/*
 * Entry point through which a MainActivity receives its injected fields.
 */
package com.smart.watch.app.developer.bt.notifier.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
