/*
 * Tests the wallpaper screen against a feed that WallpaperFeedServer serves from a temporary
 * folder on a free local port. Before each test, three single-colour PNGs and a feed.json listing
 * them as free, premium and free are written, and the wallpaper.feed.url property is set to that
 * feed. After each test the server is closed, the property cleared and the folder deleted. NATIVE
 * graphics mode lets the decoded bitmaps carry real pixels for the colour checks. Each test waits
 * for the launch's fetch before opening the wallpaper screen from the dashboard.
 */
package com.alrevex.x_raylocker.wallpaper

import android.app.WallpaperManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.Steps.waitFor
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.dashboard.MainActivity
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.ui.themes.FullscreenActivity
import com.alrevex.x_raylocker.ui.wallpaper.WallpaperActivity
import com.alrevex.x_raylocker.ui.wallpaper.WallpaperAdapter
import com.alrevex.x_raylocker.utils.jsonFetchingError
import feed.WallpaperFeedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Path

/** Job 9: the wallpaper feed from a local feed server, listed, locked, and set as the wallpaper. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own folder, port and server
     * from these initialisers.
     */
    private val folder: Path = Files.createTempDirectory("feed")
    /**
     * Binding port 0 lets the system pick a free port, which is read before the socket is closed
     * at once so that the server can take it.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private val server = WallpaperFeedServer(port, folder)
    private val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)

    @Before @After
    fun reset() = Steps.reset()

    @Before
    fun feed() {
        // File wN.png is a solid image of colors[N], so index 0 is red, 1 green and 2 blue; the
        // later pixel checks rely on this order.
        colors.forEachIndexed { i, color -> folder.resolve("w$i.png").toFile().writeBytes(Steps.png(color)) }
        // The ${'$'} writes a literal dollar sign, so each link stays as the text ${base}/wN.png
        // in the JSON. Index 1 is the only premium item.
        val items = listOf("free", "premium", "free").mapIndexed { i, type ->
            """{"name":"w$i","link":"${'$'}{base}/w$i.png","category":"c","tag":"t","type":"$type"}"""
        }
        // joinToString wraps the three objects in brackets with commas, forming a JSON array.
        folder.resolve("feed.json").toFile().writeText(items.joinToString(",", "[", "]"))
        System.setProperty("wallpaper.feed.url", "http://127.0.0.1:$port/feed.json")
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("wallpaper.feed.url")
        folder.toFile().deleteRecursively()
    }

    /**
     * A new dashboard is made by default; a test that must come back to the same dashboard passes
     * its own.
     */
    private fun wallpapers(dashboard: ActivityController<MainActivity> = Steps.dashboard()): ActivityController<WallpaperActivity> {
        // The waitFor result is asserted, so a fetch that neither fills the list nor sets
        // jsonFetchingError fails here rather than at a later check.
        assertTrue(waitFor { SplashScreen.wallpaperList.isNotEmpty() || jsonFetchingError }) // the launch's fetch has answered
        tap(dashboard.get().findViewById(R.id.wallpaper_constraint))
        return Steps.open(dashboard)
    }

    private fun holders(screen: WallpaperActivity): List<WallpaperAdapter.ViewHolder> {
        val grid = screen.wallpaperBinding.idRVWallpaper
        // All three holders are cast to WallpaperAdapter.ViewHolder; a row that is not laid out
        // gives null, and the cast fails.
        return (0 until 3).map { grid.findViewHolderForAdapterPosition(it) as WallpaperAdapter.ViewHolder }
    }

    @Test
    fun feedIsListedAndAFreePictureBecomesTheHomeWallpaper() {
        val screen = wallpapers()
        // The list keeps the feed's order.
        assertEquals(listOf("w0", "w1", "w2"), SplashScreen.wallpaperList.map { it.name })
        // Images load in the background, so the test waits until every loading animation is gone
        // before reading drawables.
        assertTrue(waitFor { holders(screen.get()).all { it.loadingLottie.visibility == View.GONE } })
        val shown = holders(screen.get())
        // Pixel (1, 1) of each bitmap must match its file's colour, in feed order red, green,
        // blue.
        assertEquals(colors, shown.map { (it.imageView.drawable as BitmapDrawable).bitmap.getPixel(1, 1) })
        // Only the premium item, index 1, shows the lock.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), shown.map { it.lockImage.visibility })

        // Index 2 is free and blue, so Done and then the home button must set a blue system
        // wallpaper and leave the lock wallpaper unset.
        tap(shown[2].card)
        val full = Steps.open<FullscreenActivity>(screen)
        tap(full.get().findViewById(R.id.done))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.asHomeButton))
        val manager = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
        assertEquals(Color.BLUE, manager.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.getPixel(1, 1))
        assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
        Steps.idle()
        // Finishing is read only after Steps.idle, not straight after the button tap.
        assertTrue(full.get().isFinishing)
    }

    @Test
    fun aPremiumPictureAsksAnUnpaidUserToBuyAndOpensForAPaidOne() {
        val dashboard = Steps.dashboard()
        var screen = wallpapers(dashboard)
        // The premium row's image must have loaded before its card is tapped.
        assertTrue(waitFor { holders(screen.get())[1].loadingLottie.visibility == View.GONE })
        tap(holders(screen.get())[1].card)
        // Unpaid, the premium tap starts a purchase that ends at once in the cancelled toast with
        // its no store text, and no screen starts.
        assertEquals("Purchase has been cancelled No store in this build.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen.get()).nextStartedActivity)

        SharedPrefs(screen.get()).setIsPurchased(true) // as the store would, once paid
        // Going back and opening the list again binds the rows from the paid state; the same
        // dashboard is passed so that Steps.back has a screen to return to.
        tap(screen.get().wallpaperBinding.imgBack)
        Steps.back(screen, dashboard)
        screen = wallpapers(dashboard)
        assertTrue(waitFor { holders(screen.get())[1].loadingLottie.visibility == View.GONE })
        // Once paid, the premium row's lock is GONE, and its tap opens the fullscreen screen.
        assertEquals(View.GONE, holders(screen.get())[1].lockImage.visibility)
        tap(holders(screen.get())[1].card)
        Steps.open<FullscreenActivity>(screen)
    }

    @Test
    fun lockAndBothSetTheirScreensOnly() {
        val screen = wallpapers()
        val manager = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()))
        // Waits for the item's image, opens it full screen, taps Done and then the given dialog
        // button, and goes back to the list so it can be called again.
        fun set(item: Int, button: Int) {
            assertTrue(waitFor { holders(screen.get())[item].loadingLottie.visibility == View.GONE })
            tap(holders(screen.get())[item].card)
            val full = Steps.open<FullscreenActivity>(screen)
            tap(full.get().findViewById(R.id.done))
            tap(ShadowDialog.getLatestDialog().findViewById(button))
            Steps.back(full, screen)
        }
        set(0, R.id.asLockButton)
        // Red, index 0, is set as lock only, so the lock bitmap is red and the home bitmap stays
        // null.
        assertEquals(Color.RED, manager.getBitmap(WallpaperManager.FLAG_LOCK)!!.getPixel(1, 1))
        assertNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        set(2, R.id.asBothButton)
        // Blue, index 2, is set as both, so both bitmaps become blue and the earlier red lock is
        // replaced.
        assertEquals(Color.BLUE, manager.getBitmap(WallpaperManager.FLAG_LOCK)!!.getPixel(1, 1))
        assertEquals(Color.BLUE, manager.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.getPixel(1, 1))
    }

    @Test
    fun aMissingFeedShowsTheNoDataView() {
        // feed.json is removed before the dashboard launches, so the launch's fetch finds no feed;
        // the screen must show the not-found animation and hide the grid.
        Files.delete(folder.resolve("feed.json"))
        val screen = wallpapers().get().wallpaperBinding
        assertEquals(View.VISIBLE, screen.notFoundLottie.visibility)
        assertEquals(View.GONE, screen.idRVWallpaper.visibility)
    }
}
