/*
 * Injection base for NotificationService, a notification listener. The first call to
 * componentManager builds the manager under a lock. onCreate injects the listener once through the
 * generated component before the platform's onCreate runs.
 */
package com.smart.watch.app.developer.bt.notifier.message_service;

import android.service.notification.NotificationListenerService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @AndroidEntryPoint NotificationService. Its ServiceC hangs under SingletonC;
 * injected fields are set before NotificationService's onCreate body runs.
 */
public abstract class Hilt_NotificationService extends NotificationListenerService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The unlocked null check keeps later calls off the lock. The check inside the lock stops two
    // threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called only from componentManager, at most once, while componentManagerLock is held.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so a second call to inject does not inject the fields again.
      injected = true;
      // Safe only because NotificationService extends Hilt_NotificationService.
      ((NotificationService_GeneratedInjector) this.generatedComponent()).injectNotificationService(UnsafeCasts.<NotificationService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
