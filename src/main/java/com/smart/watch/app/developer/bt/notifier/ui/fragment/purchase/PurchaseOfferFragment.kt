/*
 * Shows a subscription offer screen and drives its purchase. On view creation it marks the offer
 * as shown in preferences, logs an open event, shows a progress overlay and asks the activity's
 * billing helper for one subscription product. When those details arrive it hides the overlay,
 * fills in the price texts and the linked hint, and connects the buy button to the billing flow. A
 * separate observer on the pro status pops this screen once pro becomes true, while skip navigates
 * home.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.purchase

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.analitics.Event
import com.smart.watch.app.developer.bt.notifier.analitics.Logger
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentPurchaseOfferBinding
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.Constants
import com.smart.watch.app.developer.bt.notifier.utils.SharedPreferences
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL

@AndroidEntryPoint
class PurchaseOfferFragment : Fragment() {

    /**
     * The binding exists only between onCreateView and onDestroyView, and the non-null getter
     * throws outside that window, which is why the delayed billing callback checks this field
     * first.
     */
    private var _binding: FragmentPurchaseOfferBinding? = null
    private val binding get() = _binding!!

    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Set only by the buy button, so the pro observer logs the buy event only for a purchase
     * started here; while empty, a true pro status still pops the screen but logs nothing.
     */
    private var purchaseId: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPurchaseOfferBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPreferences = SharedPreferences(requireContext())
        sharedPreferences.putValue("OFFER_SHOWED", true)

        Logger.sendEvent(requireContext(), Event.SUB_OFFER_OPEN)

        // Hidden again only in the product callback below, and only when that product list is
        // non-empty.
        Utils.visible(binding.flProgressBar)

        binding.tvSkip.setOnClickListener {
            Logger.sendEvent(requireContext(), Event.SUB_OFFER_CLOSE)
            findNavController().navigate(
                PurchaseOfferFragmentDirections.actionPurchaseOfferFragmentToHomeFragment()
            )
        }

        val mainActivity = requireActivity() as MainActivity
        // Tied to the view lifecycle, so it stops at onDestroyView; any true value pops this
        // screen, including one the helper already holds when observing starts.
        mainActivity.billingHelper.isPro().observe(viewLifecycleOwner) {
            if (it == true) {
                if (purchaseId == "subscribe_bt_notifier_offer") {
                    Logger.sendEvent(requireContext(), Event.SUB_OFFER_YEAR_BUY)
                }
                findNavController().popBackStack()
            }
        }

        // Only the first returned product is used, and view work is posted to the UI thread.
        mainActivity.billingHelper.querySubSku(listOf("subscribe_bt_notifier_offer")) {
            it.firstOrNull()?.let { skuDetails ->
                // The answer may come after the screen was left; its views are gone then.
                activity?.runOnUiThread {
                    _binding ?: return@runOnUiThread
                    Utils.gone(binding.flProgressBar)
                    createLinkString(
                        binding.tvBottomHint,
                        getString(
                            R.string.offer_bottom_hint,
                            Utils.convertPrice(skuDetails),
                            Constants.Url.PURCHASE_CANCEL_SITE
                        )
                    )
                    binding.tvWeekly.text =
                        getString(R.string.price_weekly, Utils.calculatePeriodPrice(skuDetails, 52))
                    binding.tvAnnually.text =
                        getString(R.string.price_annually, Utils.convertPrice(skuDetails))
                    // Assigning the flag replaces all existing paint flags instead of adding to
                    // them.
                    binding.tvEveryAnnually.apply {
                        paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = getString(R.string.price_annually, Utils.calculateOldPrice(skuDetails, 50))
                    }

                    // Set only after the details load, so taps before then do nothing; the
                    // listener keeps these details for the billing flow.
                    binding.btnBuy.setOnClickListener {
                        purchaseId = "subscribe_bt_notifier_offer"
                        Logger.sendEvent(requireContext(), Event.SUB_OFFER_YEAR_CLICK)
                        mainActivity.billingHelper.launchBillingFlow(requireActivity(), skuDetails)
                    }
                }
            }
        }
    }

    /**
     * Turns URLs in the text into links that show a label, are underlined in normal style and in
     * the view's own text color, and open the original URL on tap.
     */
    private fun createLinkString(textView: AutoLinkTextView, data: String) {
        textView.addAutoLinkMode(MODE_URL)
        // Shows a readable label in place of each URL
        textView.attachUrlProcessor { url ->
            when {
                // Both checks ignore case; any URL other than these two is labeled Cancel.
                url.equals("https://app-legal.example/smart_watch/terms.php", true) -> "Terms and Conditions"
                url.equals("https://app-legal.example/smart_watch/PrivacyPolicy.php", true) -> "Privacy Policy"
                else -> "Cancel"
            }
        }
        textView.addSpan(
            MODE_URL,
            StyleSpan(Typeface.NORMAL),
            UnderlineSpan()
        )
        // The color is read once here, so a later text color change does not reach the links.
        textView.urlModeColor = textView.currentTextColor

        textView.text = data
        // The third destructured component is the URL passed to openURL; requireContext throws if
        // the fragment is detached when the link is tapped.
        textView.onAutoLinkClick { (_, _, url) ->
            Utils.openURL(requireContext(), url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding is what makes the billing callback skip updates that arrive after
        // the view is gone.
        _binding = null
    }
}
