package com.alrevex.x_raylocker.utils.listener

/**
 * Told by the zipper view when the pull reaches the bottom.
 */
interface UnlockListener {
    /**
     * It takes no arguments, so the listener learns only that the unlock happened.
     */
    fun unLock()
}
