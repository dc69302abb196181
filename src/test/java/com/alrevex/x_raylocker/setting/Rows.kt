/*
 * Walks from a new dashboard through the menu icon into the settings list, taps the inner layout
 * of row position, and returns the controller that Steps.open gives for the screen T which that
 * row starts.
 */
package com.alrevex.x_raylocker.setting

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.Steps
import com.alrevex.x_raylocker.ui.setting.SettingActivity
import org.robolectric.android.controller.ActivityController

/** Dashboard, menu, then row [position] of the settings: the screen it opens. */
inline fun <reified T : Activity> fromSettings(position: Int): ActivityController<T> {
    val dashboard = Steps.dashboard()
    Steps.tap(dashboard.get().findViewById(R.id.menu_icon))
    val settings = Steps.open<SettingActivity>(dashboard)
    val list = settings.get().findViewById<RecyclerView>(R.id.setting_recycler)
    // No scroll happens first, so only a row that is already laid out can be reached; any other
    // row gives a null holder and the !! fails.
    Steps.tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.recycler_constraint_layout))
    return Steps.open(settings)
}
