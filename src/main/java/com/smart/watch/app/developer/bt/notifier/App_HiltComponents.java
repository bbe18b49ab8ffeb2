/*
 * Declares the Dagger component tree that Hilt uses to inject this app, from an app-wide singleton
 * root down to per-activity, per-fragment, per-view, per-view-model and per-service components.
 * Each child is attached to its parent by a small module that names it in subcomponents and binds
 * its Builder to the matching Hilt builder interface. Hilt's component managers reach those
 * builders through the entry-point interfaces the parent implements. The _GeneratedInjector
 * interfaces a component implements decide which app classes it can inject, and its listed modules
 * decide which bindings it holds.
 */
package com.smart.watch.app.developer.bt.notifier;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.smart.watch.app.developer.bt.notifier.message_service.MainService_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.message_service.NotificationService_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.message_service.di.AppModule;
import com.smart.watch.app.developer.bt.notifier.message_service.di.DataBaseModule;
import com.smart.watch.app.developer.bt.notifier.message_service.di.MessageServiceModule;
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.OnBoardingTutorialFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.SplashFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.application_themes.ApplicationThemesFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.apps_settings.AppsSettingsFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.apps_settings.AppsSettingsViewModel_HiltModules;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.find_devices.FindDevicesFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.home.BluetoothStateViewModel_HiltModules;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.home.HomeFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.notification_themes.NotificationThemesFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.notification_themes.NotificationThemesViewModel_HiltModules;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.purchase.PurchaseAfterTutorialFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.purchase.PurchaseBeforeTutorialFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.purchase.PurchaseInsideApplicationFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.purchase.PurchaseOfferFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.fragment.settings.SettingsFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.watch.fragment.WatchFlashlightFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.watch.fragment.WatchHomeFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.watch.fragment.WatchMessageFragment_GeneratedInjector;
import com.smart.watch.app.developer.bt.notifier.ui.watch.fragment.WatchQRFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Private constructor: the class only groups the nested components and modules and is never
   * instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Lives across an activity's configuration changes under ActivityRetainedScoped and parents both
   * ActivityC and ViewModelC, so view models share its bindings but not activity ones. The three
   * KeyModules list which Hilt view models exist, while ViewModelC's three BindsModules supply the
   * instances; a view model present on one side needs its counterpart on the other.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AppsSettingsViewModel_HiltModules.KeyModule.class,
          BluetoothStateViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          NotificationThemesViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Each nested Builder extends the Hilt builder type so a builder module can bind it under that
    // type; this one is reached through ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC in which only MainActivity is injected; it parents FragmentC and
   * ViewC and installs the default view model factory modules for activities.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC that holds the BindsModules for the three Hilt view models;
   * activity bindings are not visible here because ActivityC is a sibling.
   */
  @Subcomponent(
      modules = {
          AppsSettingsViewModel_HiltModules.BindsModule.class,
          BluetoothStateViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          NotificationThemesViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC shared by the sixteen fragments whose injectors it implements; a fragment
   * absent from this list cannot be injected through it. It parents ViewWithFragmentC and installs
   * the fragment view model factory module.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements OnBoardingTutorialFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector, ApplicationThemesFragment_GeneratedInjector,
      AppsSettingsFragment_GeneratedInjector, FindDevicesFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector, NotificationThemesFragment_GeneratedInjector,
      PurchaseAfterTutorialFragment_GeneratedInjector,
      PurchaseBeforeTutorialFragment_GeneratedInjector,
      PurchaseInsideApplicationFragment_GeneratedInjector,
      PurchaseOfferFragment_GeneratedInjector, SettingsFragment_GeneratedInjector,
      WatchFlashlightFragment_GeneratedInjector, WatchHomeFragment_GeneratedInjector,
      WatchMessageFragment_GeneratedInjector, WatchQRFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of FragmentC with no modules of its own, for views tied to a fragment.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules of its own, for views attached only to an activity.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of the root that implements the injectors for MainService and NotificationService; with
   * no modules of its own, services see only root bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements MainService_GeneratedInjector,
      NotificationService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component under Singleton scope: AppModule, DataBaseModule, MessageServiceModule and the
   * application context bindings live here and are visible to every descendant. It injects App and
   * creates ActivityRetainedC and ServiceC through its two builder modules.
   */
  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DataBaseModule.class,
          MessageServiceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Each builder module makes one subcomponent a child of whichever component installs it and
   * exposes that child's Builder under Hilt's builder type; the same pattern repeats for the six
   * modules below. This one is installed by SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds only aliases the Builder to the interface, so no factory method is written.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, making ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, making ViewModelC its child.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, making FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by FragmentC, making ViewWithFragmentC its child.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making ViewC its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ServiceC its child.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
