/*
 * Lists received messages in a RecyclerView, coloured by each message's notification theme, and
 * passes a tapped message to the callback given at construction. Lists submitted to the
 * ListAdapter are diffed with the item callback below. onBindViewHolder then gives the item at
 * each position to the holder's bind, which sets the colours, text, icon and click listener.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.data.model.Message
import com.smart.watch.app.developer.bt.notifier.databinding.MessagesListItemBinding
import com.smart.watch.app.developer.bt.notifier.message_service.MessageUtils
import com.smart.watch.app.developer.bt.notifier.utils.seald_classes.NotificationTheme

class AdapterWatchMessage(val navigateToDetailMessageFragment: (message: Message) -> Unit): ListAdapter<Message, AdapterWatchMessage.MessageViewHolder>(
    object : DiffUtil.ItemCallback<Message>() {
        /**
         * Identity rests on Message's own equals. areContentsTheSame is only asked for pairs that
         * pass this test, and then compares just the text.
         */
        override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
            return oldItem.text == newItem.text
        }
    }
){

    inner class MessageViewHolder(val binding: MessagesListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context
        fun bind(message: Message) {
            val notificationTheme: NotificationTheme = NotificationTheme.getNotificationThemeById(message.themeId)
            binding.clContainer.setBackgroundColor(ContextCompat.getColor(context, notificationTheme.color))
            binding.tvAppName.text = message.appName
            binding.tvMessage.text = message.text

            // Theme id 0 gets black text and every other theme gets white, so the text contrasts
            // with the background colour set above.
            if(notificationTheme.id == 0) {
                binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.black))
                binding.tvAppName.setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                binding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.tvAppName.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            MessageUtils.setImageFromString(binding.ivIcon, message.appIconString, message.packageName)

            // The lambda captures the message from this bind call, so a recycled holder always
            // reports the item it currently shows rather than an earlier one.
            binding.clContainer.setOnClickListener {
                navigateToDetailMessageFragment(message)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder(MessagesListItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false))
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(currentList[position])
    }
}
