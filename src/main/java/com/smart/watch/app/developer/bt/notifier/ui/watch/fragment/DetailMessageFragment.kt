/*
 * Shows one message in full. The message arrives as a navigation argument, and its app icon and
 * text are filled in when the view is created.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentDetailMessageBinding
import com.smart.watch.app.developer.bt.notifier.message_service.MessageUtils

class DetailMessageFragment: Fragment() {

    /**
     * The binding exists only between onCreateView and onDestroyView, and the binding getter
     * throws outside that span.
     */
    private var _binding: FragmentDetailMessageBinding? = null
    private val binding get() = _binding!!
    private val args: DetailMessageFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDetailMessageBinding.inflate(inflater, container, false)

        MessageUtils.setImageFromString(binding.ivAppIcon, args.message.appIconString,
            args.message.packageName)

        // Lets a long message scroll inside the text view itself.
        binding.tvMessage.movementMethod = ScrollingMovementMethod()
        binding.tvMessage.text = args.message.text
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
