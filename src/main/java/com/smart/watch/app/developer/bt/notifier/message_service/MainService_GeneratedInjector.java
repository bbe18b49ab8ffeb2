package com.smart.watch.app.developer.bt.notifier.message_service;

/**
 * ServiceC implements this to inject MainService.
 */
public interface MainService_GeneratedInjector {
  void injectMainService(MainService mainService);
}
