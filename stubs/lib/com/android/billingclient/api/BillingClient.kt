// Stand-in for Play Billing (no registry here serves it). It always answers unpaid: the connection
// reports billing as unavailable, no product is found, and no purchase flow starts.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor() {
    object ProductType {
        const val SUBS = "subs"
    }

    class Builder {
        fun enablePendingPurchases() = this

        /**
         * The listener is dropped, so no purchase update ever arrives, unlike the real client.
         */
        fun setListener(listener: PurchasesUpdatedListener) = this

        fun build() = BillingClient()
    }

    /**
     * Unlike Play Billing's asynchronous connection, this calls back at once with
     * BILLING_UNAVAILABLE.
     */
    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(BillingResult(BILLING_UNAVAILABLE))
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = BillingResult(BILLING_UNAVAILABLE)

    companion object {
        const val BILLING_UNAVAILABLE = 3

        fun newBuilder(context: Context) = Builder()
    }
}

/**
 * The real call queries Google Play, but this returns BILLING_UNAVAILABLE and no products for any
 * params.
 */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams) =
    ProductDetailsResult(BillingResult(BillingClient.BILLING_UNAVAILABLE), emptyList())

class BillingResult(val responseCode: Int)

class Purchase

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

class ProductDetails(val subscriptionOfferDetails: List<SubscriptionOfferDetails>?) {
    class SubscriptionOfferDetails(val offerToken: String)
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class QueryProductDetailsParams private constructor() {
    class Product private constructor() {
        class Builder {
            fun setProductId(id: String) = this

            fun setProductType(type: String) = this

            fun build() = Product()
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        fun setProductList(list: List<Product>) = this

        fun build() = QueryProductDetailsParams()
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor() {
    class ProductDetailsParams private constructor() {
        class Builder {
            fun setProductDetails(details: ProductDetails) = this

            fun setOfferToken(token: String) = this

            fun build() = ProductDetailsParams()
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = this

        fun build() = BillingFlowParams()
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
