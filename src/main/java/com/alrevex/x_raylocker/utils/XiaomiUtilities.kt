package com.alrevex.x_raylocker.utils

import android.app.AppOpsManager
import android.content.Context
import android.os.Process

/**
 * MIUI keeps its own permissions as app-ops codes (10021 is pop-up windows while in the
 * background), which only its system knows.
 */
object XiaomiUtilities {

    /**
     * Asks AppOpsManager.checkOpNoThrow, hidden from the SDK, by reflection; false where the system
     * has no such op or the call throws.
     */
    fun isCustomPermissionGranted(context: Context, permission: Int): Boolean {
        return try {
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            val result = method.invoke(manager, permission, Process.myUid(), context.packageName) as Int
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }
    }
}
