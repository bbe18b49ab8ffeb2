package com.smart.watch.app.developer.bt.notifier.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.smart.watch.app.developer.bt.notifier.utils.Event
import javax.inject.Inject

/**
 * Google Play subscriptions. The user is pro while Play reports a purchased subscription; when
 * billing can't be reached the answer is not pro. Listener callbacks may come off the main
 * thread, so values are posted.
 */
class BillingHelper @Inject constructor(context: Context) {

    private val isPro = MutableLiveData<Boolean>()
    private val skuQueryError = MutableLiveData<Event<String?>>()

    /**
     * Purchases finished in the billing flow. A cancelled or failed flow changes nothing.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            if (handlePurchases(purchases)) isPro.postValue(true)
        }
    }

    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    fun isPro(): LiveData<Boolean> = isPro

    fun getSkuQueryError(): LiveData<Event<String?>> = skuQueryError

    /**
     * Connects to Play and, once connected, asks for the active subscriptions. A failed
     * connection (no Play store, offline) posts not pro.
     */
    fun init() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryActiveSubscriptions()
                } else {
                    isPro.postValue(false)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun queryActiveSubscriptions() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                isPro.postValue(handlePurchases(purchases))
            } else {
                isPro.postValue(false)
            }
        }
    }

    /**
     * Acknowledges every purchased subscription not yet acknowledged (Play refunds those after
     * three days). Returns true when at least one subscription is purchased; pending ones don't
     * count.
     */
    private fun handlePurchases(purchases: List<Purchase>): Boolean {
        val purchased = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        purchased.filter { !it.isAcknowledged }.forEach { purchase ->
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            ) { }
        }
        return purchased.isNotEmpty()
    }

    /**
     * callback gets the details only when the query succeeds. A failed query, or one made before
     * the client is connected, posts the error event instead.
     */
    fun querySubSku(skus: List<String>, callback: (List<SkuDetails>) -> Unit) {
        if (!billingClient.isReady) {
            skuQueryError.postValue(Event("Billing client is not ready"))
            return
        }
        billingClient.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder()
                .setSkusList(skus)
                .setType(BillingClient.SkuType.SUBS)
                .build()
        ) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                callback(skuDetailsList)
            } else {
                skuQueryError.postValue(Event(billingResult.debugMessage))
            }
        }
    }

    fun launchBillingFlow(activity: Activity, sku: SkuDetails) {
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder()
                .setSkuDetails(sku)
                .build()
        )
    }

    fun onDestroy() {
        billingClient.endConnection()
    }
}
