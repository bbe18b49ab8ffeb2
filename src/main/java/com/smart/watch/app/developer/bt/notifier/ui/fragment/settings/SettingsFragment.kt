/*
 * Drives the settings screen by wiring its rows to actions. These open the notification-listener
 * settings, forward Bluetooth clicks to the host, store the auto-reconnect preference, and
 * navigate to the theme picker or purchase screen. Others open links, share, and mail intents.
 * onCreateView inflates the binding and takes a preference store and the host as ServiceCallbacks.
 * onViewCreated then sets the listeners, and onResume re-syncs the two switches that mirror system
 * state. Every path casts the host to MainActivity.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.findNavController
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.analitics.Event
import com.smart.watch.app.developer.bt.notifier.analitics.Logger
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentSettingsBinding
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.ui.activity.ServiceCallbacks
import com.smart.watch.app.developer.bt.notifier.utils.Constants
import com.smart.watch.app.developer.bt.notifier.utils.Dialogs
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created anew in each onCreateView; reading it before the first view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Holds the host activity, set in onCreateView; Bluetooth switch clicks are forwarded to it.
     */
    private lateinit var serviceCallbacks: ServiceCallbacks

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        sharedPreferences = SharedPreferences(requireContext())
        // The host must be MainActivity; any other activity throws ClassCastException here.
        serviceCallbacks = requireActivity() as MainActivity
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isPro is read once here, so a purchase made while this screen is open leaves the upgrade
        // row visible until the view is rebuilt.
        with(binding) {
            // Pro users get no upgrade prompt, as elsewhere in the app.
            if ((requireActivity() as MainActivity).isPro) Utils.gone(llBecomePro)

            // ---- Access to notifications ---------

            // The switch only mirrors the system setting, which onResume re-reads.
            llAccessToNotification.setOnClickListener { openNotificationListenerSettings() }
            // The row and the switch open the same screen. The switch's own toggle on tap is not
            // stored anywhere.
            swAccessToNotification.setOnClickListener { openNotificationListenerSettings() }

            // ---- Bluetooth ---------

            llBluetooth.setOnClickListener { swBluetooth.performClick() }
            // The switch value is not read here; onResume later sets it from the Bluetooth
            // service.
            swBluetooth.setOnClickListener { serviceCallbacks.onEnableBTClick() }

            // ---- Auto reconnect ---------

            swReconnect.isChecked = sharedPreferences.getBool("AUTO_RECONNECT")
            // The listener is attached after isChecked is loaded from storage, so showing the
            // saved value does not write it back. From here on, each toggle stores the new state,
            // whether it comes from the switch or from the row via performClick.
            swReconnect.setOnCheckedChangeListener { _, isChecked ->
                sharedPreferences.putValue("AUTO_RECONNECT", isChecked)
            }
            llReconnect.setOnClickListener { swReconnect.performClick() }

            // ---- Default notification theme for all apps ---------

            llDefaultTheme.setOnClickListener {
                // Passes isChangeDefaultThemeForAllApps = true and no app entity, so the themes
                // screen is not given a single app to edit.
                Utils.navigateWithSlideAnimation(
                    findNavController(),
                    SettingsFragmentDirections.actionSettingsFragmentToNotificationThemesFragment(
                        isChangeDefaultThemeForAllApps = true,
                        appDataEntity = null
                    )
                )
            }

            // ---- Links ---------

            llGuideHowToConnect.setOnClickListener {
                Utils.openURL(requireContext(), Constants.READ_GUID_URL)
            }
            llOpenInGp.setOnClickListener {
                Dialogs.openApp(requireContext(), requireContext().packageName)
            }
            llOurSite.setOnClickListener {
                Utils.openURL(requireContext(), Constants.Url.SITE_URL)
            }
            llPrivacyPolicy.setOnClickListener {
                Utils.openURL(requireContext(), Constants.Url.PP_URL)
            }
            llTermsOfUse.setOnClickListener {
                Utils.openURL(requireContext(), Constants.Url.TOU_URL)
            }
            llShareWithFriends.setOnClickListener { shareApp() }
            llWriteToSupport.setOnClickListener { writeToSupport() }

            // ---- Subscription ---------

            llBecomePro.setOnClickListener {
                Utils.navToPurchaseInsideFragment(findNavController())
            }
            llCancelPro.setOnClickListener {
                // The cancel click is logged before the browser opens; nothing in this method
                // changes the local Pro state.
                Logger.sendEvent(requireContext(), Event.SETTINGS_CANCEL_SUB_CLICK)
                Utils.openURL(requireContext(), Constants.Url.PURCHASE_CANCEL_SITE)
            }
        }
    }

    /**
     * Re-reads both system states on every return, e.g. from the notification access screen.
     */
    override fun onResume() {
        super.onResume()
        // binding is valid here because onResume runs while the view exists. The switch is on only
        // when this package is among the enabled notification listeners.
        binding.swAccessToNotification.isChecked =
            NotificationManagerCompat.getEnabledListenerPackages(requireContext())
                .contains(requireContext().packageName)
        // Off while the service is not bound yet.
        binding.swBluetooth.isChecked =
            (requireActivity() as MainActivity).bluetoothService?.isBluetoothEnabled ?: false
    }

    private fun openNotificationListenerSettings() {
        val intent = Utils.getNotificationListenerSettingsIntent()
        // Settings open only if some activity resolves the intent, which avoids a crash.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun shareApp() {
        // The link is built from the running package name, so it follows the applicationId of the
        // installed build.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
            )
        }
        // The chooser asks for a target each time, instead of using a remembered default app.
        startActivity(Intent.createChooser(intent, "Share via..."))
    }

    // opens an e-mail client addressed to support
    private fun writeToSupport() {
        // ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps. The recipient
        // goes in EXTRA_EMAIL as an array, as that extra expects.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subj))
            putExtra(Intent.EXTRA_EMAIL, arrayOf(Constants.SUPPORT_EMAIL))
        }

        // Checks that a mail handler exists before starting the chooser; otherwise a toast is
        // shown instead.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(Intent.createChooser(intent, "Email via..."))
        } else {
            Utils.showToast(requireContext(), "Can't find email client on your device")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be freed while the fragment object
        // itself lives on, for example on the back stack.
        _binding = null
    }
}
