/*
 * Binds the notification theme list. DiffUtil matches rows by theme id and redraws a row only when
 * its isChecked flag changes. The click handler sets isChecked on the same objects that
 * currentList holds and submits no new list, so it redraws every row itself with
 * notifyDataSetChanged rather than relying on a diff.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.notification_themes

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.smart.watch.app.developer.bt.notifier.databinding.NotificationThemesListItemBinding
import com.smart.watch.app.developer.bt.notifier.utils.Utils.gone
import com.smart.watch.app.developer.bt.notifier.utils.Utils.visible
import com.smart.watch.app.developer.bt.notifier.utils.seald_classes.NotificationTheme

/**
 * Lists the notification themes with a tick on the checked one and a lock on pro themes for
 * non-pro users. Tapping a locked theme calls onProClick; any other tap checks that theme and
 * passes it to onThemeClick.
 */
class AdapterNotificationThemes(
    private val isPro: Boolean,
    private val onThemeClick: (theme: NotificationTheme) -> Unit,
    private val onProClick: () -> Unit
) : ListAdapter<NotificationTheme, AdapterNotificationThemes.NotificationThemeViewHolder>(
    object : DiffUtil.ItemCallback<NotificationTheme>() {
        override fun areItemsTheSame(
            oldItem: NotificationTheme,
            newItem: NotificationTheme
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: NotificationTheme,
            newItem: NotificationTheme
        ): Boolean {
            // Only isChecked is compared, so a change to any other field of a theme with the same
            // id does not redraw its row.
            return oldItem.isChecked == newItem.isChecked
        }
    }
) {

    inner class NotificationThemeViewHolder(private val binding: NotificationThemesListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("NotifyDataSetChanged")
        fun bind(theme: NotificationTheme) {
            binding.apply {
                // A circle in the theme colour; the grey ring keeps white visible.
                ivThemeColor.setImageDrawable(GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // theme.color is a colour resource id, resolved against the row's context.
                    setColor(ContextCompat.getColor(root.context, theme.color))
                    setStroke(2, Color.GRAY)
                })
                tvThemeName.setText(theme.name)
                if (theme.isChecked) ivChecked.visible() else ivChecked.gone()

                // For example, a pro theme shown to a non-pro user gets the lock and sends taps to
                // onProClick. A free theme, or any theme for a pro user, stays unlocked.
                val isLocked = theme.isPro && !isPro
                if (isLocked) ivLock.visible() else ivLock.gone()

                root.setOnClickListener {
                    if (isLocked) {
                        onProClick()
                    } else {
                        // The themes are shared objects, so only one may stay checked.
                        currentList.forEach { it.isChecked = it == theme }
                        // No new list is submitted, so nothing else would rebind the rows.
                        // notifyDataSetChanged redraws them all, which moves the tick from the old
                        // row to the new one.
                        notifyDataSetChanged()
                        onThemeClick(theme)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationThemeViewHolder {
        val binding = NotificationThemesListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NotificationThemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationThemeViewHolder, position: Int) {
        // getItem reads from currentList, so each row shows the very object that the click handler
        // changes.
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }
}
