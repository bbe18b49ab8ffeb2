/*
 * Inflates the screen shown once a watch connects. After the view exists, it reads the Bluetooth
 * service held by MainActivity and posts a task to the main thread 2500 ms later.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentWatchConnectedBinding
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity

class WatchConnectedFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding may only be used while the view
     * exists.
     */
    private var _binding: FragmentWatchConnectedBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWatchConnectedBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host activity to be MainActivity. The service itself may be null,
        // hence the safe call on the next line.
        val bluetoothService = (requireActivity() as MainActivity).bluetoothService
        bluetoothService?.connectedDeviceName
        Handler(Looper.getMainLooper()).postDelayed({
        }, 2500)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
