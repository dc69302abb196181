/*
 * Lets the settings list report a tapped row's index to its host.
 */
package com.alrevex.x_raylocker.ui.setting

interface SettingsCallBack {


    fun settingsCallBackPos(position: Int)
}
