/*
 * Lets the user pick a notification colour theme, either the default for all apps or the theme of
 * one app passed in the navigation arguments, and previews it on a sample message card.
 * onCreateView inflates the binding, reads the pro flag from MainActivity and sets the action
 * bar's up arrow. onViewCreated then builds the list adapter, marks the current theme as checked,
 * draws the preview and submits the list. A theme click saves the choice through the view model
 * and redraws the preview. The binding exists only between onCreateView and onDestroyView.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.notification_themes

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentNotificationThemesBinding
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.Dialogs
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import com.smart.watch.app.developer.bt.notifier.utils.seald_classes.NotificationTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationThemesFragment : Hilt_NotificationThemesFragment() {

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private val args by navArgs<NotificationThemesFragmentArgs>()
    private var _binding: FragmentNotificationThemesBinding? = null
    private var isPro = false
    private lateinit var sharedPreferences: SharedPreferences
    private val viewModel: NotificationThemesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotificationThemesBinding.inflate(layoutInflater, container, false)
        // The adapter built in onViewCreated gets this value as a plain Boolean, so a later change
        // to the activity's flag shows only once the view is created again.
        isPro = (requireActivity() as MainActivity).isPro
        (requireActivity() as MainActivity).supportActionBar!!.apply {
            // Under Theme_Number_One the arrow is drawn black with SRC_ATOP, which keeps the
            // icon's shape and replaces its colour; every other theme gets the untinted icon.
            if (SharedPreferences(requireContext()).mainTheme() == R.style.Theme_Number_One) {
                val upArrow: Drawable =
                    resources.getDrawable(R.drawable.ic_baseline_arrow_back_24)
                upArrow.setColorFilter(
                    resources.getColor(R.color.black),
                    PorterDuff.Mode.SRC_ATOP
                )
                setHomeAsUpIndicator(upArrow)
            } else {
                setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
                setDisplayHomeAsUpEnabled(true)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapterNotificationThemes = AdapterNotificationThemes(
            isPro = isPro,
            onThemeClick = { theme ->
                if (args.isChangeDefaultThemeForAllApps) {
                    // The preview is redrawn straight away rather than waiting for the save to
                    // finish.
                    viewModel.updateDefaultNotificationThemeForAllApps(requireContext(), theme.id)
                    setTelegramNotificationTheme(theme)
                } else {
                    // The entity from the arguments is changed in place before it is saved; when
                    // it is null nothing is saved, but the preview still changes.
                    args.appDataEntity?.themeId = theme.id
                    args.appDataEntity?.let { viewModel.updateThemeForAppDataEntity(it) }
                    setTelegramNotificationTheme(theme)
                }
            },
            onProClick = {
                Dialogs.getProDialog(
                    requireActivity() as MainActivity,
                    requireContext()
                ).show()
            }
        )
        binding.rvThemes.adapter = adapterNotificationThemes
        binding.rvThemes.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Stays null when no theme id matches, and then the preview keeps the card's layout
        // background.
        var currentTheme: NotificationTheme? = null
        val themes = NotificationTheme.getAllNotificationThemes()
        sharedPreferences = SharedPreferences(requireContext())
        // A missing key reads as 0, so a theme is checked only if one has id 0.
        val defaultTheme = sharedPreferences.getInt(
            "DEFAULT_NOTIFICATION_THEME_KEY",
            0
        )
        if (args.isChangeDefaultThemeForAllApps) {
            // Every theme's flag is reassigned, not just the matching one, so no flag set on an
            // earlier pass survives.
            themes.forEach { theme ->
                theme.isChecked = (defaultTheme == theme.id)
                if (theme.isChecked) currentTheme = theme
            }
            currentTheme?.let { setTelegramNotificationTheme(it) }
            adapterNotificationThemes.submitList(themes)
        } else {
            themes.forEach { theme ->
                theme.isChecked = args.appDataEntity?.themeId == theme.id
                if (theme.isChecked) currentTheme = theme
            }
            currentTheme?.let { setTelegramNotificationTheme(it) }
            adapterNotificationThemes.submitList(themes)
        }
    }

    /**
     * Tints a fresh copy of the card background with the theme colour and picks a text colour that
     * contrasts with it.
     */
    private fun setTelegramNotificationTheme(theme: NotificationTheme) {
        binding.apply {
            val drawable =
                resources.getDrawable(R.drawable.notification_telegram_background)
            drawable.setTint(ContextCompat.getColor(requireContext(), theme.color))
            // This second setTint replaces the first and resolves the colour against the context's
            // theme.
            drawable.setTint(
                resources.getColor(
                    theme.color,
                    requireContext().theme
                )
            )
            clMessage.background = drawable
            // Only White gets black text; every other theme gets white text.
            if (theme == NotificationTheme.White) {
                tvNotificationTitle.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
                tvNotificationDescription.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
            } else {
                tvNotificationTitle.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.white)
                )
                tvNotificationDescription.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.white)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not kept alive while the
        // fragment lives on.
        _binding = null
    }
}
