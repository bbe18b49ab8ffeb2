// Stand-in for androidx.hilt.lifecycle.ViewModelFactoryModules (androidx.hilt:hilt-lifecycle-viewmodel
// 1.0.0-alpha, not served): only the two nested modules that App_HiltComponents installs. The Hilt
// runtime in use creates view models through HiltViewModelFactory, so neither module holds bindings.
package androidx.hilt.lifecycle;

import dagger.Module;

public final class ViewModelFactoryModules {

  /** Installed in App_HiltComponents.ActivityC. */
  @Module
  public abstract static class ActivityModule {
    private ActivityModule() {
    }
  }

  /** Installed in App_HiltComponents.FragmentC. */
  @Module
  public abstract static class FragmentModule {
    private FragmentModule() {
    }
  }

  private ViewModelFactoryModules() {
  }
}
