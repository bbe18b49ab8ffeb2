/*
 * Shows the list of installed apps with per-app sound settings, a global mute switch, a timed-mute
 * dialog and a search box, and opens the notification theme screen for a tapped app. The app list
 * comes from AppsSettingsViewModel's LiveData and goes into AdapterAppsSettings. The fragment
 * sends mute changes to the view model and stores the global mute state in SharedPreferences. A
 * pro flag, read from MainActivity when the view is created, decides whether sound changes are
 * applied or a pro dialog is shown.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.apps_settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.smart.watch.app.developer.bt.notifier.ads.ApplovinInterstitial
import com.smart.watch.app.developer.bt.notifier.analitics.Event
import com.smart.watch.app.developer.bt.notifier.analitics.Logger
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentAppsSettingsBinding
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.Dialogs
import com.smart.watch.app.developer.bt.notifier.utils.InterLogic
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import com.smart.watch.app.developer.bt.notifier.utils.Utils.gone
import com.smart.watch.app.developer.bt.notifier.utils.Utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppsSettingsFragment : Hilt_AppsSettingsFragment() {


    /**
     * Holds the view binding only while the view exists; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: FragmentAppsSettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks must not outlive the
     * view.
     */
    private val binding get() = _binding!!
    internal val appsSettingsViewModel: AppsSettingsViewModel by viewModels()

    private lateinit var sharedPreferences: SharedPreferences

    private var isPro = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppsSettingsBinding.inflate(inflater, container, false)

        sharedPreferences = SharedPreferences(requireContext())
        // The adapter and the switch use this value from view creation, so a later change to the
        // activity's flag is not seen by them until the view is recreated.
        isPro = (requireActivity() as MainActivity).isPro


        Logger.sendEvent(requireContext(), Event.HOME_APPS_CLICK)

        // Called before the observer is attached at the end of this method, so the view model is
        // ready before any list is submitted.
        appsSettingsViewModel.init(requireContext())

        val adapter = AdapterAppsSettings(
            isPro,
            { appData ->
                if (InterLogic.canShow()) {
                    // Reads the activity's flag at click time, and only after InterLogic.canShow()
                    // allows it, before showing an interstitial.
                    if (!(requireActivity() as MainActivity).isPro) {
                        ApplovinInterstitial.show(requireActivity())
                    }
                }
                // Passes false so the themes screen changes only this app's theme, not the default
                // theme for all apps.
                val action =
                    AppsSettingsFragmentDirections.actionAppsSettingsFragmentToNotificationThemesFragment(
                        isChangeDefaultThemeForAllApps = false,
                        appDataEntity = appData
                    )
                Utils.navigateWithSlideAnimation(findNavController(), action)
            },
            { appData ->
                if (isPro) {
                    appsSettingsViewModel.setSoundModeForSingleApp(appData)
                } else {
                    Dialogs.getProDialog(
                        requireActivity() as MainActivity,
                        requireContext()
                    ).show()
                }
            }

        )
        with(binding) {
            rvApps.adapter = adapter

            // ---- All mute switch ---------

            swAllIsMute.isChecked =
                sharedPreferences.getBool("SOUND_MODE_FOR_ALL_APPS", true)
            // The switch starts from the stored value and defaults to true when the key has never
            // been written.
            swAllIsMute.setOnCheckedChangeListener { _, isChecked ->
                if (isPro) {
                    // Updates the view model and the stored flag, then redraws and scrolls to the
                    // top so the whole list shows the new mode.
                    appsSettingsViewModel.changeSoundModeForAllApps(isChecked)
                    sharedPreferences.putValue("SOUND_MODE_FOR_ALL_APPS", isChecked)
                    adapter.notifyDataSetChanged()
                    rvApps.smoothScrollToPosition(0)
                } else {
                    Dialogs.getProDialog(
                        requireActivity(),
                        requireContext()
                    ).show()
                    // For non-pro users the switch goes back to on, and neither the view model nor
                    // the preference is changed.
                    swAllIsMute.isChecked = true
                }

            }

            // ---- Time mute ---------

            ivTimeMute.setOnClickListener {
                Dialogs.timerDialog(
                    requireContext(),
                    layoutInflater,
                    sharedPreferences
                ).show()
            }

            // ---- Search ---------

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // An empty query reloads the full list from the view model, while any other
                    // text is passed to the adapter's Filter.
                    if (etSearch.text!!.isEmpty()) {
                        ivSearch.visible()
                        ivClear.gone()
                        appsSettingsViewModel.getAllApplications(requireContext())
                        adapter.notifyDataSetChanged()
                    } else {
                        ivClear.visible()
                        ivSearch.gone()
                        adapter.filter.filter(etSearch.text)
                        rvApps.smoothScrollToPosition(0)
                    }
                }

            })

            ivSearch.setOnClickListener {}

            ivClear.setOnClickListener {
                etSearch.text!!.clear()
                appsSettingsViewModel.getAllApplications(requireContext())
            }
        }

        // Bound to viewLifecycleOwner, so updates stop after onDestroyView and do not touch a
        // cleared binding.
        appsSettingsViewModel.listAppData.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
            adapter.notifyDataSetChanged()
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onPause() {
        super.onPause()
        // Clearing the text triggers the watcher's empty branch, which reloads the full app list,
        // so the screen comes back unfiltered.
        binding.etSearch.text!!.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
