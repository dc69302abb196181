/*
 * Hands data messages straight to MyFirebaseMessagingService.onMessageReceived and reads back the
 * single notification it posts. The first test serves two one-colour pictures from a local feed
 * server on a free port, so the icon and feature picture are fetched over HTTP while the message
 * is handled. It then inflates the notification's custom view to check its texts, pixel colours
 * and tap intent, and looks up the WorkManager job tagged with MyWorker's class name. The second
 * test leaves out the long text and the picture, and points app_url at this app's own store page.
 */
package com.alrevex.x_raylocker.firebase

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import ccom.xray.x_raylocker.utils.firebase.MyWorker
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.ui.splash.SplashScreen
import com.alrevex.x_raylocker.utils.firebase.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import feed.WallpaperFeedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.ServerSocket
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/** Job 21: a push data message posts the custom notification and queues the one-off job. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushMessageTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * WorkManager is one instance per process, so once any test has started it, the startup
     * provider is not set up again.
     */
    @Before
    fun startWorkManager() {
        // What the phone does at the app's start: the manifest's startup provider starts WorkManager.
        if (WorkManagerImpl.getInstance() == null) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        }
    }

    /**
     * Robolectric creates the service so that it has a context, and the message is then passed to
     * it directly.
     */
    private fun receive(message: RemoteMessage) =
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

    /**
     * single() fails unless exactly one notification was posted.
     */
    private fun posted() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()

    @Test
    fun aDataMessagePostsTheNotificationWithItsTextsAndPicturesAndQueuesTheJob() {
        val folder = Files.createTempDirectory("push")
        folder.resolve("icon.png").toFile().writeBytes(Steps.png(Color.RED))
        folder.resolve("feature.png").toFile().writeBytes(Steps.png(Color.BLUE))
        // Port 0 lets the system pick a free port, and the socket closes at once so that the feed
        // server can bind it.
        val port = ServerSocket(0).use { it.localPort }
        val store = "https://play.google.com/store/apps/details?id=com.example.other"
        // The server runs only inside this block, so both pictures must be fetched during receive,
        // before use closes it.
        WallpaperFeedServer(port, folder).use {
            val message = RemoteMessage.Builder("sender")
                .addData("title", "New themes").addData("short_desc", "Four new zippers")
                .addData("long_desc", "Open the app to see them").addData("app_url", store)
                .addData("icon", "http://127.0.0.1:$port/icon.png").addData("feature", "http://127.0.0.1:$port/feature.png")
                .build()
            receive(message)
        }
        folder.toFile().deleteRecursively()

        val posted = posted()
        // Inflates the notification's RemoteViews into a plain FrameLayout so its views can be
        // read as a phone would show them.
        val shown = posted.contentView.apply(app, FrameLayout(app))
        assertEquals("New themes", shown.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Four new zippers", shown.findViewById<TextView>(R.id.tv_short_desc).text.toString())
        assertEquals("Open the app to see them", shown.findViewById<TextView>(R.id.tv_long_desc).text.toString())
        // (1, 1) lies inside the 8×8 one-colour picture, so the pixel is that picture's colour.
        fun pixel(id: Int) = (shown.findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap.getPixel(1, 1)
        assertEquals(Color.RED, pixel(R.id.iv_icon))
        assertEquals(Color.BLUE, pixel(R.id.iv_feature))
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.iv_feature).visibility)
        // savedIntent is the intent wrapped in the PendingIntent. Another app's store page opens
        // as a VIEW of that URL.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, opens.action)
        assertEquals(Uri.parse(store), opens.data)

        // WorkManager tags each request with its worker's class name, and the lookup waits at most
        // ten seconds.
        val queued = WorkManager.getInstance(app).getWorkInfosByTag(MyWorker::class.java.name).get(10, TimeUnit.SECONDS)
        assertTrue(queued.isNotEmpty())
    }

    @Test
    fun aMessageWithoutLongTextOrPictureHidesThemAndOpensTheAppWhenItIsInstalled() {
        // app_url names this app's own package, and since the app is installed, tapping the
        // notification opens the splash instead of the store.
        receive(RemoteMessage.Builder("sender").addData("title", "Hello").addData("short_desc", "Short")
            .addData("app_url", "https://play.google.com/store/apps/details?id=${app.packageName}").build())
        val posted = posted()
        val shown = posted.contentView.apply(app, FrameLayout(app))
        // When long_desc and feature are missing, their views are hidden.
        assertEquals(View.GONE, shown.findViewById<View>(R.id.tv_long_desc).visibility)
        assertEquals(View.GONE, shown.findViewById<View>(R.id.iv_feature).visibility)
        assertEquals(SplashScreen::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
    }
}
