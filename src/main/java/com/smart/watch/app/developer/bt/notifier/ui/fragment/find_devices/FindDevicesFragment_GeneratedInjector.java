/*
 * Entry point through which a FindDevicesFragment receives its injected members.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.find_devices;

public interface FindDevicesFragment_GeneratedInjector {
  void injectFindDevicesFragment(FindDevicesFragment findDevicesFragment);
}
