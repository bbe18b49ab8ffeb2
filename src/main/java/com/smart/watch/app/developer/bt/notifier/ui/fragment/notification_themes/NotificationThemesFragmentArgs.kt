/*
 * Carries the two navigation arguments of the themes screen, the all-apps flag and an optional
 * AppDataEntity, to and from a Bundle. toBundle writes both values under fixed keys, and
 * fromBundle reads them back under the same keys. Both keys are required even though the entity
 * may be null.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.notification_themes

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import java.io.Serializable

data class NotificationThemesFragmentArgs(
  val isChangeDefaultThemeForAllApps: Boolean,
  val appDataEntity: AppDataEntity?
) : NavArgs {

    fun toBundle(): Bundle {
        return Bundle().also {
            it.putBoolean("isChangeDefaultThemeForAllApps", this.isChangeDefaultThemeForAllApps)
            // The branch depends on the class of AppDataEntity, not on the value, so a null entity
            // is still written under its key.
            if (Parcelable::class.java.isAssignableFrom(AppDataEntity::class.java)) {
                it.putParcelable("appDataEntity", this.appDataEntity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AppDataEntity::class.java)) {
                it.putSerializable("appDataEntity", this.appDataEntity as Serializable?)
            } else {
                throw UnsupportedOperationException(AppDataEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationThemesFragmentArgs {
            // Sets the class loader so the bundle can rebuild the app's own entity class when it
            // is unpacked.
            bundle.setClassLoader(NotificationThemesFragmentArgs::class.java.classLoader)
            val isChangeDefaultThemeForAllApps: Boolean
            if (bundle.containsKey("isChangeDefaultThemeForAllApps")) {
                isChangeDefaultThemeForAllApps = bundle.getBoolean("isChangeDefaultThemeForAllApps")
            } else {
                throw IllegalArgumentException("Required argument \"isChangeDefaultThemeForAllApps\" is missing and does not have an android:defaultValue")
            }

            val appDataEntity: AppDataEntity?
            if (bundle.containsKey("appDataEntity")) {
                if (!Parcelable::class.java.isAssignableFrom(AppDataEntity::class.java) && !Serializable::class.java.isAssignableFrom(
                        AppDataEntity::class.java
                    )
                ) {
                    throw UnsupportedOperationException(AppDataEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored null casts to null, so appDataEntity is null in that case.
                appDataEntity = bundle.get("appDataEntity") as AppDataEntity?
            } else {
                throw IllegalArgumentException("Required argument \"appDataEntity\" is missing and does not have an android:defaultValue")
            }

            return NotificationThemesFragmentArgs(isChangeDefaultThemeForAllApps, appDataEntity)
        }
    }
}
