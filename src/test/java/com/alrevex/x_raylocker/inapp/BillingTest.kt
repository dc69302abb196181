/*
 * Checks how Billing handles purchases that the store client reports: one already listed at start,
 * and one added later and announced through Billing.purchaseListener. Either way the stored
 * purchase flag becomes true and the splash is started again as a new task.
 * BillingClient.testPurchases is the list the tests fill, and Steps.reset empties it.
 */
package com.alrevex.x_raylocker.inapp

import android.content.Intent
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.Billing
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** utils/Billing.kt: a purchase the store reports is saved and the app restarts at the splash. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    /**
     * PURCHASED is the state that counts as owned here.
     */
    private val bought = Purchase("token", Purchase.PurchaseState.PURCHASED, false)

    @Before @After
    fun reset() = Steps.reset()

    private fun restart(from: SplashScreen): Intent? = shadowOf(from).nextStartedActivity

    @Test
    fun anOwnedPurchaseIsSavedAtStartAndRestartsTheSplashOnce() {
        BillingClient.testPurchases.add(bought)
        val splash = Steps.launch().get()
        assertTrue(SharedPrefs(splash).isPurchased)
        val again = restart(splash)!!
        assertEquals(SplashScreen::class.java.name, again.component?.className)
        // NEW_TASK together with CLEAR_TASK empties the back stack, so the restarted splash is the
        // only screen left.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, again.flags)
        val restarted = Robolectric.buildActivity(SplashScreen::class.java, again).setup().get()
        Steps.idle()
        // The second splash finds the flag already stored and starts nothing, so the restart
        // happens once and does not loop.
        assertNull(restart(restarted))
    }

    @Test
    fun aPurchaseMadeInTheStoreFlowIsSaved() {
        val splash = Steps.launch().get()
        assertFalse(SharedPrefs(splash).isPurchased)
        BillingClient.testPurchases.add(bought)
        // Billing sets the listener during launch, and calling it here plays the store's purchase
        // callback.
        Billing.purchaseListener!!()
        Steps.idle()
        assertTrue(SharedPrefs(splash).isPurchased)
        assertEquals(SplashScreen::class.java.name, restart(splash)?.component?.className)
    }
}
