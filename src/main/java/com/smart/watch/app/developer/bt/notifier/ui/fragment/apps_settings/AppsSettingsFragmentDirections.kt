/*
 * Builds the navigation action from the apps settings screen to the notification themes screen.
 * The companion factory returns a private data class, so callers only see NavDirections. Its
 * arguments bundle is rebuilt on each read and holds a flag and an optional AppDataEntity. The
 * entity is stored as Parcelable or Serializable, depending on which one the class implements.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.apps_settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import java.io.Serializable

class AppsSettingsFragmentDirections private constructor() {
  private data class ActionAppsSettingsFragmentToNotificationThemesFragment(
    public val isChangeDefaultThemeForAllApps: Boolean,
    public val appDataEntity: AppDataEntity?
  ) : NavDirections {
    /**
     * Resolves to the navigation graph action that the NavController follows when this object is
     * passed to navigate.
     */
    public override val actionId: Int =
        R.id.action_appsSettingsFragment_to_notificationThemesFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isChangeDefaultThemeForAllApps", this.isChangeDefaultThemeForAllApps)
        // The type check runs at runtime, and the Parcelable branch wins if the class implements
        // both interfaces. A null entity is stored as null under the same key.
        if (Parcelable::class.java.isAssignableFrom(AppDataEntity::class.java)) {
          result.putParcelable("appDataEntity", this.appDataEntity as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AppDataEntity::class.java)) {
          result.putSerializable("appDataEntity", this.appDataEntity as Serializable?)
        } else {
          // This is thrown when arguments is read, not when the object is built, so a wrong entity
          // type fails only when navigation happens.
          throw UnsupportedOperationException(AppDataEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionAppsSettingsFragmentToNotificationThemesFragment(
      isChangeDefaultThemeForAllApps: Boolean,
      appDataEntity: AppDataEntity?
    ): NavDirections =
        ActionAppsSettingsFragmentToNotificationThemesFragment(isChangeDefaultThemeForAllApps,
        appDataEntity)
  }
}
