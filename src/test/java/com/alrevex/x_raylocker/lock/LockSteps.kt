package com.alrevex.x_raylocker.lock

import android.content.Context
import android.media.MediaPlayer
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.alrevex.x_raylocker.Steps.app
import com.alrevex.x_raylocker.Steps.idle
import com.alrevex.x_raylocker.ui.zipAnimation.foregroundService.LockScreenService
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The lock screen's own steps, for the lock-screen, preview and pattern tests (the rest are in [com.alrevex.x_raylocker.Steps]). */
object LockSteps {

    /** A finger put on [view] at the first point, moved through the others, then lifted. */
    fun swipe(view: View, vararg points: Pair<Float, Float>) {
        // One down time for the whole gesture; each event gets its own event time.
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
            idle(16) // a finger's frame
        }
        // Lifts at the last point; one point makes a tap, and no points throws
        // NoSuchElementException here.
        val (x, y) = points.last()
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Pulls the zipper that fills [root] from its pull at the top down to the bottom. */
    fun pullZipper(root: View) {
        val x = root.width / 2f
        // 21 points evenly from y=10 to the bottom; for height 810 that is 10, 50, 90, ..., 810.
        swipe(root, *(0..20).map { x to 10f + (root.height - 10f) * it / 20 }.toTypedArray())
    }

    /** Draws on a 3x3 pattern view the dots numbered 0..8, row by row. */
    fun drawPattern(view: View, vararg dots: Int) {
        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        // Points are in window coordinates, so the touch goes to the root view; dot 5 is column 2,
        // row 1, at 2.5/3 of the width and 1.5/3 of the height.
        swipe(view.rootView, *dots.map {
            loc[0] + view.width * (it % 3 + 0.5f) / 3 to loc[1] + view.height * (it / 3 + 0.5f) / 3
        }.toTypedArray())
    }

    /** The sound players the app starts; each sound lasts 300 ms. */
    fun soundsPlayed(): Set<MediaPlayer> {
        val started = mutableSetOf<MediaPlayer>()
        // Every player gets 300 ms of media with an event 1 ms in that records it; it is a set, so
        // a player started twice counts once.
        ShadowMediaPlayer.setMediaInfoProvider {
            ShadowMediaPlayer.MediaInfo(300, 0).apply { scheduleEventAtOffset(1) { player, _ -> started += player } }
        }
        return started
    }

    /** The lock service as the enable switch starts it, with the draw-over-apps permission given. */
    fun startLockService(): ServiceController<LockScreenService> {
        // The overlay permission is granted before the service is built; the start command has
        // flags 0 and start id 1.
        ShadowSettings.setCanDrawOverlays(true)
        return Robolectric.buildService(LockScreenService::class.java).create().startCommand(0, 1)
    }

    /** The overlays on the screen: the lock, while it is shown. */
    fun lockViews(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
            .views.filter { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }
}
