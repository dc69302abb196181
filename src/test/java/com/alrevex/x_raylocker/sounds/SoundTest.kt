/*
 * Opens the sounds screen from the dashboard and taps row 1 three times to check play, pause and
 * play again. It then applies the row and checks that its index is stored as soundNo and that the
 * screen finishes. ShadowMediaPlayer gets a 60 second media info for every source. A create
 * listener collects every player the screen makes, so their playing state can be read.
 */
package com.alrevex.x_raylocker.sounds

import android.media.MediaPlayer
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.sounds.SoundActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** Job 11: the Sounds screen plays, pauses and plays again a row and applies it as the unlock sound. */
@RunWith(RobolectricTestRunner::class)
class SoundTest {

    @Before @After
    fun reset() = Steps.reset()

    @Test
    fun aTappedRowPlaysThenPausesAndApplySavesItAsTheUnlockSound() {
        val players = mutableListOf<MediaPlayer>()
        // Without a media info the shadow player cannot handle the data source. A 60_000 ms
        // duration with no preparation delay lets each player start at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val dashboard = Steps.dashboard()
        tap(dashboard.get().findViewById(R.id.sound_constraint))
        val sounds = Steps.open<SoundActivity>(dashboard).get()
        val rows = sounds.soundBinding.soundRecycler
        // The list holds two sounds, so row 1 is the second.
        assertEquals(2, rows.adapter?.itemCount)

        tap(rows.findViewHolderForAdapterPosition(1)!!.itemView)
        // One tap creates exactly one player, so players[0] belongs to that row.
        assertEquals(1, players.size)
        assertTrue(players[0].isPlaying)
        tap(rows.findViewHolderForAdapterPosition(1)!!.itemView)
        assertFalse(players[0].isPlaying)
        tap(rows.findViewHolderForAdapterPosition(1)!!.itemView) // the paused row plays again
        // Checking players.last() rather than players[0] holds whether playing again resumes the
        // same player or creates another.
        assertTrue(players.last().isPlaying)

        tap(sounds.soundBinding.applySoundButton)
        // Applying stores the tapped row's index, 1, as soundNo.
        assertEquals(1, SharedPrefs(sounds).soundNo)
        assertTrue(sounds.isFinishing)
    }
}
