package com.alrevex.x_raylocker.ui.sounds

/**
 * One sound row: the shown name, the play/pause icon's drawable id and the sound's raw resource id.
 */
data class SoundDataModel(
    val soundName: String,
    val playPauseIcon: Int,
    val soundResource: Int
)
