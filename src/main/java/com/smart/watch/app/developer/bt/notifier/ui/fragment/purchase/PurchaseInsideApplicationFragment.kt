/*
 * Shows an in-app subscription offer with three plans, fills in their prices once the billing
 * helper returns product details, and starts a purchase when a plan is tapped. Each tap handler
 * records the tapped product in purchaseId before launching billing, so the pro-status observer
 * can log the matching buy event and close the screen. The binding exists only between
 * onCreateView and onDestroyView, and the asynchronous product callback checks it before touching
 * views. The bottom hint starts as a cancellation hint and is replaced with trial terms once the
 * trial product's price is known.
 */
package com.smart.watch.app.developer.bt.notifier.ui.fragment.purchase

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.analitics.Event
import com.smart.watch.app.developer.bt.notifier.analitics.Logger
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentPurchaseInsideApplicationBinding
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.Constants
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL
import java.util.Locale
import kotlin.math.pow

@AndroidEntryPoint
class PurchaseInsideApplicationFragment : Hilt_PurchaseInsideApplicationFragment() {

    /**
     * Null outside the view's lifetime; reading binding then throws a NullPointerException.
     */
    private var _binding: FragmentPurchaseInsideApplicationBinding? = null
    private val binding get() = _binding!!

    /**
     * Empty until a plan is tapped, so a pro status that is already true on opening closes the
     * screen without logging any buy event.
     */
    private var purchaseId = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPurchaseInsideApplicationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Every product branch below hides this overlay, so the first recognised product that
            // arrives removes it.
            Utils.visible(flProgressBar)

            Logger.sendEvent(requireContext(), Event.SUB_INSIDE_OPEN)
            tvSkip.setOnClickListener {
                Logger.sendEvent(requireContext(), Event.SUB_INSIDE_CLOSE)
                findNavController().popBackStack()
            }
            // Placeholder hint used until the trial price is known; the trial branch overwrites
            // it.
            createLinkString(
                tvBottomHint,
                getString(
                    R.string.in_app_bottom_hint,
                    Constants.Url.PURCHASE_CANCEL_SITE
                )
            )

            // The host must be MainActivity; any other activity makes this cast throw.
            val billingHelper = (requireActivity() as MainActivity).billingHelper
            // Tied to the view lifecycle, so it stops with the view; the comparison with true also
            // treats a null value as not pro.
            billingHelper.isPro().observe(viewLifecycleOwner) {
                if (it == true) {
                    when (purchaseId) {
                        "subscribe_bt_notifier_year_trial" -> Logger.sendEvent(
                            requireContext(),
                            Event.SUB_INSIDE_YEAR_TRIAL_BUY
                        )
                        "subscribe_bt_notifier_month" -> Logger.sendEvent(
                            requireContext(),
                            Event.SUB_INSIDE_MONTH_BUY
                        )
                        "subscribe_bt_notifier_year" -> Logger.sendEvent(
                            requireContext(),
                            Event.SUB_INSIDE_YEAR_BUY
                        )
                    }
                    findNavController().popBackStack()
                }
            }

            // The callback is marshalled to the UI thread below because view updates must run
            // there.
            billingHelper.querySubSku(
                listOf(
                    "subscribe_bt_notifier_year_trial",
                    "subscribe_bt_notifier_month",
                    "subscribe_bt_notifier_year"
                )
            ) { skuDetails ->
                // The answer may come after the screen was left; its views are gone then.
                activity?.runOnUiThread {
                    _binding ?: return@runOnUiThread
                    // Products with an id not listed in the when are ignored.
                    skuDetails.forEach { skuDet ->
                        when (skuDet.sku) {
                            "subscribe_bt_notifier_year_trial" -> {
                                Utils.gone(flProgressBar)

                                // Price from micros, e.g. "29.99 usd/year"
                                val price = (skuDet.priceAmountMicros * 1.0f / 10.0.pow(6.0)).toFloat()
                                // String.format without a Locale uses the default locale, so the
                                // decimal separator can be a comma.
                                val priceSub = String.format("%.2f", price) + " " +
                                        skuDet.priceCurrencyCode.lowercase(Locale.ROOT) + "/" +
                                        resources.getString(R.string.year)

                                // Setting purchaseId before launching billing lets the isPro
                                // observer log the trial buy event when the status flips.
                                btnBuyYearTrial.setOnClickListener {
                                    purchaseId = "subscribe_bt_notifier_year_trial"
                                    Logger.sendEvent(requireContext(), Event.SUB_INSIDE_YEAR_TRIAL_CLICK)
                                    billingHelper.launchBillingFlow(requireActivity(), skuDet)
                                }

                                // The arguments must match the order of the placeholders in
                                // trial_purchase_bottom_hint, and the two legal URLs must equal
                                // the ones createLinkString maps to labels.
                                createLinkString(
                                    binding.tvBottomHint,
                                    getString(
                                        R.string.trial_purchase_bottom_hint,
                                        priceSub,
                                        "https://app-legal.example/smart_watch/PrivacyPolicy.php",
                                        "https://app-legal.example/smart_watch/terms.php",
                                        Constants.Url.PURCHASE_CANCEL_SITE
                                    )
                                )
                            }
                            "subscribe_bt_notifier_month" -> {
                                Utils.gone(flProgressBar)

                                tvMonth.text =
                                    getString(R.string.price_month, Utils.convertPrice(skuDet))
                                // 4 is passed here and 52 for the year plan, each paired with
                                // price_weekly.
                                tvMonthWeekly.text = getString(
                                    R.string.price_weekly,
                                    Utils.calculatePeriodPrice(skuDet, 4)
                                )

                                // The whole month row is clickable, not only a button.
                                clMonth.setOnClickListener {
                                    purchaseId = "subscribe_bt_notifier_month"
                                    Logger.sendEvent(requireContext(), Event.SUB_INSIDE_MONTH_CLICK)
                                    billingHelper.launchBillingFlow(requireActivity(), skuDet)
                                }
                            }
                            "subscribe_bt_notifier_year" -> {
                                Utils.gone(flProgressBar)

                                tvYear.text =
                                    getString(R.string.price_year, Utils.convertPrice(skuDet))
                                tvYearWeekly.text = getString(
                                    R.string.price_weekly,
                                    Utils.calculatePeriodPrice(skuDet, 52)
                                )

                                clYear.setOnClickListener {
                                    purchaseId = "subscribe_bt_notifier_year"
                                    Logger.sendEvent(requireContext(), Event.SUB_INSIDE_YEAR_CLICK)
                                    billingHelper.launchBillingFlow(requireActivity(), skuDet)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the URLs in dataText into underlined links whose visible text is a label: the terms
     * and privacy URLs get their names and any other URL, such as the cancel site, shows as
     * Cancel. The view is configured again on each call, since this runs for both the initial hint
     * and the trial hint.
     */
    private fun createLinkString(textView: AutoLinkTextView, dataText: String) {
        textView.apply {
            addAutoLinkMode(MODE_URL)
            attachUrlProcessor {
                when {
                    // The match ignores case, so a URL differing only in letter case still gets
                    // its label.
                    it.equals("https://app-legal.example/smart_watch/terms.php", true) -> {
                        "Terms and Conditions"
                    }
                    it.equals("https://app-legal.example/smart_watch/PrivacyPolicy.php", true) -> {
                        "Privacy Policy"
                    }
                    else -> {
                        "Cancel"
                    }
                }
            }
            addSpan(MODE_URL, StyleSpan(Typeface.NORMAL), UnderlineSpan())
            // Links keep the view's own text colour, so only the underline sets them apart.
            urlModeColor = currentTextColor
            text = dataText
            // The third component is the URL as it appears in the text, so a tap opens the real
            // address rather than its label.
            onAutoLinkClick { (_, _, originalText) ->
                Utils.openURL(requireContext(), originalText)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the views; a late product callback then sees null and
        // returns.
        _binding = null
    }
}
