/*
 * Turns the phone screen into a flashlight. On creation it raises the host window's brightness to
 * full, and a tap anywhere on the layout pops this screen off the back stack.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentWatchFlashlightBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WatchFlashlightFragment : Fragment() {

    private var _binding: FragmentWatchFlashlightBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWatchFlashlightBinding.inflate(inflater, container, false)
        binding.root.setOnClickListener {
            findNavController().popBackStack()
        }
        // Brightness belongs to the activity's window, not this fragment's view. 1.0f is the top
        // of the 0 to 1 range, and the attributes must be assigned back for the change to apply.
        val window = requireActivity().window
        val layoutParams = window.attributes
        layoutParams.screenBrightness = 1.0f
        window.attributes = layoutParams
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
