package com.smart.watch.app.developer.bt.notifier.ui.fragment.apps_settings

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.smart.watch.app.developer.bt.notifier.databinding.AppsListItemBinding
import com.smart.watch.app.developer.bt.notifier.db.entities.AppDataEntity
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import com.smart.watch.app.developer.bt.notifier.utils.seald_classes.NotificationTheme
import com.smart.watch.app.developer.bt.notifier.utils.seald_classes.SoundMode

/**
 * Lists apps with their notification theme and forwarding switch. A row tap passes the app to
 * onThemeClick; a switch tap passes it to onSoundModeClick, with soundMode already changed for
 * pro users and left as it was for the rest.
 */
class AdapterAppsSettings(
    private val isPro: Boolean,
    private val onThemeClick: (appData: AppDataEntity) -> Unit,
    private val onSoundModeClick: (appData: AppDataEntity) -> Unit
) : ListAdapter<AppDataEntity, AdapterAppsSettings.AppsSettingsViewHolder>(
    object : DiffUtil.ItemCallback<AppDataEntity>() {
        override fun areItemsTheSame(oldItem: AppDataEntity, newItem: AppDataEntity): Boolean {
            return oldItem.packageName == newItem.packageName
        }

        override fun areContentsTheSame(oldItem: AppDataEntity, newItem: AppDataEntity): Boolean {
            return oldItem == newItem
        }
    }
), Filterable {

    /**
     * The last list handed to submitList; the search filters this one, never a filtered result.
     */
    private var fullList: List<AppDataEntity> = emptyList()

    inner class AppsSettingsViewHolder(private val binding: AppsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(appData: AppDataEntity) {
            binding.apply {
                ivAppIcon.setImageDrawable(Utils.getAppIcon(root.context, appData.packageName))
                tvAppName.text = appData.applicationName

                // A circle in the colour of the app's theme; the grey ring keeps white visible.
                val theme = NotificationTheme.getNotificationThemeById(appData.themeId)
                ivTheme.setImageDrawable(GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(ContextCompat.getColor(root.context, theme.color))
                    setStroke(2, Color.GRAY)
                })

                // Checked means unmuted (soundMode 1).
                scSoundMode.isChecked = SoundMode.getSoundMode(appData.soundMode)
                scSoundMode.setOnClickListener {
                    if (isPro) {
                        appData.soundMode = SoundMode.getSoundMode(scSoundMode.isChecked)
                    } else {
                        // Non-pro users cannot change it, so the switch goes back.
                        scSoundMode.isChecked = SoundMode.getSoundMode(appData.soundMode)
                    }
                    onSoundModeClick(appData)
                }

                root.setOnClickListener {
                    onThemeClick(appData)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppsSettingsViewHolder {
        val binding =
            AppsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppsSettingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppsSettingsViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    override fun submitList(list: List<AppDataEntity>?) {
        fullList = list ?: emptyList()
        super.submitList(list)
    }

    /**
     * Shows a filtered list without replacing fullList.
     */
    private fun submitFilteredList(list: List<AppDataEntity>) {
        super.submitList(list)
    }

    /**
     * Matches applicationName, ignoring case. An empty query shows the full list again.
     */
    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString().orEmpty()
            val filtered = if (query.isEmpty()) {
                fullList
            } else {
                fullList.filter { it.applicationName.contains(query, ignoreCase = true) }
            }
            return FilterResults().apply {
                values = filtered
                count = filtered.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            submitFilteredList(results.values as List<AppDataEntity>)
        }
    }
}
