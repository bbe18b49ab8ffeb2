package com.smart.watch.app.developer.bt.notifier.message_service;

/**
 * ServiceC implements this to inject NotificationService.
 */
public interface NotificationService_GeneratedInjector {
  void injectNotificationService(NotificationService notificationService);
}
