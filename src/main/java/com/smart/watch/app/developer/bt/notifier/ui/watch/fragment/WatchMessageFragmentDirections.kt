/*
 * Builds the navigation action from the message list to the detail screen. It packs the chosen
 * Message into the argument Bundle under the key message.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.data.model.Message
import java.io.Serializable

class WatchMessageFragmentDirections private constructor() {
    private data class ActionWatchMessageFragmentToDetailMessageFragment(
        val message: Message
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_watchMessageFragment_to_detailMessageFragment

        override val arguments: Bundle
            get() {
            val result = Bundle()
            // The type check picks how Message is stored, trying Parcelable before Serializable.
            // If Message implements neither, the exception is thrown when the arguments are read,
            // not when the action is built.
            if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
                result.putParcelable("message", this.message as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
                result.putSerializable("message", this.message as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Message::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object {
        /**
         * Returns the private action typed only as NavDirections.
         */
        fun actionWatchMessageFragmentToDetailMessageFragment(message: Message): NavDirections =
                ActionWatchMessageFragmentToDetailMessageFragment(message)
    }
}
