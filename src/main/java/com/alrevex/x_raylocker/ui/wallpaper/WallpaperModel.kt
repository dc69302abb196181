/*
 * Data for one wallpaper; the adapter reads only link and type.
 */
package com.alrevex.x_raylocker.ui.wallpaper

class WallpaperModel(val name: String, val  link : String, val category : String, val tag : String,val type : String) {
}
