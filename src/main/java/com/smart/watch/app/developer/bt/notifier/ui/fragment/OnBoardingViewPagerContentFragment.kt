/*
 * Fills one onboarding tutorial page from an integer "position" argument. onCreateView inflates
 * the view binding, onViewCreated picks the image, page label and hint for that index, and
 * onDestroyView drops the binding, so the binding is usable only between the first and last of
 * these calls.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentOnBoardingViewPagerContentBinding

class OnBoardingViewPagerContentFragment : Fragment() {

    /**
     * Holds the binding only while the view exists; the getter below throws if it is read before
     * onCreateView or after onDestroyView.
     */
    private var _binding: FragmentOnBoardingViewPagerContentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnBoardingViewPagerContentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Yields null when there are no arguments or no "position" key, so a missing key is not
        // read as getInt's default of 0.
        val position = arguments?.takeIf { it.containsKey("position") }?.getInt("position")

        position?.let {
            // Indexes 0 to 4 show page labels "1" to "5"; for example, position 2 shows the third
            // image, the label "3" and the third hint. Any other value leaves the layout as
            // inflated.
            when (it) {
                0 -> {
                    binding.ivIcon.setImageResource(R.drawable.img__tutorial_1)
                    binding.tvPageNumber.text = "1"
                    binding.tvHint.setText(R.string.tutorial_text_1)
                }
                1 -> {
                    binding.ivIcon.setImageResource(R.drawable.img__tutorial_2)
                    binding.tvPageNumber.text = "2"
                    binding.tvHint.setText(R.string.tutorial_text_2)
                }
                2 -> {
                    binding.ivIcon.setImageResource(R.drawable.img__tutorial_3)
                    binding.tvPageNumber.text = "3"
                    binding.tvHint.setText(R.string.tutorial_text_3)
                }
                3 -> {
                    binding.ivIcon.setImageResource(R.drawable.img__tutorial_4)
                    binding.tvPageNumber.text = "4"
                    binding.tvHint.setText(R.string.tutorial_text_4)
                }
                4 -> {
                    binding.ivIcon.setImageResource(R.drawable.img__tutorial_5)
                    binding.tvPageNumber.text = "5"
                    binding.tvHint.setText(R.string.tutorial_text_5)
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it lets the views be released even while the fragment itself stays alive.
        _binding = null
    }

}
