package com.alrevex.x_raylocker.ui.themes.preview

import android.content.Context
import android.util.AttributeSet
import com.alrevex.x_raylocker.ui.zipAnimation.ZipperScreenLockView

/**
 * The lock screen's zipper as activity_preview shows it; PreviewActivity, an UnlockListener, is
 * told when the pull reaches the bottom.
 */
class ViewZipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZipperScreenLockView(context, attrs)
