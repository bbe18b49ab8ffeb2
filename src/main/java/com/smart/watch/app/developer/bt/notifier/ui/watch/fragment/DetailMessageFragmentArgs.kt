/*
 * Carries the one required Message argument of the detail screen through a Bundle under the key
 * "message": toBundle writes it and fromBundle reads it back. fromBundle throws
 * IllegalArgumentException when the key is absent or holds null, so every instance it returns has
 * a message.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.smart.watch.app.developer.bt.notifier.data.model.Message
import java.io.Serializable

data class DetailMessageFragmentArgs(
  val message: Message
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key "message" is the one WatchMessageFragmentDirections writes.
    if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
      // Parcelable is tried before Serializable, so a Message implementing both is stored as
      // Parcelable; fromBundle accepts either form.
      result.putParcelable("message", this.message as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
      result.putSerializable("message", this.message as Serializable)
    } else {
      throw UnsupportedOperationException(Message::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailMessageFragmentArgs {
      // Message is Parcelable, so the bundle needs this app's class loader to rebuild it.
      bundle.classLoader = DetailMessageFragmentArgs::class.java.classLoader
      val __message : Message?
      if (bundle.containsKey("message")) {
        if (Parcelable::class.java.isAssignableFrom(Message::class.java) ||
            Serializable::class.java.isAssignableFrom(Message::class.java)) {
          // bundle.get returns whatever was stored under the key; a value of another type fails
          // this cast with ClassCastException rather than with the exceptions below.
          __message = bundle.get("message") as Message?
        } else {
          throw UnsupportedOperationException(Message::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      return DetailMessageFragmentArgs(__message)
    }
  }
}
