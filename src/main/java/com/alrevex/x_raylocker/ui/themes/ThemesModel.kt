package com.alrevex.x_raylocker.ui.themes

/**
 * Holds one drawable resource id, which ThemesAdapter shows as the preview image.
 */
class ThemesModel(var fullImg: Int)
