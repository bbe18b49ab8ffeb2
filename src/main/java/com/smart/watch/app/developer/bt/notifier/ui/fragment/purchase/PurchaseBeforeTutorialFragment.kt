/*
 * Shows a subscription paywall before the onboarding tutorial, offering a trial and a no-trial
 * subscription fetched through the activity's billing helper. On view creation it logs an open
 * event, shows a progress overlay, starts observing pro status and queries both products; when
 * details arrive on the UI thread it fills the price texts and wires the buy button to the trial.
 * Tapping either option card swaps the selection visuals and rebinds the buy button and legal hint
 * to that product once its details have loaded. purchaseId remembers which product a purchase was
 * last launched for, so when pro status turns true the matching buy event is logged before moving
 * on to onboarding, which Skip also does.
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
import com.android.billingclient.api.SkuDetails
import com.smart.watch.app.developer.bt.notifier.R
import com.smart.watch.app.developer.bt.notifier.analitics.Event
import com.smart.watch.app.developer.bt.notifier.analitics.Logger
import com.smart.watch.app.developer.bt.notifier.databinding.FragmentPurchaseBeforeTutorialBinding
import com.smart.watch.app.developer.bt.notifier.ui.activity.MainActivity
import com.smart.watch.app.developer.bt.notifier.utils.Constants
import com.smart.watch.app.developer.bt.notifier.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL
import java.util.Locale
import kotlin.math.pow

/**
 * The loaded product details are kept in fields so the card click handlers, set before they
 * arrive, can use them later.
 */
@AndroidEntryPoint
class PurchaseBeforeTutorialFragment() : Hilt_PurchaseBeforeTutorialFragment() {
    private var _binding: FragmentPurchaseBeforeTutorialBinding? = null
    /**
     * Non-null only between onCreateView and onDestroy; reading binding outside that window
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * Holds the product whose price the hint shows; it is set to the trial on load and switched by
     * the option cards.
     */
    private var currentSKU: SkuDetails? = null
    private var trialSku: SkuDetails? = null
    private var noTrialSku: SkuDetails? = null
    /**
     * Empty until a buy tap; the pro-status observer uses it to pick which buy event to log, and
     * logs none while it is empty.
     */
    private var purchaseId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPurchaseBeforeTutorialBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.sendEvent(requireContext(), Event.SUB_BEFORE_OPEN)

        binding.tvSkip.setOnClickListener {
            Logger.sendEvent(requireContext(), Event.SUB_BEFORE_CLOSE)
            navToOnBoarding()
        }
        Utils.visible(binding.flProgressBar)
        val billingHelper = (requireActivity() as MainActivity).billingHelper
        // Each time the observed status is true, the buy event for the last launched product is
        // logged and the screen moves to onboarding.
        billingHelper.isPro().observe(viewLifecycleOwner) { isPro ->
            if (isPro == true) {
                when (purchaseId) {
                    "subscribe_bt_notifier_before" -> {
                        Logger.sendEvent(requireContext(), Event.SUB_BEFORE_MONTH_BUY)
                    }
                    "subscribe_bt_notifier_trial_before" -> {
                        Logger.sendEvent(requireContext(), Event.SUB_BEFORE_TRIAL_BUY)
                    }
                }
                navToOnBoarding()
            }
        }

        // Both products are asked for in one call; if one is absent from the list, its texts and
        // handlers stay as laid out.
        billingHelper.querySubSku(listOf("subscribe_bt_notifier_before", "subscribe_bt_notifier_trial_before")) { skuDetailsList ->
            // The answer may come after the screen was left; its views are gone then.
            activity?.runOnUiThread {
                _binding ?: return@runOnUiThread
                skuDetailsList.forEach { skuDetails ->
                    when (skuDetails.sku) {
                        "subscribe_bt_notifier_before" -> {
                            // Either product arriving hides the progress overlay.
                            Utils.gone(binding.flProgressBar)
                            noTrialSku = skuDetails
                            // The weekly figure comes from Utils.calculatePeriodPrice with 4 as
                            // its second argument; both labels use the no-trial product.
                            binding.tvWeekly.text = this.getString(R.string.price_weekly, Utils.calculatePeriodPrice(skuDetails, 4))
                            binding.tvAnnually.text = this.getString(R.string.price_monthly, Utils.convertPrice(skuDetails))
                        }
                        "subscribe_bt_notifier_trial_before" -> {
                            Utils.gone(binding.flProgressBar)
                            // The trial becomes the default target, so the buy button launches it
                            // before any card is tapped.
                            currentSKU = skuDetails
                            trialSku = skuDetails
                            binding.btnBuy.setOnClickListener {
                                Logger.sendEvent(requireContext(), Event.SUB_BEFORE_TRIAL_CLICK)
                                this.purchaseId = "subscribe_bt_notifier_trial_before"
                                billingHelper.launchBillingFlow(requireActivity(), skuDetails)
                            }
                            // Micros are divided by 10^6 and shown with two decimals in the
                            // default locale; for example, 4990000 micros in USD gives "4.99 usd/"
                            // followed by the month word.
                            val price =
                                String.format("%.2f", (currentSKU!!.priceAmountMicros * 1.0f / 10.0.pow(6.0)).toFloat()) + " " +
                                        trialSku!!.priceCurrencyCode.lowercase(Locale.ROOT) + "/" +
                                        this.resources.getString(R.string.month)

                            // The hint receives the price and the three link targets;
                            // createLinkString then shows each URL as a label.
                            createLinkString(
                                binding.tvBottomHint, this.getString(
                                    R.string.trial_purchase_bottom_hint, price,
                                    "https://smartwatch-legal.example/smart_watch/PrivacyPolicy.php",
                                    "https://smartwatch-legal.example/smart_watch/terms.php",
                                    Constants.Url.PURCHASE_CANCEL_SITE
                                )
                            )
                            binding.tvThen.text = this.getString(R.string.then_auto, price)
                        }
                        else -> Unit
                    }
                }
            }
        }
        // Card listeners are set right away; until details arrive, tapping a card only changes
        // visuals, because both handlers check for a loaded product.
        initListeners()
    }

    private fun initListeners() = with(binding) {
        llTrial.setOnClickListener {
            tvSale.setBackgroundResource(R.drawable.sale_back_unselected)
            llTrial.setBackgroundResource(R.drawable.purchase_check_box_selected)
            llWithoutTrial.setBackgroundResource(R.drawable.purchase_check_box_unselected)
            btnBuy.text = getString(R.string.free_3_day_trial)
            // With no trial loaded, the button keeps its previous handler and the hint is left
            // unchanged.
            if (trialSku != null) {
                currentSKU = trialSku
                btnBuy.setOnClickListener {
                    Logger.sendEvent(requireContext(), Event.SUB_BEFORE_TRIAL_CLICK)
                    purchaseId = "subscribe_bt_notifier_trial_before"
                    // A purchase is launched only for a product with a non-empty id.
                    if (trialSku!!.sku.isNullOrEmpty().not()) {
                        val billingHelper = (requireActivity() as MainActivity).billingHelper
                        billingHelper.launchBillingFlow(requireActivity(), trialSku!!)
                    }
                }
                val price =
                    String.format("%.2f", (trialSku!!.priceAmountMicros * 1.0f / 10.0.pow(6.0)).toFloat()) + " " +
                            trialSku!!.priceCurrencyCode.lowercase(Locale.ROOT) + "/" +
                            this@PurchaseBeforeTutorialFragment.resources.getString(R.string.month)

                createLinkString(
                    binding.tvBottomHint, this@PurchaseBeforeTutorialFragment.getString(
                        R.string.trial_purchase_bottom_hint, price,
                        "https://smartwatch-legal.example/smart_watch/PrivacyPolicy.php",
                        "https://smartwatch-legal.example/smart_watch/terms.php",
                        Constants.Url.PURCHASE_CANCEL_SITE
                    )
                )
            }
        }

        llWithoutTrial.setOnClickListener {
            tvSale.setBackgroundResource(R.drawable.sale_back_selected)
            llWithoutTrial.setBackgroundResource(R.drawable.purchase_check_box_selected)
            llTrial.setBackgroundResource(R.drawable.purchase_check_box_unselected)
            btnBuy.text = getString(R.string.get_premium)
            if (noTrialSku != null) {
                currentSKU = noTrialSku
                btnBuy.setOnClickListener {
                    Logger.sendEvent(requireContext(), Event.SUB_BEFORE_MONTH_CLICK)
                    purchaseId = "subscribe_bt_notifier_before"
                    if (noTrialSku!!.sku.isNullOrEmpty().not()) {
                        val billingHelper = (requireActivity() as MainActivity).billingHelper
                        billingHelper.launchBillingFlow(requireActivity(), noTrialSku!!)
                    }
                }
            }
            // Unlike the trial card, the hint is rebuilt even when no product has loaded, and this
            // version carries no price.
            createLinkString(
                binding.tvBottomHint, getString(
                    R.string.purchase_bottom_hint,
                    "https://smartwatch-legal.example/smart_watch/PrivacyPolicy.php",
                    "https://smartwatch-legal.example/smart_watch/terms.php",
                    Constants.Url.PURCHASE_CANCEL_SITE
                )
            )
        }
    }

    /**
     * Reached from Skip and after pro status turns true.
     */
    private fun navToOnBoarding() {
        findNavController().navigate(
            PurchaseBeforeTutorialFragmentDirections.actionNavigationPurchaseBeforeTutorialFragmentToOnBoardingTutorialFragment()
        )
    }

    companion object {
        /**
         * Also the after-tutorial paywall's hint, whose links are these same pages.
         */
        fun createLinkString(atvLinks: AutoLinkTextView, dataText: String) {
            atvLinks.addAutoLinkMode(MODE_URL)
            // Shows a readable label in place of each known URL
            atvLinks.attachUrlProcessor { url ->
                when {
                    // Matching ignores case; any other URL, including the cancellation page, is
                    // labelled Cancel.
                    url.equals(
                        "https://smartwatch-legal.example/smart_watch/terms.php",
                        ignoreCase = true
                    ) -> {
                        "Terms and Conditions"
                    }
                    url.equals(
                        "https://smartwatch-legal.example/smart_watch/PrivacyPolicy.php",
                        ignoreCase = true
                    ) -> {
                        "Privacy Policy"
                    }
                    else -> {
                        "Cancel"
                    }
                }
            }
            atvLinks.addSpan(MODE_URL, StyleSpan(Typeface.NORMAL), UnderlineSpan())
            // Links take the plain text colour, so only the underline marks them.
            atvLinks.urlModeColor = atvLinks.currentTextColor
            // The text is assigned after the modes, label processor and spans are set, so they
            // apply to it.
            atvLinks.text = dataText
            // A click opens the original URL, not the label shown.
            atvLinks.onAutoLinkClick { autoLinkItem ->
                val link = autoLinkItem.originalText
                Utils.openURL(atvLinks.context, link)
            }
        }
    }

    /**
     * Clearing the binding here lets the billing callback's binding check skip updates once the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
