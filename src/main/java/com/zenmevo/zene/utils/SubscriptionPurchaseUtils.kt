/*
 * Sets up a Google Play Billing client tied to an Activity and starts its connection when
 * constructed. buy() then looks up the "monthly" subscription and opens the purchase screen for
 * it. The lookup runs on the IO dispatcher inside a coroutine on Main, and the flow is launched
 * back on Main.
 */
package com.zenmevo.zene.utils

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscriptionPurchaseUtils(val context: Activity) {

    private val purchasesUpdatedListener = PurchasesUpdatedListener { _, _ ->
    }

    /**
     * The client is built with pending purchases enabled, and purchase updates go to the listener
     * above.
     */
    internal var billingClient: BillingClient = BillingClient.newBuilder(context).enablePendingPurchases()
        .setListener(purchasesUpdatedListener).build()

    /**
     * This subscription product is the only one that buy() asks for.
     */
    private val productMonthly = QueryProductDetailsParams.Product.newBuilder()
        .setProductId("monthly").setProductType(BillingClient.ProductType.SUBS)
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                billingResult.responseCode
            }

            override fun onBillingServiceDisconnected() {

            }
        })
    }

    /**
     * Returns the Job of the launched coroutine.
     */
    fun buy() = CoroutineScope(Dispatchers.Main).launch {
        val productList = listOf(productMonthly)
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(productList)

        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params.build())
        }

        // Uses the first product's details and its first offer token, because a subscription
        // purchase flow needs an offer token.
        val flowParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetailsResult.productDetailsList?.get(0)!!)
            .setOfferToken(productDetailsResult.productDetailsList!![0].subscriptionOfferDetails!![0].offerToken)
            .build()

        val productDetailsParamsList = listOf(flowParams)

        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                .build()

        // The purchase outcome is delivered to the client's PurchasesUpdatedListener.
        billingClient.launchBillingFlow(context, billingFlowParams)
    }
}
