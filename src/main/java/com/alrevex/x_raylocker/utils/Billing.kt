/*
 * Wraps the Play Billing client to sell one one-time in-app product whose id comes from a string
 * resource. initializeBilling must run first: it builds the client and connects, and only a
 * successful connection triggers the product-details and owned-purchases queries. The
 * product-details callback publishes a companion lambda that other code invokes to start the
 * purchase UI. Purchase results return through purchasesUpdatedListener to handlePurchase. Both
 * new and already-owned purchases end in savePurchase, which sets the SharedPrefs premium flag and
 * restarts the app at SplashScreen.
 */
package com.alrevex.x_raylocker.utils

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.splash.SplashScreen

class Billing(var activity: Activity) {
    /**
     * Null until initializeBilling runs; calls made through ?. do nothing before then.
     */
    private var billingClient: BillingClient? = null
    /**
     * Receives the outcome of flows launched by initPurchase. Purchases are handled only when the
     * code is OK and the list is non-null; a cancel gets a prefixed toast, and any other code
     * toasts the raw debug message.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult: BillingResult, list: MutableList<Purchase?>? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                for (purchase in list) {
                    handlePurchase(purchase!!)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Handle an error caused by a user cancelling the purchase flow.
                handleError("Purchase has been cancelled " + billingResult.debugMessage)
            } else {
                // Handle any other error codes.
                handleError(billingResult.debugMessage)
            }
        }

    fun initializeBilling() {
        billingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        // Connecting is asynchronous, so both queries run from onBillingSetupFinished and only on
        // OK, which keeps them from being issued before the client is ready.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.e("bill", "success")
                    // query product details
                    queryProductDetails()

                    //if user purchased it, save purchase status
                    queryPurchases()
                } else {
                    handleError(billingResult.debugMessage)
                }
            }

            // The disconnect is only logged and nothing reconnects; afterwards queryPurchases
            // returns early while isReady is false.
            override fun onBillingServiceDisconnected() {
                Log.d("InApp Activity", "onBillingServiceDisconnected")
            }

        })

    }

    // for completing purchase after user selects any product
    // needed only when user make new purchase
    fun handlePurchase(purchase: Purchase) {
        // Only the PURCHASED state does anything here; pending or other states neither save the
        // flag nor acknowledge.
        if (purchase.purchaseState== Purchase.PurchaseState.PURCHASED) {
            //save purchase states etc
            savePurchase()
            //acknowledge purchase if it is not already acknowledged
            if (!purchase.isAcknowledged) {
                // An already-acknowledged purchase skips this step, and the acknowledge callback's
                // result is ignored.
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build()) {}
            }
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
    /**
     * Shows the same kind of short toast as showToast, used for the success text.
     */
    private fun successMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    private fun queryProductDetails() {
        val params =
            QueryProductDetailsParams.newBuilder().setProductList(
                arrayListOf<QueryProductDetailsParams.Product>(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(activity.resources.getString(R.string.LIFETIME_SUBSCRIBE_SKU))
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            )
                .build()
        // Each returned detail whose id equals the configured SKU is stored and makes
        // purchaseListener available; other ids are ignored, and an OK result with an empty list
        // only logs and toasts.
        billingClient?.queryProductDetailsAsync(
            params
        ) { billingResult: BillingResult, productDetailsList: MutableList<ProductDetails?> ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                //there are list of products available for purchase
                if (productDetailsList.isNotEmpty()){
                    for (productDetails in productDetailsList) {
                        when (productDetails!!.productId) {
                            activity.resources.getString(R.string.LIFETIME_SUBSCRIBE_SKU) -> {
                                lifetimeProduct = productDetails
                                val productPrice =  lifetimeProduct.oneTimePurchaseOfferDetails!!.formattedPrice
                                // Invoking this copies lifetimeProduct into product and launches
                                // the flow. It captures this Billing instance, so the instance
                                // that ran the last query is the one used.
                                purchaseListener ={
                                    Log.e("bill", "success-product = $lifetimeProduct" )
                                    product = lifetimeProduct
                                    initPurchase()
                                }

                            }
                        }
                    }
                }else{
                    Log.e("bill","product list is empty" )
                    Toast.makeText(activity, "Product List is empty", Toast.LENGTH_SHORT).show()
                }
            } else {
                Log.e("bill","error = ${billingResult.debugMessage}" )
                handleError(billingResult.debugMessage)
            }
        }
    }
    /**
     * Assigned only inside purchaseListener, immediately before it calls initPurchase.
     */
    lateinit var product: ProductDetails
    lateinit var lifetimeProduct: ProductDetails

    /**
     * Only opens the Play purchase screen; the result arrives later in purchasesUpdatedListener,
     * not here.
     */
    internal fun initPurchase() {
        if (::product.equals(null)){
            Log.e("bill", "product = product.isInitialized.not()" )
            return
        }
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(product)
                .build()
        )
        var billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // Launch the billing flow
        billingClient?.launchBillingFlow(activity, billingFlowParams)

        Log.e("bill", "user Selected = $product" )
        Log.e("bill", "user Selected = $productDetailsParamsList" )
        Log.e("bill", "user Selected = $billingFlowParams" )
    }

    /**
     * Restores premium status when Play reports an owned in-app purchase but the local flag is not
     * yet set.
     */
    fun queryPurchases() {
        if (billingClient?.isReady!!.not()) return
        // subscription products are not shown in this query
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build(), object : PurchasesResponseListener {
                override fun onQueryPurchasesResponse(
                    billingResult: BillingResult,
                    purchases: MutableList<Purchase>,
                ) {
                    // Any non-empty OK result counts, whatever its product or state. The
                    // isPurchased check means that once the flag is saved, later queries do not
                    // save again or restart the app.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty() && !SharedPrefs(activity).isPurchased) {
                        savePurchase()
                        showToast("You are premium user already")
                    }
                }

            });
    }

    /**
     * Reached from both handlePurchase and queryPurchases. The flag is written before the restart
     * so SplashScreen sees the premium state.
     */
    private fun savePurchase() {
        successMessage("Congratulations, You are premium member now")
        val prefs = SharedPrefs(activity)
        prefs.setIsPurchased(true)
        val intent = Intent(activity, SplashScreen::class.java)
        // NEW_TASK together with CLEAR_TASK discards the current task's activities, so the app
        // restarts fresh at SplashScreen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)

    }

    /**
     * Shows the billing library's debug message to the user as-is.
     */
    private fun handleError(errorMsg: String) {
        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()

    }

    companion object {
        /**
         * Shared across all Billing instances. It stays null until a product-details query finds
         * the SKU, and each later query overwrites it.
         */
        var purchaseListener:( ()-> Unit)? = null
    }
}
