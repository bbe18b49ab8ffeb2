/*
 * Shows a subscription offer after the tutorial and leaves for the home screen either when the
 * user closes it or when the Pro status turns true. It asks the activity's billing helper for one
 * SKU, and a spinner covers the screen until that SKU's details arrive. Only then are the price
 * labels and legal hint filled and the buy button wired, so a purchase always starts from loaded
 * details. purchaseId links a buy tap to the Pro observer. Views exist only between onCreateView
 * and onDestroyView, and the late SKU callback checks _binding before touching them.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.analitics.Event
import com.smart.watch.app.developer.bt.notifier.analitics.Logger
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentPurchaseAfterTutorialBinding
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.Constants
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.math.pow

@AndroidEntryPoint
class PurchaseAfterTutorialFragment : Hilt_PurchaseAfterTutorialFragment() {

    private var _binding: FragmentPurchaseAfterTutorialBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so code that may run outside that
     * window reads _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Set when btnBuy launches billing, so the success event is logged only for purchases started
     * here.
     */
    private var purchaseId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPurchaseAfterTutorialBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, so coming back to this screen logs another open.
        Logger.sendEvent(requireContext(), Event.SUB_AFTER_OPEN)

        binding.ivClose.setOnClickListener {
            Logger.sendEvent(requireContext(), Event.SUB_AFTER_CLOSE)
            navToHome()
        }
        Utils.visible(binding.flProgressBar)
        // Assumes MainActivity hosts this fragment; any other host makes this cast throw
        // ClassCastException.
        val billingHelper = (requireActivity() as MainActivity).billingHelper
        // Fires on every Pro value, including one already true when the screen opens.
        billingHelper.isPro().observe(viewLifecycleOwner) { isPro ->
            if (isPro == true) {
                // For a user who is already Pro when the screen opens, purchaseId is still "", so
                // only the navigation runs and no buy event is sent.
                if (purchaseId == Constants.Subscribes.SUBS_YEAR_AFTER) {
                    Logger.sendEvent(requireContext(), Event.SUB_AFTER_BUY)
                }
                navToHome()
            }
        }

        // The reply is moved onto the UI thread before any view is touched; if the fragment is
        // detached, activity is null and the reply is dropped.
        billingHelper.querySubSku(listOf(Constants.Subscribes.SUBS_YEAR_AFTER)) { skuDetailsList ->
            // The answer may come after the screen was left; its views are gone then.
            activity?.runOnUiThread {
                _binding ?: return@runOnUiThread
                // With no matching SKU the spinner stays and btnBuy gets no listener.
                skuDetailsList.firstOrNull { it.sku == Constants.Subscribes.SUBS_YEAR_AFTER }
                    ?.let { skuDetails ->
                        Utils.gone(binding.flProgressBar)
                        // The billing period of the SKU ("P1Y" or "P1M") picks the labels.
                        val isYearly = skuDetails.subscriptionPeriod == "P1Y"
                        binding.tvPerYear.text = getString(
                            if (isYearly) R.string.price_annually else R.string.price_monthly,
                            Utils.convertPrice(skuDetails)
                        )
                        binding.btnBuy.setOnClickListener {
                            Logger.sendEvent(requireContext(), Event.SUB_AFTER_CLICK)
                            // Set before the flow launches so the Pro observer can read it when
                            // the purchase lands.
                            purchaseId = Constants.Subscribes.SUBS_YEAR_AFTER
                            billingHelper.launchBillingFlow(requireActivity(), skuDetails)
                        }
                        // Micros to units plus the lowercase currency code and the period label,
                        // e.g. "4.99 usd/month".
                        val price =
                            String.format("%.2f", (skuDetails.priceAmountMicros * 1.0f / 10.0.pow(6.0)).toFloat()) + " " +
                                    skuDetails.priceCurrencyCode.lowercase(Locale.ROOT) + "/" +
                                    resources.getString(if (isYearly) R.string.year else R.string.month)

                        // The price text and three link targets are formatted into the hint
                        // string, in that order.
                        PurchaseBeforeTutorialFragment.createLinkString(
                            binding.tvBottomHint, getString(
                                R.string.trial_purchase_bottom_hint, price,
                                "https://smartwatch-legal.example/smart_watch/PrivacyPolicy.php",
                                "https://smartwatch-legal.example/smart_watch/terms.php",
                                Constants.Url.PURCHASE_CANCEL_SITE
                            )
                        )
                    }
            }
        }
    }

    /**
     * Both the close button and the Pro observer lead here.
     */
    private fun navToHome() {
        findNavController().navigate(
            PurchaseAfterTutorialFragmentDirections.actionPurchaseAfterTutorialFragmentToHomeFragment()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets go of the destroyed views while the fragment itself may live on; the _binding check
        // in the SKU callback relies on this null.
        _binding = null
    }
}
