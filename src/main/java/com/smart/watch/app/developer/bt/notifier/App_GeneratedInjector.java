/*
 * Lets the root Hilt component inject the App instance through injectApp.
 */
package com.smart.watch.app.developer.bt.notifier;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
