/*
 * Builds the navigation action that takes the settings screen to the notification themes screen,
 * with a flag and an optional app entity packed into a Bundle. Callers use the companion factory,
 * which returns the private data class typed only as NavDirections. The navigation library then
 * reads actionId and arguments from it.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import java.io.Serializable

class SettingsFragmentDirections private constructor() {
    private data class ActionSettingsFragmentToNotificationThemesFragment(
        val isChangeDefaultThemeForAllApps: Boolean,
        val appDataEntity: AppDataEntity?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_settingsFragment_to_notificationThemesFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isChangeDefaultThemeForAllApps", this.isChangeDefaultThemeForAllApps)
                // The check is on the entity class, not the value, so a null appDataEntity is
                // still stored under the same key. It goes in as Parcelable if the class
                // implements it, otherwise as Serializable. A class that is neither makes every
                // read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(AppDataEntity::class.java)) {
                    result.putParcelable("appDataEntity", this.appDataEntity as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AppDataEntity::class.java)) {
                    result.putSerializable("appDataEntity", this.appDataEntity as Serializable?)
                } else {
                    throw UnsupportedOperationException(AppDataEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionSettingsFragmentToNotificationThemesFragment(isChangeDefaultThemeForAllApps: Boolean,
            appDataEntity: AppDataEntity?): NavDirections =
                ActionSettingsFragmentToNotificationThemesFragment(isChangeDefaultThemeForAllApps,
                appDataEntity)
    }
}
