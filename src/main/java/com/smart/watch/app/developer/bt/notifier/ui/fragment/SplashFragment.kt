/*
 * Shows a splash screen and, after a fixed delay, routes to the next screen. Each onResume
 * restarts a four-second CountDownTimer whose onFinish chooses the watch home, the home screen or
 * the pre-tutorial purchase screen, and onDestroy cancels that timer. A SharedPreferences wrapper,
 * created in onCreateView, supplies the tutorial flag and the stored install time.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentSplashBinding
import com.smart.watch.app.developer.bt.notifier.message_service.UIHelperOfSmartWatch
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import com.smart.watch.app.developer.bt.notifier.utils.Utils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashFragment : Fragment() {

    private var _binding: FragmentSplashBinding? = null
    private val binding get() = _binding!!

    /**
     * Kept so that a restart or onDestroy can cancel the pending countdown.
     */
    private var timer: CountDownTimer? = null
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSplashBinding.inflate(layoutInflater, container, false)
        sharedPreferences = SharedPreferences(requireContext())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setDelayOnScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    private fun setDelayOnScreen() {
        timer?.cancel()
        // Runs 4000 ms in total with 1000 ms ticks; the ticks do nothing, so only the end matters.
        // Cancelling first keeps a second onResume from leaving two timers running.
        timer = object : CountDownTimer(4000, 1000) {
            override fun onFinish() {
                // Requires the host activity to be MainActivity, since the cast throws otherwise.
                val isPro = (requireActivity() as MainActivity).isPro

                // Navigate only if the splash screen is still the current destination
                findNavController().currentDestination?.takeIf {
                    it.id == R.id.splashFragment
                }?.let {
                    // Checked in order: the watch flag wins over isPro. A non-pro user goes home
                    // only once "TUTORIAL_SHOWED" is true and otherwise goes to the purchase
                    // screen shown before the tutorial.
                    when{
                        UIHelperOfSmartWatch.isWatch->{
                            findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToWatchHomeFragment())
                        }
                        isPro -> {
                            Utils.navigateWithSlideAnimation(findNavController(), SplashFragmentDirections.actionNavigationSplashToNavigationHome())
                        }
                        else->{
                            Utils.navigateWithSlideAnimation(
                                findNavController(),
                                if (sharedPreferences.getBool("TUTORIAL_SHOWED"))
                                    SplashFragmentDirections.actionNavigationSplashToNavigationHome()
                                else
                                    SplashFragmentDirections.actionNavigationSplashToPurchaseBeforeTutorialFragment()
                            )

                        }
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }



    /**
     * Writes the current time as "INSTALL_TIME" when the stored value reads 0, then returns
     * whether that time is more than one day (86,400,000 ms) old. For example, a time stored at T
     * and checked at T plus 25 hours gives true, while a check at T plus 23 hours gives false.
     */
    private fun getDaysAfterInstall(): Boolean {
        val currentTime = System.currentTimeMillis()
        val dayInMil = 24 * 60 * 60 * 1000L
        if (sharedPreferences.getLong("INSTALL_TIME") == 0L) {
            sharedPreferences.putValue("INSTALL_TIME", currentTime)
        }
        return (sharedPreferences.getLong("INSTALL_TIME") < (currentTime - dayInMil))
    }

}
