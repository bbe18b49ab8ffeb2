/*
 * Shows the Bluetooth address passed in through navigation as a QR code as wide as the screen, and
 * waits for an in-app broadcast carrying a scanned address. onCreateView inflates the binding,
 * renders the code through initBarcode and encodeAsBitmap, and registers the receiver. A tap
 * anywhere pops back and may show an interstitial. The receiver either pops back when the
 * broadcast names another package, or asks MainActivity's bluetoothService to connect and then
 * pops back. Registration in onCreateView is paired with unregistration in onDestroyView, and the
 * binding is valid only between those two calls.
 */
package com.smart.watch.app.developer.bt.notifier.ui.watch.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.smart.watch.app.developer.bt.notifier.ads.ApplovinInterstitial
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentWatchQRBinding
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.InterLogic
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WatchQRFragment : Fragment() {

    private var _binding: FragmentWatchQRBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, so view access must stay inside the
     * view lifecycle.
     */
    private val binding get() = _binding!!
    private val args: WatchQRFragmentArgs by navArgs()

    /**
     * Address taken from the navigation arguments; it is the text encoded into the QR image.
     */
    private var bluetoothId: String? = null
    private var qrReceiver: BroadcastReceiver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentWatchQRBinding.inflate(inflater, container, false)
        // Pops back first, then shows the interstitial only when InterLogic.canShow() allows it
        // and the user is not pro.
        binding.root.setOnClickListener {
            findNavController().popBackStack()
            if (InterLogic.canShow()) {
                if (!(requireActivity() as MainActivity).isPro) {
                    ApplovinInterstitial.show(requireActivity())
                }
            }
        }

        bluetoothId = args.bluetoothAddress
        if (bluetoothId != null) {
            initBarcode()
        }

        initQrReceiver()
        return binding.root
    }

    private fun initQrReceiver() {
        // Connects to the scanned address unless the scan was meant for another app
        qrReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val btAddress = intent.getStringExtra("bl_address")
                val btApp = intent.getStringExtra("bl_app")
                // A missing bl_app counts as meant for this app; a present one must match this
                // package name, ignoring case.
                if (btApp != null) {
                    if (!btApp.equals(requireActivity().packageName, ignoreCase = true)) {
                        findNavController().popBackStack()
                        return
                    }
                }
                (requireActivity() as MainActivity).bluetoothService?.connect(btAddress)
                findNavController().popBackStack()
            }
        }
        val intentFilter = IntentFilter().apply {
            addAction("ON_SCAN_BLUETOOTH")
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(requireActivity(), qrReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun initBarcode() {
        // The code is square with the display width in pixels as its side, e.g. 1080 px wide gives
        // a 1080×1080 image.
        val display = requireActivity().windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val width = point.x
        try {
            val bitmap = encodeAsBitmap(bluetoothId, width)
            binding.ivQrCode.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    @Throws(WriterException::class)
    private fun encodeAsBitmap(str: String?, size: Int): Bitmap? {
        val bitMatrix: BitMatrix
        try {
            // A null hint map uses ZXing defaults; an IllegalArgumentException from the writer
            // becomes a null bitmap instead of a crash.
            bitMatrix = MultiFormatWriter().encode(
                str, BarcodeFormat.QR_CODE, size, size, null
            )
        } catch (iae: IllegalArgumentException) {
            return null
        }
        val w = bitMatrix.width
        val h = bitMatrix.height
        // Row-major layout: pixel (x, y) sits at y*w + x, so with w = 1080 the pixel (5, 2) lands
        // at index 2165.
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            val offset = y * w
            for (x in 0 until w) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Copies the pixel array into the bitmap from the top-left corner, taking rows size
        // entries apart.
        bitmap.setPixels(pixels, 0, size, 0, 0, w, h)
        return bitmap
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the registration made in onCreateView, so each view creation registers exactly
        // one receiver that is removed here.
        requireActivity().unregisterReceiver(qrReceiver)
        _binding = null
    }
}
