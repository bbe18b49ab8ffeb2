/*
 * Shows the notification messages held by BluetoothStateViewModel as a list and opens a detail
 * screen when one is tapped. Each observed update is a list of encoded strings. Each string is
 * decoded field by field through MessageUtils into a Message, and the list goes to the adapter
 * newest first. The binding exists only between onCreateView and onDestroyView, so the observer is
 * tied to viewLifecycleOwner and never touches a cleared binding.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.smart.watch.app.developer.bt.notifier.data.model.Message
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentWatchMessageBinding
import com.smart.watch.app.developer.bt.notifier.message_service.MessageUtils
import com.smart.watch.app.developer.bt.notifier.ui.fragment.home.BluetoothStateViewModel
import com.smart.watch.app.developer.bt.notifier.ui.watch.AdapterWatchMessage
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WatchMessageFragment : Fragment() {
    private var _binding: FragmentWatchMessageBinding? = null
    /**
     * The ViewModel is scoped to the host activity, so it outlives this fragment's view and is
     * shared with anything else in that activity that asks for it.
     */
    private val viewModel: BluetoothStateViewModel by activityViewModels()

    private val messageAdapter = AdapterWatchMessage {
        val action =
            WatchMessageFragmentDirections.actionWatchMessageFragmentToDetailMessageFragment(
                it
            )
        Utils.navigateWithSlideAnimation(findNavController(), action)
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWatchMessageBinding.inflate(inflater, container, false)
        binding.rvMessages.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMessages.isNestedScrollingEnabled = false
        binding.rvMessages.adapter = messageAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.messageList.observe(viewLifecycleOwner) { encodedMessages ->
            val list = ArrayList<Message>()
            for (item in encodedMessages) {
                list.add(
                    Message(
                        MessageUtils.getAppNameByEncodedString(item),
                        MessageUtils.getTitleByEncodedString(item),
                        MessageUtils.getTextByEncodedString(item),
                        MessageUtils.getSubTextByEncodedString(item),
                        MessageUtils.getSummaryTextByEncodedString(item),
                        MessageUtils.getPkgNameByEncodedString(item),
                        MessageUtils.getThemeIdByEncodedString(item),
                        MessageUtils.getAppIconByEncodedString(item)
                    )
                )
            }
            // Reversing puts the last encoded item first, so [a, b, c] shows as c, b, a. Scrolling
            // to position 0 then brings that newest entry into view.
            messageAdapter.submitList(list.reversed())
            messageAdapter.notifyItemRangeChanged(0, list.size)
            binding.rvMessages.smoothScrollToPosition(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding on to views after they are
        // destroyed.
        _binding = null
    }
}
