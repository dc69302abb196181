package com.alrevex.x_raylocker.ui.themes.preview

import android.media.MediaPlayer
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.databinding.ActivityPreviewBinding
import com.alrevex.x_raylocker.utils.vibrate
import com.alrevex.x_raylocker.utils.listener.UnlockListener

class PreviewActivity : AppCompatActivity(), UnlockListener {

    companion object {
        /**
         * Shared across instances and reset only in onDestroy, so a second preview opened before
         * the first is destroyed would ignore its unlock calls.
         */
        var unLockExecuted = false       //to check if unLock() function is  invoked multiple times
        var VIEW_SCREEN_HEIGHT = 0f;
    }

    private lateinit var previewBinding: ActivityPreviewBinding
    private var mediaPlayer: MediaPlayer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This flag is set to remove statusbar from activity
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        previewBinding = ActivityPreviewBinding.inflate(layoutInflater)
        //get height of the screen
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Kept in the companion so other code can read the height; it is updated on every onCreate
        // and is 0 until then.
        VIEW_SCREEN_HEIGHT = displayMetrics.heightPixels.toFloat();
        setContentView(previewBinding.root)
        mediaPlayer = MediaPlayer.create(this, R.raw.sound_bottom)
    }

    override fun unLock() {
        if (!unLockExecuted){
            unLockExecuted = true
            // The flag is set even when the player is null or already playing, so in that case
            // later calls only log and the activity never finishes here.
            if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
                mediaPlayer!!.start() // no need to call prepare(); create() does that for you
                previewBinding.viewZipperLock.visibility = View.GONE
                // Vibration and finish wait for the sound to end, so the lock view is hidden while
                // the sound plays.
                mediaPlayer!!.setOnCompletionListener {
                    vibrate(this)
                    finish()
                }
            }
            Log.e("viewZip", "unLock")
        }else{
            Log.e("viewZip", "unLock multipleTimes")
        }
    }

    override fun onPause() {
        super.onPause()
        Log.e("viewZip", "OnPause")
        // Only pauses; onResume plays an interrupted unlock sound on, so it still completes and
        // the preview finishes.
        if (mediaPlayer != null){
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("viewZip", "OnResume")
        // The lock view is hidden only once this preview's unlock sound has started.
        if (previewBinding.viewZipperLock.visibility == View.GONE) mediaPlayer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the lock view's own player before this activity's player is released.
        previewBinding.viewZipperLock.stopMediaPlayer()
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        // Reset so the next preview can unlock again.
        unLockExecuted = false
        Log.e("viewZip", "OnDestroy")
    }


}
