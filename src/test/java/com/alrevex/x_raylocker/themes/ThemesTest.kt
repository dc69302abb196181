/*
 * Tests the themes screen and its zipper and background choosers, each opened from the dashboard
 * through the themes helper. Choices are read back from SharedPrefs on the Robolectric
 * application. An applied choice is confirmed by the text of the latest AlertDialog once
 * Steps.back has returned to the previous screen. Zipper styles are checked for tap then apply,
 * for a tap then back without apply, and for apply without a tap. Backgrounds are checked for Done
 * in the fullscreen view of the third item, and for the ticks and highlight of the rows bound
 * again.
 */
package com.alrevex.x_raylocker.themes

import android.view.View
import android.widget.TextView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.Steps.open
import com.alrevex.x_raylocker.Steps.tap
import com.alrevex.x_raylocker.data.local.database.sharedPref.SharedPrefs
import com.alrevex.x_raylocker.ui.themes.FullscreenActivity
import com.alrevex.x_raylocker.ui.themes.NewRequestScreenActivity
import com.alrevex.x_raylocker.ui.themes.ThemesActivity
import com.alrevex.x_raylocker.ui.themes.ThemesAdapter
import com.alrevex.x_raylocker.ui.themes.background.BackgroundActivity
import com.alrevex.x_raylocker.ui.themes.preview.PreviewActivity
import com.alrevex.x_raylocker.ui.themes.zipper.ZipperActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 5, 6 and 7: the Themes screen, the zipper styles and the backgrounds. */
@RunWith(RobolectricTestRunner::class)
class ThemesTest {
    /**
     * A getter, so every use creates a new SharedPrefs on the current application rather than
     * keeping one.
     */
    private val prefs get() = SharedPrefs(RuntimeEnvironment.getApplication())

    @Before @After
    fun reset() = Steps.reset()

    /**
     * Taps the dashboard's themes tile and returns the themes screen that tap started.
     */
    private fun themes(): ActivityController<ThemesActivity> {
        val dashboard = Steps.dashboard()
        tap(dashboard.get().findViewById(R.id.themes_constraint))
        return open(dashboard)
    }

    /**
     * Reads dialog_text of the latest AlertDialog. It throws when no dialog was shown, so it is
     * called only where the applied dialog is expected.
     */
    private fun appliedText() = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.dialog_text).text.toString()

    @Test
    fun themesOpensPreviewZipperStylesAndBackgroundsWithTheirRequestScreen() {
        val themes = themes()
        val screen = themes.get().themesBinding
        tap(screen.constraintPreview)
        // Preview and zipper are checked only by the class of the started intent; backgrounds is
        // opened so its grid can be inspected.
        assertEquals(PreviewActivity::class.java.name, shadowOf(themes.get()).nextStartedActivity.component?.className)
        tap(screen.constraintZipper)
        assertEquals(ZipperActivity::class.java.name, shadowOf(themes.get()).nextStartedActivity.component?.className)
        tap(screen.constraintBackground)
        val backgrounds = open<BackgroundActivity>(themes)
        // The background grid holds four items.
        assertEquals(4, backgrounds.get().backgroundBinding.idRVBackground.adapter?.itemCount)
        tap(backgrounds.get().backgroundBinding.imgRequest)
        // The request screen must open from the request image on the backgrounds screen.
        open<NewRequestScreenActivity>(backgrounds)
    }

    @Test
    fun applyingTheFirstZipperSavesItAndShowsTheAppliedDialog() {
        val themes = themes()
        tap(themes.get().themesBinding.constraintZipper)
        val zipper = open<ZipperActivity>(themes)
        // Tapping the first style and applying stores index 0. Because the stored default differs,
        // this proves the apply wrote the value.
        tap(zipper.get().zipperBinding.constraintZip1)
        tap(zipper.get().zipperBinding.applyZipperButton)
        assertEquals(0, prefs.zipperImageNo) // the stored default is 2
        assertTrue(zipper.get().isFinishing)
        // The applied dialog is checked only after going back, since its text is read on the
        // themes screen once the zipper screen has finished.
        Steps.back(zipper, themes)
        assertEquals(themes.get().getString(R.string.zipper_applied_text), appliedText())
    }

    @Test
    fun applyWithoutATapKeepsTheSavedZipperAndBackLeavesNoAppliedDialog() {
        // A value of 3 is stored first, so neither a tap on style 2 without apply nor an apply
        // without a tap can pass by leaving the default.
        prefs.zipperImageNo = 3
        val themes = themes()
        tap(themes.get().themesBinding.constraintZipper)
        var zipper = open<ZipperActivity>(themes)
        tap(zipper.get().zipperBinding.constraintZip2)
        // Leaving through the back image after a tap must not save the tapped style.
        tap(zipper.get().zipperBinding.imgBack)
        Steps.back(zipper, themes)
        assertEquals(3, prefs.zipperImageNo)
        // Not even an AlertDialog exists after this back, so the applied dialog comes only from
        // apply.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        tap(themes.get().themesBinding.constraintZipper)
        zipper = open(themes)
        // A new zipper screen with no tap keeps 3 on apply, so apply only writes a style tapped on
        // that screen.
        tap(zipper.get().zipperBinding.applyZipperButton)
        assertEquals(3, prefs.zipperImageNo)
    }

    @Test
    fun doneOnTheThirdBackgroundSavesIt() {
        val themes = themes()
        tap(themes.get().themesBinding.constraintBackground)
        val backgrounds = open<BackgroundActivity>(themes)
        val grid = backgrounds.get().backgroundBinding.idRVBackground
        // The tap goes to the third holder's fullscreenIV, not its item view, to open
        // FullscreenActivity for index 2.
        tap((grid.findViewHolderForAdapterPosition(2) as ThemesAdapter.PreviewViewHolder).fullscreenIV)
        val full = open<FullscreenActivity>(backgrounds)
        // Opened from this grid, the fullscreen title shows the backgrounds string.
        assertEquals(full.get().getString(R.string.backgrounds), full.get().findViewById<TextView>(R.id.txtScreen).text)
        tap(full.get().findViewById(R.id.done))
        // Done stores index 2 and finishes the fullscreen screen.
        assertEquals(2, prefs.backgroundImageNo)
        assertTrue(full.get().isFinishing)
        Steps.back(full, backgrounds)
        assertEquals(full.get().getString(R.string.background_applied_text), appliedText())
        // Holders for all four positions are taken after the return, and each must exist for the
        // cast to succeed.
        val rows = (0 until 4).map { grid.findViewHolderForAdapterPosition(it) as ThemesAdapter.PreviewViewHolder }
        // Only the chosen row shows its tick. The others are INVISIBLE rather than GONE, so they
        // keep their layout space.
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE), rows.map { it.tickImage.visibility })
        // The rows bound again show the new highlight ungreyed, and the old one (the first) gone.
        assertNull(rows[2].cardViewImage.backgroundTintList)
        // The old highlight is checked through the shadow's createdFromResId: the first card's
        // background must not come from enable_dash_bg.
        assertNotEquals(R.drawable.enable_dash_bg, shadowOf(rows[0].cardViewImage.background).createdFromResId)
    }
}
