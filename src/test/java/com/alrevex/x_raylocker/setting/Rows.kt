package com.alrevex.x_raylocker.setting

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alrevex.x_raylocker.R
import com.alrevex.x_raylocker.splash.Drive
import com.alrevex.x_raylocker.ui.setting.SettingActivity
import org.robolectric.android.controller.ActivityController

/** Dashboard, menu, then row [position] of the settings: the screen it opens. */
inline fun <reified T : Activity> fromSettings(position: Int): ActivityController<T> {
    val dashboard = Drive.dashboard()
    Drive.tap(dashboard.get().findViewById(R.id.menu_icon))
    val settings = Drive.open<SettingActivity>(dashboard)
    val list = settings.get().findViewById<RecyclerView>(R.id.setting_recycler)
    Drive.tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.recycler_constraint_layout))
    return Drive.open(settings)
}
