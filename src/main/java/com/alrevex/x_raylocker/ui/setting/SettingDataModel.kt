/*
 * Holds one settings row: an icon drawable, a label and a trailing arrow drawable.
 */
package com.alrevex.x_raylocker.ui.setting

data class SettingDataModel(
    var icon: Int,
    var text: String,
    var goBtn: Int
)
