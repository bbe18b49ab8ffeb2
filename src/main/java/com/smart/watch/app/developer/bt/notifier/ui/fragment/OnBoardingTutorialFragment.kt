package com.smart.watch.app.developer.bt.notifier.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.smart.watch.app.developer.bt.notifier.analitics.Event
import com.smart.watch.app.developer.bt.notifier.analitics.Logger
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentOnBoardingTutorialBinding
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardingTutorialFragment : Hilt_OnBoardingTutorialFragment() {

    private var _binding: FragmentOnBoardingTutorialBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Index i is the event logged when page i is shown.
     */
    private val screenOpenEvents = listOf(
        Event.TUTORIAL_SCREEN_1_OPEN,
        Event.TUTORIAL_SCREEN_2_OPEN,
        Event.TUTORIAL_SCREEN_3_OPEN,
        Event.TUTORIAL_SCREEN_4_OPEN,
        Event.TUTORIAL_SCREEN_5_OPEN
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnBoardingTutorialBinding.inflate(layoutInflater, container, false)
        sharedPreferences = SharedPreferences(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            introPager.adapter = OnBoardingPagerAdapter(this@OnBoardingTutorialFragment)
            dotsIndicator.setViewPager2(introPager)

            // Also called for the first page once the pager is laid out, so every page shown is
            // logged, the first one included.
            introPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    screenOpenEvents.getOrNull(position)?.let {
                        Logger.sendEvent(requireContext(), it)
                    }
                }
            })

            btnNext.setOnClickListener {
                // On the last page next finishes the tutorial instead of paging.
                if (introPager.currentItem < PAGES_COUNT - 1) {
                    introPager.currentItem = introPager.currentItem + 1
                } else {
                    finishTutorial()
                }
            }

            btnPrev.setOnClickListener {
                // Ignored on the first page.
                if (introPager.currentItem > 0) {
                    introPager.currentItem = introPager.currentItem - 1
                }
            }

            tvSkip.setOnClickListener {
                Logger.sendEvent(requireContext(), Event.TUTORIAL_SKIP_CLICK)
                finishTutorial()
            }
        }
    }

    /**
     * Records that the tutorial was seen, so the splash screen sends the user home next time.
     * Pro users go home; everyone else gets the paywall after the tutorial.
     */
    private fun finishTutorial() {
        sharedPreferences.putValue("TUTORIAL_SHOWED", true)
        findNavController().navigate(
            if ((requireActivity() as MainActivity).isPro)
                OnBoardingTutorialFragmentDirections.actionOnBoardingTutorialFragmentToHomeFragment()
            else
                OnBoardingTutorialFragmentDirections.actionOnBoardingTutorialFragmentToPurchaseAfterTutorialFragment()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * One OnBoardingViewPagerContentFragment per page, told its page by the "position" argument.
     */
    private class OnBoardingPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = PAGES_COUNT

        override fun createFragment(position: Int): Fragment =
            OnBoardingViewPagerContentFragment().apply {
                arguments = Bundle().apply { putInt("position", position) }
            }
    }

    companion object {
        private const val PAGES_COUNT = 5
    }
}
